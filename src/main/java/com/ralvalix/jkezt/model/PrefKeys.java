package com.ralvalix.jkezt.model;

// the current user, and the keys under which it is kept in the preferences
public class PrefKeys {

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String MOBILE = "mo";
    public static final String PASSWORD = "psd";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_SAVE_PASSWORD = "savePassword";
    public static final String SEX = "sex";
    public static final String BLOOD = "blood";
    public static final String HEIGHT = "height";
    public static final String BIRTHDAY = "birthday";
    public static final String ADDRESS = "address";
    public static final String LIVE_ADDRESS = "liveaddress";
    public static final String MAILBOX = "mailbox";
    public static final String TEL = "tel";
    public static final String AGE = "age";
    public static final String ID_CARD = "idCard";
    public static final String STATUS = "launchFlag";
    public static final String FLAG = "flag";
    public static final String EXTRA = "extra";
    public static final String MODE = "mode";
    public static final String SETTING_FLAG = "settingFlag";

    private String userId;
    private String account;
    private String name;
    private String password;
    private String encryptedPassword;
    private boolean savePassword;
    private int sex;
    private String blood;
    private int height;
    private int age;
    private String birthday;
    private String address;
    private String liveAddress;
    private String email;
    private String tel;
    private String idCard;
    private String headImage;
    private String imsi;
    private int status;
    private boolean flag;
    private String extra;
    private int mode;
    private int settingFlag;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getEncryptedPassword() { return encryptedPassword; }
    public void setEncryptedPassword(String encryptedPassword) { this.encryptedPassword = encryptedPassword; }
    public boolean isSavePassword() { return savePassword; }
    public void setSavePassword(boolean savePassword) { this.savePassword = savePassword; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBlood() { return blood; }
    public void setBlood(String blood) { this.blood = blood; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLiveAddress() { return liveAddress; }
    public void setLiveAddress(String liveAddress) { this.liveAddress = liveAddress; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getHeadImage() { return headImage; }
    public void setHeadImage(String headImage) { this.headImage = headImage; }
    public String getImsi() { return imsi; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getSettingFlag() { return settingFlag; }
    public void setSettingFlag(int settingFlag) { this.settingFlag = settingFlag; }
}
