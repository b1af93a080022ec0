package in.evrolor.users;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the user does on the phone that the drive's steps don't: `exec in.evrolor.users.Phone allowCamera` answers the
 * permission dialog with Allow; `exec in.evrolor.users.Phone takePhoto` takes the photo the screen asked the camera app for; `exec in.evrolor.users.Phone tapFirstRow` taps the first row of the shown list (tapThirdRow the third);
 * `exec in.evrolor.users.Phone waitASecond` lets time pass before a second tap; `pickFirstSuggestion` taps the first suggestion of a search field;
 * `exec in.evrolor.users.Phone pickLastOption` (pickThirdOption) picks the last (third) option of the open dialog's (else the screen's) first drop-down not yet picked.
 */
public final class Phone {
    private Phone() {
    }

    /** Also gives the phone its camera app, which answers the app's photo requests (see takePhoto). */
    public static void allowCamera(Activity any) {
        org.robolectric.Shadows.shadowOf(any.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        org.robolectric.Shadows.shadowOf(any.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The user takes the photo that the screen asked the camera app for: it comes back as the app's thumbnail. */
    public static void takePhoto(Activity screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        while (asked != null && !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            asked = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        }
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(120, 160, android.graphics.Bitmap.Config.ARGB_8888);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent().putExtra("data", photo));
    }

    /** The user waits a second and a half before the next tap (the app ignores a second tap within one second). */
    public static void waitASecond(Activity any) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
    }

    /** The user taps the first suggestion shown under the search field typed in, once its filter (on a worker thread) has made them. */
    public static void pickFirstSuggestion(Activity screen) {
        android.widget.AutoCompleteTextView field = suggesting(screen.getWindow().getDecorView());
        in.evrolor.start.TestBackend.await(() -> field.getAdapter().getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, null, 0, field.getAdapter().getItemId(0)); // as the drop-down's row passes the tap on
    }

    private static android.widget.AutoCompleteTextView suggesting(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.AutoCompleteTextView found = suggesting(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof android.widget.AutoCompleteTextView && v.isShown() ? (android.widget.AutoCompleteTextView) v : null;
    }

    public static void tapFirstRow(Activity screen) {
        tapRow(screen.getWindow().getDecorView(), 0);
    }

    public static void tapThirdRow(Activity screen) {
        tapRow(screen.getWindow().getDecorView(), 2);
    }

    public static void pickLastOption(Activity screen) {
        android.widget.Spinner spinner = shownSpinner(screen);
        spinner.setSelection(spinner.getCount() - 1);
    }

    public static void pickThirdOption(Activity screen) {
        shownSpinner(screen).setSelection(2);
    }

    private static android.widget.Spinner shownSpinner(Activity screen) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner inDialog = d != null && d.isShowing() ? spinner(d.getWindow().getDecorView()) : null;
        return inDialog != null ? inDialog : spinner(screen.getWindow().getDecorView());
    }

    /** The first shown drop-down not yet picked (still on its first option, with options to pick). */
    static android.widget.Spinner spinner(View v) {
        if (v instanceof android.widget.Spinner && v.isShown() && ((android.widget.Spinner) v).getCount() > 1
                && ((android.widget.Spinner) v).getSelectedItemPosition() == 0) {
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
