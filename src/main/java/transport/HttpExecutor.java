package transport;

/** Runs HTTP requests and reports each response to its listener. */
public interface HttpExecutor {
  public HttpTask execute(HttpRequest request, HttpTask.ResponseListener listener);
}
