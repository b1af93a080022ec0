// Stand-in for the ViewTooltip library (com.github.florent37:viewtooltip, served only by JitPack),
// com.github.florent37.viewtooltip.ViewTooltip. Shows a text in a PopupWindow next to a view, on the side
// and with the alignment asked for, and hides it after a delay when autoHide is set.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {
    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum ALIGN {
        START, CENTER, END
    }

    private final Activity activity;
    private final View anchor;
    private Position position = Position.TOP;
    private ALIGN align = ALIGN.CENTER;
    private boolean autoHide = true;
    private long duration = 4000L;
    private int corner = 30;
    private int backgroundColor = Color.parseColor("#1F7C82");
    private int textColor = Color.WHITE;
    private CharSequence text = "";
    private PopupWindow popup;

    protected ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip color(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ViewTooltip textColor(int color) {
        this.textColor = color;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    /** Shows the tooltip once the anchor is laid out; does nothing when the activity is closing. */
    public ViewTooltip show() {
        if (activity == null || activity.isFinishing() || anchor == null) {
            return this;
        }
        anchor.post(this::showNow);
        return this;
    }

    public void close() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void showNow() {
        if (activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = dp(8);
        label.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(corner);
        label.setBackground(background);
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = label.getMeasuredWidth();
        int h = label.getMeasuredHeight();

        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int ax = loc[0];
        int ay = loc[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int x;
        int y;
        switch (position) {
            case LEFT:
                x = ax - w;
                y = alignedY(ay, ah, h);
                break;
            case RIGHT:
                x = ax + aw;
                y = alignedY(ay, ah, h);
                break;
            case BOTTOM:
                x = alignedX(ax, aw, w);
                y = ay + ah;
                break;
            case TOP:
            default:
                x = alignedX(ax, aw, w);
                y = ay - h;
                break;
        }
        popup = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        label.setOnClickListener(v -> close());
        popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        if (autoHide) {
            new Handler(Looper.getMainLooper()).postDelayed(this::close, duration);
        }
    }

    private int alignedX(int ax, int aw, int w) {
        switch (align) {
            case START:
                return ax;
            case END:
                return ax + aw - w;
            default:
                return ax + (aw - w) / 2;
        }
    }

    private int alignedY(int ay, int ah, int h) {
        switch (align) {
            case START:
                return ay;
            case END:
                return ay + ah - h;
            default:
                return ay + (ah - h) / 2;
        }
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
