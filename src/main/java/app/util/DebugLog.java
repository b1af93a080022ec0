/*
 * Static logging entry points that take a tag and a message; every body is empty, so a call has no
 * effect.
 */
package app.util;

public class DebugLog {

    public  static void logInfo(String tag, String message) {
    }

    public  static void logWarning(String tag, String message) {
    }

    public  static void logError(String tag, String message) {
    }


}
