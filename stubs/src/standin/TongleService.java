/*
 * Stand-in for the TongLe SOAP service (stubs/): SOAP 1.1 requests to /TongLe/Service.asmx, each
 * answered with {"reason":…,"error":…,"result":…} as the text of <MethodResult>. The methods are
 * registered by the Tongle* classes beside this one; the pay pages and downloads are served here too.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

public class TongleService {

    /** A method's answer: what goes into the envelope. */
    public static final class Reply {
        final boolean reason;
        final String error;
        final Object result;

        Reply(boolean reason, String error, Object result) {
            this.reason = reason;
            this.error = error;
            this.result = result;
        }
    }

    public static Reply ok(Object result) {
        return new Reply(true, "", result);
    }

    public static Reply fail(String error) {
        return new Reply(false, error, null);
    }

    final Store store;
    private final Map<String, Function<Map<String, String>, Reply>> methods = new HashMap<>();
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();

    TongleService(Store store) {
        this.store = store;
        TongleAccounts.register(this);
        TongleHome.register(this);
        TongleLife.register(this);
        TongleMine.register(this);
        TonglePay.register(this);
        TongleHealth.register(this);
    }

    public void method(String name, Function<Map<String, String>, Reply> body) {
        methods.put(name, body);
    }

    /** A page under /pay/ (e.g. "payService.jsp"): query parameters in, response text out. */
    public void page(String name, Function<Map<String, String>, String> body) {
        pages.put(name, body);
    }

    public static String envelope(Reply r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reason", r.reason);
        m.put("error", r.error);
        m.put("result", r.result);
        return Store.GSON.toJson(m);
    }

    void soap(HttpExchange ex) throws IOException {
        String name;
        Map<String, String> params = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element root = f.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(StandInServer.readAll(ex.getRequestBody()))).getDocumentElement();
            Element call = firstChild(firstChild(root, "Body"), null);
            name = call.getLocalName();
            NodeList kids = call.getChildNodes();
            for (int i = 0; i < kids.getLength(); i++) {
                Node n = kids.item(i);
                if (n instanceof Element) {
                    Element e = (Element) n;
                    params.put(e.getLocalName(), "true".equals(e.getAttributeNS(
                            "http://www.w3.org/2001/XMLSchema-instance", "null")) ? null : e.getTextContent());
                }
            }
        } catch (Exception e) {
            StandInServer.send(ex, 400, "text/plain", "bad SOAP request");
            return;
        }
        Function<Map<String, String>, Reply> body = methods.get(name);
        Reply reply;
        synchronized (store) {
            reply = body == null ? fail("unknown method " + name) : body.apply(params);
        }
        String json = envelope(reply);
        StandInServer.log(name + " " + params.keySet() + " -> " + (json.length() > 300 ? json.substring(0, 300) + "…" : json));
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + name + "Response xmlns=\"http://service.example/\"><" + name + "Result>" + escape(json)
                + "</" + name + "Result></" + name + "Response></soap:Body></soap:Envelope>";
        StandInServer.send(ex, 200, "text/xml; charset=utf-8", xml);
    }

    void pay(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Function<Map<String, String>, String> body = pages.get(path.substring(path.lastIndexOf('/') + 1));
        if (body == null) {
            StandInServer.send(ex, 404, "text/plain", "no such page");
            return;
        }
        String text;
        synchronized (store) {
            text = body.apply(StandInServer.form(ex.getRequestURI().getRawQuery()));
        }
        StandInServer.log(path + " -> " + text);
        StandInServer.send(ex, 200, "application/json; charset=utf-8", text);
    }

    /** Serves the files under stubs/data/download (the version files, the APKs, uploaded pictures). */
    void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ex.getHttpContext().getPath().length());
        Path file = Store.dataDir().resolve("download").resolve(path).normalize();
        if (!file.startsWith(Store.dataDir().resolve("download")) || !Files.isRegularFile(file)) {
            StandInServer.send(ex, 404, "text/plain", "not found");
            return;
        }
        StandInServer.send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        throw new IllegalArgumentException("no " + localName);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
