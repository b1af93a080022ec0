package in.evrolor.users;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the user does on the phone that the drive's steps don't: `exec in.evrolor.users.Phone allowCamera` answers the
 * permission dialog with Allow; `exec in.evrolor.users.Phone tapFirstRow` taps the first row of the shown list.
 */
public final class Phone {
    private Phone() {
    }

    public static void allowCamera(Activity any) {
        org.robolectric.Shadows.shadowOf(any.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    public static void tapFirstRow(Activity screen) {
        tapRow(screen.getWindow().getDecorView(), 0);
    }

    /** Taps a row of the first shown list holding rows, as a finger does (the list takes the tap on its row); false when none. */
    static boolean tapRow(View v, int row) {
        if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getChildCount() > row) {
            AdapterView<?> list = (AdapterView<?>) v;
            return list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        }
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > row) {
            return ((RecyclerView) v).getChildAt(row).performClick();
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
