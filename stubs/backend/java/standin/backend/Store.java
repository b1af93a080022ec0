package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The stand-in's data set, held in memory as JSON and changed by the calls that are changes
 * (recharges, pack changes, complaints, device registrations). Loaded from, in this order: the
 * file named by the system property "backend.data", stubs/backend/data/backend-data.json under the
 * working directory, or the class path resource /standin/backend/backend-data.json. Beside the
 * main file, each other *.json of its folder holds one area's data and is merged into it: lists
 * are joined, objects merged.
 */
public final class Store {

    public static final String DATA_FILE = "stubs/backend/data/backend-data.json";

    private final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store load() throws IOException {
        String named = System.getProperty("backend.data");
        if (named != null && !named.isEmpty()) {
            return load(Paths.get(named));
        }
        Path file = Paths.get(System.getProperty("user.dir"), DATA_FILE);
        if (Files.isRegularFile(file)) {
            Store store = load(file);
            try (java.util.stream.Stream<Path> files = Files.list(file.getParent())) {
                for (Path area : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json") && !f.equals(file)).sorted()::iterator) {
                    merge(store.root, load(area).root);
                }
            }
            return store;
        }
        InputStream in = Store.class.getResourceAsStream("/standin/backend/backend-data.json");
        if (in == null) {
            throw new IOException("backend data set not found: set -Dbackend.data or run from the project folder");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement have = into.get(e.getKey());
            if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                merge(have.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    public synchronized JsonObject root() {
        return root;
    }

    public synchronized JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The first record of a list whose field equals value (numbers and text compared as text). */
    public synchronized JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().trim().equalsIgnoreCase(value.trim())) {
                return o;
            }
        }
        return null;
    }

    public synchronized String text(String name) {
        JsonElement v = root.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** The next number of a named counter kept in the data set ("counters": {name: last}). */
    public synchronized long next(String counter) {
        if (!root.has("counters")) {
            root.add("counters", new JsonObject());
        }
        JsonObject counters = root.getAsJsonObject("counters");
        long value = counters.has(counter) ? counters.get(counter).getAsLong() + 1 : 1;
        counters.addProperty(counter, value);
        return value;
    }
}
