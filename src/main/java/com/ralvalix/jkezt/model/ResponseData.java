package com.ralvalix.jkezt.model;

import com.ralvalix.jkezt.xml.XmlEntry;
import com.ralvalix.jkezt.xml.XmlNode;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

// an XML answer read by a RequestParams: the status code, the records and the flat entries
public class ResponseData {

    private String code;
    private final List<XmlNode> items = new ArrayList<XmlNode>();
    private final List<XmlEntry> entries = new ArrayList<XmlEntry>();

    // the status text, null when the answer has none
    public String getCode() {
        return code;
    }

    public List<XmlNode> getItems() {
        return items;
    }

    public List<XmlEntry> getEntries() {
        return entries;
    }

    public static ResponseData parse(String xml, RequestParams spec) throws Exception {
        ResponseData data = new ResponseData();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        XmlNode node = null;
        int nodeDepth = -1;
        for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
            if (ev == XmlPullParser.END_TAG && node != null && parser.getDepth() == nodeDepth) {
                data.items.add(node);
                node = null;
            }
            if (ev != XmlPullParser.START_TAG) continue;
            String name = parser.getName();
            if (node == null && has(spec.getListKeys(), name)) {
                node = new XmlNode(name);
                nodeDepth = parser.getDepth();
                for (int i = 0; i < parser.getAttributeCount(); i++)
                    node.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            } else if (node != null && parser.getDepth() == nodeDepth + 1) {
                String text = text(parser);
                if (spec.getFieldNames() == null || has(spec.getFieldNames(), name)) node.put(name, text);
            } else if (name.equals(spec.getSuccessKey()) && data.code == null) {
                data.code = text(parser);
            } else if (has(spec.getEntryNames(), name)) {
                data.entries.add(new XmlEntry(name, text(parser)));
            }
        }
        return data;
    }

    // the text of the current element (nested tags left out); the parser stays on its end tag
    private static String text(XmlPullParser parser) throws Exception {
        StringBuilder sb = new StringBuilder();
        int depth = parser.getDepth();
        int ev;
        while ((ev = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (ev == XmlPullParser.TEXT && parser.getDepth() == depth) sb.append(parser.getText());
        }
        return sb.toString().trim();
    }

    private static boolean has(String[] names, String name) {
        if (names == null) return false;
        for (String n : names) if (n.equals(name)) return true;
        return false;
    }
}
