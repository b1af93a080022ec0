package in.evrolor.users;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the user does on the phone that the drive's steps don't: `exec in.evrolor.users.Phone allowCamera` answers the
 * permission dialog with Allow; `exec in.evrolor.users.Phone tapFirstRow` taps the first row of the shown list (tapThirdRow the third);
 * `exec in.evrolor.users.Phone waitASecond` lets time pass before a second tap;
 * `exec in.evrolor.users.Phone pickLastOption` picks the last option of the open dialog's (else the screen's) drop-down.
 */
public final class Phone {
    private Phone() {
    }

    public static void allowCamera(Activity any) {
        org.robolectric.Shadows.shadowOf(any.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** The user waits a second and a half before the next tap (the app ignores a second tap within one second). */
    public static void waitASecond(Activity any) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
    }

    public static void tapFirstRow(Activity screen) {
        tapRow(screen.getWindow().getDecorView(), 0);
    }

    public static void tapThirdRow(Activity screen) {
        tapRow(screen.getWindow().getDecorView(), 2);
    }

    public static void pickLastOption(Activity screen) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner spinner = spinner(d != null && d.isShowing() ? d.getWindow().getDecorView() : screen.getWindow().getDecorView());
        spinner.setSelection(spinner.getCount() - 1);
    }

    static android.widget.Spinner spinner(View v) {
        if (v instanceof android.widget.Spinner && v.isShown()) {
            return (android.widget.Spinner) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.Spinner s = spinner(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /** Taps a row of the first shown list holding rows, as a finger does (the list takes the tap on its row); false when none. */
    static boolean tapRow(View v, int row) {
        if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getChildCount() > row) {
            AdapterView<?> list = (AdapterView<?>) v;
            return list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        }
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > row) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(row); // the finger swipes the row into view first
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapRow(((ViewGroup) v).getChildAt(i), row)) {
                    return true;
                }
            }
        }
        return false;
    }
}
