/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (stubs/): writes a SOAP 1.1 request envelope
 * for the SoapObject and reads back the text of the first child of the answer's …Response element.
 */
package org.ksoap2.serialization;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope {

    public Object bodyOut;
    public boolean dotNet;
    private final int version;
    private String response;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The request as SOAP 1.1 XML. */
    public String requestXml() {
        SoapObject call = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:d=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header /><v:Body>");
        sb.append('<').append(call.name).append(" xmlns=\"").append(call.namespace).append("\">");
        for (String[] p : call.properties) {
            if (p[1] == null) {
                sb.append('<').append(p[0]).append(" i:null=\"true\" />");
            } else {
                sb.append('<').append(p[0]).append(" i:type=\"d:string\">").append(escape(p[1]))
                        .append("</").append(p[0]).append('>');
            }
        }
        sb.append("</").append(call.name).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    /** Reads the answer envelope; a SOAP fault becomes an exception. */
    public void parseResponse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
        Element body = child(root, "Body");
        Element first = child(body, null);
        if (first == null) throw new Exception("empty SOAP body");
        if ("Fault".equals(first.getLocalName())) throw new Exception("SOAP fault: " + first.getTextContent());
        Element result = child(first, null);
        response = result == null ? null : result.getTextContent();
    }

    public Object getResponse() throws Exception {
        if (response == null) throw new Exception("no result in the SOAP answer");
        return response;
    }

    private static Element child(Element parent, String localName) {
        if (parent == null) return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
