package com.ralvalix.jkezt.cust;

import java.io.Serializable;

// the host app's user handed to MainMenu under "CustData" (pwd in plain text)
public class CustJkezData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String account;
    private String pwd;
    private String companymark;
    private String name;
    private int sex;
    private String messageUrl;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getCompanymark() { return companymark; }
    public void setCompanymark(String companymark) { this.companymark = companymark; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getMessageUrl() { return messageUrl; }
}
