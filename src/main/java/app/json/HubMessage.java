package app.json;

import com.google.gson.JsonElement;

/** Receives each message the hub pushes to the connection. */
public interface HubMessage {
    void onMessage(JsonElement message);
}
