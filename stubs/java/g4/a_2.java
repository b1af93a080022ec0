// Stand-in for an unidentified fluent alert-dialog library, under the minified name g4.a_2 that
// ZeeplesActivity.kt calls: a(context) starts a dialog; g = title, b = message (text, typeface or null,
// text colour), d = icon drawable, a = background drawable; e(text, background, text colour) { ... } adds
// the button and shows the dialog, the button closing it and then running the block.
package g4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {
    private final Context context;
    private CharSequence title;
    private Typeface titleTypeface;
    private int titleColor;
    private CharSequence message;
    private Typeface messageTypeface;
    private int messageColor;
    private int iconRes;
    private int backgroundRes;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public a_2 g(CharSequence title, Typeface typeface, int color) {
        this.title = title;
        this.titleTypeface = typeface;
        this.titleColor = color;
        return this;
    }

    public a_2 b(CharSequence message, Typeface typeface, int color) {
        this.message = message;
        this.messageTypeface = typeface;
        this.messageColor = color;
        return this;
    }

    public a_2 d(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public a_2 a(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /** Adds the button and shows the dialog; returns null when the activity is already closing. */
    public AlertDialog e(CharSequence buttonText, int buttonBackgroundRes, int buttonTextColor, a onClick) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        }
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            root.addView(icon);
        }
        root.addView(text(title, titleTypeface, titleColor, 20, pad));
        root.addView(text(message, messageTypeface, messageColor, 16, pad));
        Button button = new Button(context);
        button.setText(buttonText);
        button.setTextColor(buttonTextColor);
        if (buttonBackgroundRes != 0) {
            button.setBackgroundResource(buttonBackgroundRes);
        }
        root.addView(button);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).setCancelable(false).create();
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (onClick != null) {
                onClick.a();
            }
        });
        dialog.show();
        return dialog;
    }

    private TextView text(CharSequence value, Typeface typeface, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, pad / 2, 0, pad / 2);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        return view;
    }
}
