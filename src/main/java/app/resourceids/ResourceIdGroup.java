/*
 * Groups four integer resource identifiers as constants, each assigned once in a static
 * initializer when the class loads.
 */
package app.resourceids;

public final class ResourceIdGroup {
    public static final int buttonLabelId;
    public static final int headerTextId;
    public static final int hintTextId;
    public static final int iconImageId;

    static {
        iconImageId = 2131099689;
        headerTextId = 2131099817;
        buttonLabelId = 2131100355;
        hintTextId = 2131100389;
    }
}
