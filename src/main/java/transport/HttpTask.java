package transport;

import request.RequestFuture;

/** A running HTTP request; completes with the response body or an error. */
public class HttpTask extends RequestFuture {
  private Runnable runnable;

  public void setRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  /** Runs the request again on the calling thread. */
  public void run() {
    if (runnable != null) runnable.run();
  }

  /** Receives the status code and body of a response. */
  public interface ResponseListener {
    public void onResponse(int statusCode, String body) throws Exception;
  }
}
