// Stand-in for the ViewTooltip library (com.github.florent37:viewtooltip, JitPack only) under its
// minified name fb.a_2 as the adapters call it: h = on, d = autoHide, e = corner, j = color,
// i = position (a_2.i_2), c = align (a_2.d_2), l = text, k = show. It shows the tooltip through
// in.evrolor.tooltip.ViewTooltip.
package fb;

import android.app.Activity;
import android.view.View;

import in.evrolor.tooltip.ViewTooltip;

public class a_2 {
    public enum i_2 {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum d_2 {
        START, CENTER, END
    }

    private final ViewTooltip tooltip;

    private a_2(Activity activity, View view) {
        tooltip = ViewTooltip.on(activity, view);
    }

    public static a_2 h(Activity activity, View view) {
        return new a_2(activity, view);
    }

    public a_2 d(boolean autoHide, long duration) {
        tooltip.autoHide(autoHide, duration);
        return this;
    }

    public a_2 e(int corner) {
        tooltip.corner(corner);
        return this;
    }

    public a_2 j(int color) {
        tooltip.color(color);
        return this;
    }

    public a_2 i(i_2 position) {
        tooltip.position(ViewTooltip.Position.valueOf(position.name()));
        return this;
    }

    public a_2 c(d_2 align) {
        tooltip.align(ViewTooltip.ALIGN.valueOf(align.name()));
        return this;
    }

    public a_2 l(CharSequence text) {
        tooltip.text(text);
        return this;
    }

    public a_2 k() {
        tooltip.show();
        return this;
    }
}
