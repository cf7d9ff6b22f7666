/*
 * Stand-in server state (stubs/): named tables of rows, seeded from stubs/data/seed/*.json and kept
 * in memory while the server runs.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables;

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    /** The folder of the seed file and the download folder: setting standin.data, else stubs/data. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/data"));
    }

    /** Reads every stubs/data/seed/*.json: each holds {"table": [rows…], …}. */
    static Store seeded() throws IOException {
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
        try (java.util.stream.Stream<Path> files = Files.list(dataDir().resolve("seed"))) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                if (!f.toString().endsWith(".json")) continue;
                Map<String, List<Map<String, Object>>> part = GSON.fromJson(
                        new String(Files.readAllBytes(f), StandardCharsets.UTF_8),
                        new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
                part.forEach((k, v) -> t.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            }
        }
        return new Store(t);
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(name)) if (p.test(row)) out.add(row);
        return out;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized Map<String, Object> find(String name, String field, Object value) {
        for (Map<String, Object> row : table(name)) if (same(row.get(field), value)) return row;
        return null;
    }

    /** Adds the row under the next free "ID" and returns it. */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> row) {
        long id = 0;
        for (Map<String, Object> r : table(name)) id = Math.max(id, num(r.get("ID")));
        row.put("ID", id + 1);
        table(name).add(row);
        return row;
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return (long) Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
