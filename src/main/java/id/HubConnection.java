package id;

import app.http.ThreadedHttpInterceptor;
import app.json.HubMessage;
import app.json.JsonOptions;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lorrodex.ConnectionState;
import net.lorrodex.HubClientConfig;
import net.lorrodex.HubFuture;
import net.lorrodex.LogLevel;
import net.lorrodex.Logger;
import net.lorrodex.Transport;
import request.Request;
import transport.HttpRequest;
import transport.HttpTask;

/** A connection to a hub server: negotiates an ID, then runs over a transport and hands messages on. */
public class HubConnection implements net.lorrodex.HubConnection {
    private final String baseUrl;
    private final String url;
    private final Logger logger;
    private final JsonOptions options = new JsonOptions(new Gson());
    private final Map<String, String> headers = new HashMap<>();
    private final List<String> hubNames = new ArrayList<>();
    private final AtomicInteger callId = new AtomicInteger();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile HubMessage messageHandler;
    private Transport transport;
    private String connectionId;
    private String sessionId;
    private String token;
    private String userAgent;

    public HubConnection(String url) {
        this.baseUrl = url;
        this.url = url.endsWith("/") ? url : url + "/";
        Logger registered = HubClientConfig.getLogger();
        this.logger = registered != null ? registered : (message, level) -> { };
    }

    public Logger getLogger() {
        return logger;
    }

    public HubProxy createHubProxy(String hubName) {
        hubNames.add(hubName.toLowerCase());
        return new HubProxy(this, hubName);
    }

    String nextCallId() {
        return String.valueOf(callId.getAndIncrement());
    }

    /** Negotiates a connection ID, then starts the transport; completes when the connection is open. */
    public HubFuture<Void> start(final Transport transport) {
        this.transport = transport;
        state = ConnectionState.Connecting;
        final HubFuture<Void> started = new HubFuture<>();
        HttpRequest negotiate = new HttpRequest("GET", url + "negotiate?" + getQueryString());
        addListener(negotiate);
        HttpTask task = new ThreadedHttpInterceptor(logger).execute(negotiate, (status, body) -> {
            JsonObject response = JsonParser.parseString(body).getAsJsonObject();
            connectionId = response.has("ConnectionId") ? response.get("ConnectionId").getAsString() : null;
            sessionId = response.has("ConnectionToken") ? response.get("ConnectionToken").getAsString() : null;
            HubFuture<Void> transportStarted = transport.start(HubConnection.this, message -> {
                HubMessage handler = messageHandler;
                if (handler != null) {
                    handler.onMessage(message);
                }
            });
            transportStarted.onError(error -> {
                state = ConnectionState.Disconnected;
                started.triggerError(error);
            });
            try {
                transportStarted.get();
                state = ConnectionState.Connected;
                started.setResult(null);
            } catch (Exception e) {
                state = ConnectionState.Disconnected;
                started.triggerError(e);
            }
        });
        task.onError(error -> {
            state = ConnectionState.Disconnected;
            started.triggerError(error);
        });
        return started;
    }

    public void stop() {
        if (transport != null && state != ConnectionState.Disconnected) {
            transport.abort(this);
        }
        state = ConnectionState.Disconnected;
    }

    @Override
    public JsonOptions getOptions() {
        return options;
    }

    @Override
    public void setMessageHandler(HubMessage messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public String getQueryString() {
        JsonArray hubs = new JsonArray();
        for (String name : hubNames) {
            JsonObject hub = new JsonObject();
            hub.addProperty("name", name);
            hubs.add(hub);
        }
        StringBuilder query = new StringBuilder();
        if (transport != null) {
            query.append("transport=").append(encode(transport.getName())).append('&');
        }
        if (sessionId != null) {
            query.append("connectionToken=").append(encode(sessionId)).append('&');
        }
        query.append("connectionData=").append(encode(hubs.toString()));
        return query.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public Transport getTransport() {
        return transport;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setToken(String authorization) {
        this.token = authorization;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getConnectionId() {
        return connectionId;
    }

    @Override
    public String getEndpoint() {
        return url;
    }

    /** Prepares a request of this connection: its headers, token and user agent. */
    @Override
    public void addListener(final Request listener) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            listener.addHeader(header.getKey(), header.getValue());
        }
        if (token != null) {
            listener.addHeader("Authorization", token);
        }
        if (userAgent != null) {
            listener.addHeader("User-Agent", userAgent);
        }
    }

    @Override
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void notifyError(final Throwable exception, final boolean fromReceive) {
        logger.log("Error " + (fromReceive ? "receiving" : "sending") + ": " + exception, LogLevel.Critical);
        if (fromReceive) {
            state = ConnectionState.Disconnected;
        }
    }

    @Override
    public ConnectionState getState() {
        return state;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
