/*
 * Declares what a hub connection exposes: JSON options, URLs, endpoint, query string, session and
 * connection IDs, token, headers, transport and state. It also declares hooks to set the message
 * handler, add a request listener, set the user agent and report errors.
 */
package net.lorrodex;

import app.json.HubMessage;
import app.json.JsonOptions;

import request.Request;

import java.util.Map;

public interface HubConnection {

 
  public JsonOptions getOptions();
  
  public void setMessageHandler(HubMessage messageHandler);
  
  public String getQueryString();

 
  public String getSessionId();

  public Transport getTransport();

 
  public String getUrl();
  public String getBaseUrl();

  public void setToken(String authorization);
  public String getToken();

 
  public String getConnectionId();

 
  public String getEndpoint();

  
  public void addListener(final Request listener);

  public void setUserAgent(String userAgent);
 
  public void notifyError(final Throwable exception, final boolean fromReceive);

 
  public ConnectionState getState();

  public Map<String, String> getHeaders();

}
