package in.evrolor.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Describes what an activity shows: each visible view with its id and text, the open dialog, toasts, the next screen. */
public final class Screen {
    private Screen() {
    }

    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("screen: ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        views(activity.getWindow().getDecorView(), 1, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            views(dialog.getWindow().getDecorView(), 1, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            out.append("next screen: ").append(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction()).append('\n');
        }
        return out.toString();
    }

    /** The visible views under root, one a line, indented by depth: type, id name and text. */
    public static void views(View root, int depth, StringBuilder out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(root);
        CharSequence text = root instanceof TextView ? ((TextView) root).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(root.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** All visible text under root, joined by new lines. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        views(root, 0, out);
        return out.toString();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
