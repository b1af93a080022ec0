/*
 * Holds a single drawable resource identifier as a constant assigned in a static initializer.
 */
package app.resourceids;

public final class DrawableResourceIds {
    public static final int logoDrawableId;

    static {
        logoDrawableId = 2131230831;
    }
}
