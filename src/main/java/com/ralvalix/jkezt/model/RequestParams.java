package com.ralvalix.jkezt.model;

// what to read from an XML answer: the status tag, the record tags, their fields, the flat entries
public class RequestParams {

    private String successKey;
    private String[] listKeys;
    private String[] fieldNames;
    private String[] entryNames;

    public String getSuccessKey() {
        return successKey;
    }

    public void setSuccessKey(String successKey) {
        this.successKey = successKey;
    }

    public String[] getListKeys() {
        return listKeys;
    }

    public void setListKeys(String[] listKeys) {
        this.listKeys = listKeys;
    }

    public String[] getFieldNames() {
        return fieldNames;
    }

    public void setFieldNames(String[] fieldNames) {
        this.fieldNames = fieldNames;
    }

    public String[] getEntryNames() {
        return entryNames;
    }

    public void setEntryNames(String[] entryNames) {
        this.entryNames = entryNames;
    }
}
