package net.lorrodex;

import app.json.HubMessage;

/** Carries a hub connection's traffic: opens it, sends data and hands received messages on. */
public interface Transport {
  public String getName();

  public HubFuture<Void> start(HubConnection connection, HubMessage receiver);

  public HubFuture<Void> send(HubConnection connection, String data);

  public void abort(HubConnection connection);
}
