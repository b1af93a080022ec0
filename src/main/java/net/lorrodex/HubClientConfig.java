package net.lorrodex;

/** Client-wide settings of the hub client: the User-Agent it sends and the registered logger. */
public class HubClientConfig {
  private static Logger logger;

  public static void registerComponent(Logger component) {
    logger = component;
  }

  public static Logger getLogger() {
    return logger;
  }

  public static String getUserAgent() {
    return "HubClient/1.0 (Java " + System.getProperty("java.version") + ")";
  }
}
