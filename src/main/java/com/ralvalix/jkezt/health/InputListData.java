/*
 * Holds one row of an input list: a fixed title, an editable string value, and an INPUTFLAG that
 * says what kind of input the row is. Only value can change after construction; title and flag are
 * set once by the constructor.
 */
package com.ralvalix.jkezt.health;

public final class InputListData {

    /**
     * FALG_WEIGHT and FLAG_WEIGHT are two separate constants, so code that switches on the flag
     * must match the exact constant the row was given.
     */
    public static enum INPUTFLAG {
        FLAG_TIME,
        FLAG_PCP,
        FLAG_PDP,
        FLAG_PM,
        FLAG_WEIGHT,
        FLAG_BSTIMETYPE,
        FALG_BSVALUE,
        FALG_WEIGHT,
        /**
         * 日期选择标示
         */
        FLAG_DATE,
        /**
         * 时间选择标示
         */
        FLAG_HOUR,
        /**
         * 尿酸
         */
        FLAG_UA,
        FLAG_TPT,
        /**
         * 胆固醇
         */
        FLAG_CHOL,
        
        /**
         * 其他
         */
        FLAG_OTHER
    }

    /**
     * No argument is checked, so a row may hold a null title, value or flag.
     */
    public InputListData(String title, String value, INPUTFLAG flag) {
        this.title = title;
        this.value = value;
        this.flag = flag;
    }

    /**
     * 获取标题
     * @return String
     */
    public final String getTitle() {
        return title;
    }

    /**
     * 设置选择的值
     * @param value
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * 获取选择的值
     * @return String
     */
    public final String getValue() {
        return value;
    }

    /**
     * 输入项的标示
     * @return INPUTFLAG 
     * @see INPUTFLAG
     */
    public final INPUTFLAG getFlag() {
        return flag;
    }

    /**
     * 标题
     */
    private String title;
    /**
     * 选择的值
     */
    private String value;
    /**
     * 输入项的标示
     * @see INPUTFLAG
     */
    private INPUTFLAG flag;
    
}
