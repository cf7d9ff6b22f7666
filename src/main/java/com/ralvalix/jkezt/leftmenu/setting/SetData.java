package com.ralvalix.jkezt.leftmenu.setting;

/**
 * One row of the settings list.
 */
public class SetData {

    public enum SETTYPE {
        CHANGE_PWD, CACHES, FEED_BACK, VERSION_UPDATE, ABOUT, MESSAGE_SET, GUIDE_PAGE
    }

    private final String title;
    private final int showIcon;
    private final int showLine;
    private final String content;
    private final SETTYPE type;
    private final int showTag;

    public SetData(String title, int showIcon, int showLine, String content, SETTYPE type, int showTag) {
        this.title = title;
        this.showIcon = showIcon;
        this.showLine = showLine;
        this.content = content;
        this.type = type;
        this.showTag = showTag;
    }

    public String getTitle() {
        return title;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public int getShowLine() {
        return showLine;
    }

    public String getContent() {
        return content;
    }

    public SETTYPE getType() {
        return type;
    }

    public int getShowTag() {
        return showTag;
    }
}
