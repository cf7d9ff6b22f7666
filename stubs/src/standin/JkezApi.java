/*
 * Stand-in for the health module's server (stubs/): POST k=v&… to /jkezapp/<action>, XML answers.
 * The actions are registered by the Jkez* classes beside this one.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class JkezApi {

    final Store store;
    private final Map<String, Function<Map<String, String>, String>> actions = new HashMap<>();

    JkezApi(Store store) {
        this.store = store;
        JkezCore.register(this);
        JkezUser.register(this);
        JkezHealth.register(this);
        JkezBp.register(this);
        JkezBs.register(this);
        JkezCholUaTpt.register(this);
        JkezHumanFat.register(this);
    }

    /** An action: the request's fields in, the XML answer out. */
    public void action(String name, Function<Map<String, String>, String> body) {
        actions.put(name, body);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = StandInServer.form(ex.getRequestURI().getRawQuery());
        params.putAll(StandInServer.form(new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        Function<Map<String, String>, String> body = actions.get(name);
        String xml;
        synchronized (store) {
            xml = body == null ? "<root><success>0</success><msg>unknown action</msg></root>" : body.apply(params);
        }
        StandInServer.log("/jkezapp/" + name + " " + params.keySet() + " -> " + xml);
        StandInServer.send(ex, 200, "text/xml; charset=utf-8", xml);
    }
}
