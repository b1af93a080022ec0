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
        return Environment.getExternalStoragePublicDirectory(type);
    }

    /** Where the app keeps its files: the same folders as {@link #getStorageDir}. */
    public static File getFilesDir(String type) {
        return getStorageDir(type);
    }
}
