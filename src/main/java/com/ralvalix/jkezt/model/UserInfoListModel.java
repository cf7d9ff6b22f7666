package com.ralvalix.jkezt.model;

// one row of the profile list: title, shown value and which field it is
public class UserInfoListModel {

    public enum USERINFOFLAG {
        FLAG_NAME, FLAG_SEX, FLAG_HEIGHT, FLAG_BLOOD, FLAG_BIRTH, FLAG_BIRTHADDR, FLAG_LIVEADDR, FLAG_EMAIL, FLAG_TEL, FLAG_AGE, FLAG_IDENTITY
    }

    private final String title;
    private String content;
    private final USERINFOFLAG flag;

    public UserInfoListModel(String title, String content, USERINFOFLAG flag) {
        this.title = title;
        this.content = content;
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public USERINFOFLAG getFlag() {
        return flag;
    }
}
