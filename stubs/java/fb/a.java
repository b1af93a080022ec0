// Stand-in for the ViewTooltip library (com.github.florent37:viewtooltip, JitPack only) under its
// minified name fb.a as the adapters call it: h = on, d = autoHide, e = corner, j = color,
// i = position (a.i), c = align (a.d), l = text, k = show. It shows the tooltip through
// in.evrolor.tooltip.ViewTooltip.
package fb;

import android.app.Activity;
import android.view.View;

import in.evrolor.tooltip.ViewTooltip;

public class a {
    public enum i {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum d {
        START, CENTER, END
    }

    private final ViewTooltip tooltip;

    private a(Activity activity, View view) {
        tooltip = ViewTooltip.on(activity, view);
    }

    public static a h(Activity activity, View view) {
        return new a(activity, view);
    }

    public a d(boolean autoHide, long duration) {
        tooltip.autoHide(autoHide, duration);
        return this;
    }

    public a e(int corner) {
        tooltip.corner(corner);
        return this;
    }

    public a j(int color) {
        tooltip.color(color);
        return this;
    }

    public a i(i position) {
        tooltip.position(ViewTooltip.Position.valueOf(position.name()));
        return this;
    }

    public a c(d align) {
        tooltip.align(ViewTooltip.ALIGN.valueOf(align.name()));
        return this;
    }

    public a l(CharSequence text) {
        tooltip.text(text);
        return this;
    }

    public a k() {
        tooltip.show();
        return this;
    }
}
