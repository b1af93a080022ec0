package request;

import java.util.ArrayList;
import java.util.List;

import net.lorrodex.ErrorListener;
import net.lorrodex.HubFuture;

/** The future of one request: its response body, or an error, with a separate channel for request errors. */
public class RequestFuture extends HubFuture<String> {
  private final List<ErrorListener> requestErrorListeners = new ArrayList<>();

  public void onRequestError(ErrorListener listener) {
    synchronized (this) {
      requestErrorListeners.add(listener);
    }
  }

  public void triggerRequestError(Throwable error) {
    List<ErrorListener> listeners;
    synchronized (this) {
      listeners = new ArrayList<>(requestErrorListeners);
    }
    for (ErrorListener listener : listeners) {
      listener.onError(error);
    }
  }
}
