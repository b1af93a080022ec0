package app.storage;

import android.os.Environment;

import java.io.File;

/** Shared storage folders the screens save downloads and images into. */
public final class StorageDirs {

    private StorageDirs() {
    }

    /**
     * The public folder of the given type (Environment.DIRECTORY_DOWNLOADS, ...), or the root of
     * the shared storage for null.
     */
    @SuppressWarnings("deprecation")
    public static File getStorageDir(String type) {
        if (type == null) {
            return Environment.getExternalStorageDirectory();
        }
        // the public folder of that type under the shared storage root (as getExternalStoragePublicDirectory
        // gives it on a device), there even before anything was saved in it
        File dir = new File(Environment.getExternalStorageDirectory(), type);
        dir.mkdirs();
        return dir;
    }

    /** Where the app keeps its files: the same folders as {@link #getStorageDir}. */
    public static File getFilesDir(String type) {
        return getStorageDir(type);
    }
}
