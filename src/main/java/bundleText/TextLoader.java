package bundleText;

import android.content.Context;

/**
 * Holder of the context the app's texts are loaded with. MyApplicationLib hands it the application
 * context in onCreate, before Koin starts.
 */
public final class TextLoader {
    private static Context context;

    private TextLoader() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }
}
