/*
 * Lists the four states a connection moves between, including reconnecting.
 */
package net.lorrodex;

public enum ConnectionState {
  Connecting,
  Connected,
  Reconnecting,
  Disconnected;
}
