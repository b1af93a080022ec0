package net.lorrodex;

/** Receives the hub client's log messages. */
public interface Logger {
  public void log(String message, LogLevel level);
}
