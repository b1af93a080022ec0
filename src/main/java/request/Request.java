package request;

import java.util.HashMap;
import java.util.Map;

/** One request: method, url, headers and content. */
public class Request {
  private String method;
  private String url;
  private String content;
  private final Map<String, String> headers = new HashMap<>();

  public Request(String method, String url) {
    this.method = method;
    this.url = url;
  }

  public String getMethod() { return method; }
  public void setMethod(String method) { this.method = method; }
  public String getUrl() { return url; }
  public void setUrl(String url) { this.url = url; }
  public String getContent() { return content; }
  public void setContent(String content) { this.content = content; }
  public Map<String, String> getHeaders() { return headers; }
  public void addHeader(String name, String value) { headers.put(name, value); }
}
