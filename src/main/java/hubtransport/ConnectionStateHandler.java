package hubtransport;

import app.http.ThreadedHttpInterceptor;
import app.json.HubMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.lorrodex.HubConnection;
import net.lorrodex.HubFuture;
import net.lorrodex.LogLevel;
import net.lorrodex.Logger;
import net.lorrodex.Transport;
import transport.HttpExecutor;
import transport.HttpRequest;
import transport.HttpTask;

/**
 * Long-polling transport: "connect" opens the connection, then "poll" requests are kept open one after
 * another and every message they return goes to the receiver; "send" posts data, "abort" ends it.
 */
public class ConnectionStateHandler implements Transport {
  private final Logger logger;
  private final HttpExecutor executor;
  private volatile boolean running;
  private volatile HttpTask currentPoll;

  public ConnectionStateHandler(Logger logger) {
    this.logger = logger;
    this.executor = new ThreadedHttpInterceptor(logger);
  }

  @Override
  public String getName() {
    return "longPolling";
  }

  @Override
  public HubFuture<Void> start(final HubConnection connection, final HubMessage receiver) {
    final HubFuture<Void> started = new HubFuture<>();
    running = true;
    HttpTask connect = executor.execute(newRequest(connection, "GET", "connect"), (status, body) -> {
      dispatch(body, receiver);
      started.setResult(null);
      poll(connection, receiver);
    });
    connect.onError(started::triggerError);
    return started;
  }

  private void poll(final HubConnection connection, final HubMessage receiver) {
    if (!running) {
      return;
    }
    currentPoll = executor.execute(newRequest(connection, "GET", "poll"), (status, body) -> {
      dispatch(body, receiver);
      poll(connection, receiver);
    });
    currentPoll.onError(error -> {
      if (running) {
        connection.notifyError(error, true);
      }
    });
  }

  private void dispatch(String body, HubMessage receiver) {
    if (body == null || body.trim().isEmpty()) {
      return;
    }
    JsonElement json = JsonParser.parseString(body);
    if (json.isJsonObject() && ((JsonObject) json).has("M") && ((JsonObject) json).get("M").isJsonArray()) {
      for (JsonElement message : ((JsonObject) json).getAsJsonArray("M")) {
        receiver.onMessage(message);
      }
    } else {
      receiver.onMessage(json);
    }
  }

  @Override
  public HubFuture<Void> send(HubConnection connection, String data) {
    final HubFuture<Void> sent = new HubFuture<>();
    HttpRequest request = newRequest(connection, "POST", "send");
    request.addHeader("Content-Type", "application/json");
    request.setContent(data);
    logger.log("Send data: " + data, LogLevel.Verbose);
    HttpTask task = executor.execute(request, (status, body) -> sent.setResult(null));
    task.onError(sent::triggerError);
    return sent;
  }

  @Override
  public void abort(HubConnection connection) {
    running = false;
    if (currentPoll != null) {
      currentPoll.cancel();
    }
    executor.execute(newRequest(connection, "POST", "abort"), null);
  }

  private HttpRequest newRequest(HubConnection connection, String method, String action) {
    HttpRequest request = new HttpRequest(method, connection.getUrl() + action + "?" + connection.getQueryString());
    connection.addListener(request);
    return request;
  }
}
