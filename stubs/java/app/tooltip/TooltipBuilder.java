// Stand-in for the ViewTooltip library (com.github.florent37:viewtooltip, JitPack only) under the name
// app.tooltip.TooltipBuilder that AddOnExpandableAdapter uses. offset(n) sits where the other builders
// set the corner radius, so it sets that. It shows the tooltip through in.evrolor.tooltip.ViewTooltip.
package app.tooltip;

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

    public static TooltipBuilder attach(Activity activity, View view) {
        return new TooltipBuilder(activity, view);
    }

    public TooltipBuilder autoHide(boolean autoHide, long duration) {
        tooltip.autoHide(autoHide, duration);
        return this;
    }

    public TooltipBuilder offset(int corner) {
        tooltip.corner(corner);
        return this;
    }

    public TooltipBuilder backgroundColor(int color) {
        tooltip.color(color);
        return this;
    }

    public TooltipBuilder arrowPosition(ArrowPosition position) {
        tooltip.position(ViewTooltip.Position.valueOf(position.name()));
        return this;
    }

    public TooltipBuilder alignment(Alignment align) {
        tooltip.align(ViewTooltip.ALIGN.valueOf(align.name()));
        return this;
    }

    public TooltipBuilder text(CharSequence text) {
        tooltip.text(text);
        return this;
    }

    public TooltipBuilder show() {
        tooltip.show();
        return this;
    }
}
