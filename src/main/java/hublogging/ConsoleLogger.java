package hublogging;

import net.lorrodex.LogLevel;
import net.lorrodex.Logger;

/** Writes the hub client's log messages to the console. */
public class ConsoleLogger implements Logger {
  @Override
  public void log(String message, LogLevel level) {
    System.out.println("[" + level + "] " + message);
  }
}
