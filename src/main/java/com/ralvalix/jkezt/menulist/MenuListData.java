package com.ralvalix.jkezt.menulist;

// one entry of the left menu: icon, title and what it opens
public class MenuListData {

    public enum MENUTYPE {
        USER_INFO, HEALTH_SG, CHANGE_MO, OTHER_SET, EXIT
    }

    private final int icon;
    private final String title;
    private final MENUTYPE type;

    public MenuListData(int icon, String title, MENUTYPE type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public MENUTYPE getType() {
        return type;
    }
}
