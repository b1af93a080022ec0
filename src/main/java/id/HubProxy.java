package id;

import com.google.gson.JsonElement;

import net.lorrodex.HubFuture;

/** Calls the methods of one hub over its connection. */
public class HubProxy {
    private final HubConnection connection;
    private final String hubName;

    public HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public HubFuture<Void> invoke(String method, Object... args) {
        ResponseModel invocation = new ResponseModel();
        invocation.setIdentifier(connection.nextCallId());
        invocation.setTitle(hubName);
        invocation.setMessage(method);
        JsonElement[] items = new JsonElement[args.length];
        for (int i = 0; i < args.length; i++) {
            items[i] = connection.getOptions().getGson().toJsonTree(args[i]);
        }
        invocation.setItems(items);
        return connection.getTransport().send(connection, connection.getOptions().getGson().toJson(invocation));
    }
}
