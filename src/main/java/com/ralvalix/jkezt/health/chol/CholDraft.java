/*
 * Holds the editable fields of a cholesterol entry as strings (value, date, time and remark), each
 * with a plain getter and setter.
 */
package com.ralvalix.jkezt.health.chol;

final class CholDraft
{

    private CholDraft(CholInput input)
    {
        super();
        activity = input;
        // The value starts as "0.00", while date, time and remark start empty until their setters
        // run.
        value = "0.00";
        date = "";
        time = "";
        remark = "";
    }

    /**
     * The byte argument is ignored; this constructor only calls the private one.
     */
    CholDraft(CholInput activity, byte byte0)
    {
        this(activity);
    }

    public final String getRemark()
    {
        return remark;
    }

    public final void setRemark(String s)
    {
        remark = s;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String s)
    {
        value = s;
    }

    public final String getDate()
    {
        return date;
    }

    public final void setDate(String s)
    {
        date = s;
    }

    public final String getTime()
    {
        return time;
    }

    public final void setTime(String s)
    {
        time = s;
    }

    private String value;
    private String date;
    private String time;
    private String remark;
    final CholInput activity;
}
