package in.evrolor.lazyloader;

import android.content.Context;

import java.io.File;

/**
 * Image loader the gallery pagers create with their context; it keeps its files in a folder of
 * the app's cache directory.
 */
public class ImageLoader {

    private final File cacheDir;

    public ImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }
}
