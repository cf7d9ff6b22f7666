package com.ralvalix.jkezt.accoutlist;

import java.io.Serializable;

// an account remembered on this phone
public class AccountData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String account;
    private String password;
    private String headPath;
    private String loginTime;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getHeadPath() { return headPath; }
    public void setHeadPath(String headPath) { this.headPath = headPath; }
    public String getLoginTime() { return loginTime; }
    public void setLoginTime(String loginTime) { this.loginTime = loginTime; }
}
