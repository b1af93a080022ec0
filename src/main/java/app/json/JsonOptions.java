package app.json;

import com.google.gson.Gson;

/** The Gson set-up a hub connection reads and writes its messages with. */
public class JsonOptions {
    private final Gson gson;

    public JsonOptions(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return gson;
    }
}
