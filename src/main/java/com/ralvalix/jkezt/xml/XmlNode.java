package com.ralvalix.jkezt.xml;

import java.util.LinkedHashMap;
import java.util.Map;

// one record of an XML answer: its child elements (and attributes) by name
public class XmlNode {

    private final String name;
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public XmlNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    // the text of the child element (or the attribute), null when absent
    public String getValue(String key) {
        return values.get(key);
    }
}
