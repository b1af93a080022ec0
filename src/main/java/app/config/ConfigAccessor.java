package app.config;

import fc.d_2;

/**
 * Returns the string form of {@code d_2.f}, or null when that class is not
 * available at runtime.
 */
public final class ConfigAccessor {

    public static String getConfigValue() {
        try {
            return d_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
