/*
 * Callback that carries a single string result back to its caller.
 */
package app.util;

public interface StringResultListener {
        void onResult(String result);
}
