package transport;

import request.Request;

/** An HTTP request run by an HttpExecutor. */
public class HttpRequest extends Request {
  public HttpRequest(String method, String url) {
    super(method, url);
  }
}
