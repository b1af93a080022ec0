package net.lorrodex;

/** Levels of the hub client's log messages. */
public enum LogLevel {
  Critical,
  Information,
  Verbose;
}
