package com.ralvalix.jkezt.xml;

// a flat name/value element of an XML answer
public class XmlEntry {

    private final String name;
    private final String value;

    public XmlEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
