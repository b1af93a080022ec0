/*
 * A callback through which an operation reports a single int result.
 */
package app.util;

public interface IntCallback {
    void onIntResult(int mode);
}
