/*
 * Declares one callback that receives a Request to handle.
 */
package net.lorrodex;

import request.Request;

public interface ConnectionHandler {

  public void handleConnection(Request connection);

}
