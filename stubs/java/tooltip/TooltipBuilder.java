// Stand-in for the ViewTooltip library (com.github.florent37:viewtooltip, JitPack only) under the name
// tooltip.TooltipBuilder that some adapters use; both of its method spellings (autoHide/setAutoHide ...)
// are called. It shows the tooltip through in.evrolor.tooltip.ViewTooltip.
package tooltip;

import android.app.Activity;
import android.view.View;

import in.evrolor.tooltip.ViewTooltip;

public class TooltipBuilder {
    public enum ArrowPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum Alignment {
        START, CENTER, END
    }

    private final ViewTooltip tooltip;

    private TooltipBuilder(Activity activity, View view) {
        tooltip = ViewTooltip.on(activity, view);
    }

    public static TooltipBuilder on(Activity activity, View view) {
        return new TooltipBuilder(activity, view);
    }

    public TooltipBuilder autoHide(boolean autoHide, long duration) {
        tooltip.autoHide(autoHide, duration);
        return this;
    }

    public TooltipBuilder setAutoHide(boolean autoHide, long duration) {
        return autoHide(autoHide, duration);
    }

    public TooltipBuilder corner(int corner) {
        tooltip.corner(corner);
        return this;
    }

    public TooltipBuilder setCorner(int corner) {
        return corner(corner);
    }

    public TooltipBuilder color(int color) {
        tooltip.color(color);
        return this;
    }

    public TooltipBuilder setColor(int color) {
        return color(color);
    }

    public TooltipBuilder position(ArrowPosition position) {
        tooltip.position(ViewTooltip.Position.valueOf(position.name()));
        return this;
    }

    public TooltipBuilder setPosition(ArrowPosition position) {
        return position(position);
    }

    public TooltipBuilder align(Alignment align) {
        tooltip.align(ViewTooltip.ALIGN.valueOf(align.name()));
        return this;
    }

    public TooltipBuilder setAlign(Alignment align) {
        return align(align);
    }

    public TooltipBuilder text(CharSequence text) {
        tooltip.text(text);
        return this;
    }

    public TooltipBuilder setText(CharSequence text) {
        return text(text);
    }

    public TooltipBuilder show() {
        tooltip.show();
        return this;
    }
}
