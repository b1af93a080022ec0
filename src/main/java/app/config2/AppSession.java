package app.config2;

import android.content.Context;

public class AppSession {
    public Context context;
    public int primaryValue = 1;
    public int secondaryValue = 1;
    public boolean enabled;
    private static AppSession sInstance;
    protected AppSession() {
    }

    /**
     * Synchronized so concurrent first calls cannot each create an instance; later calls return
     * the same object.
     */
    public static synchronized AppSession getInstance() {
        if (sInstance == null) {
            sInstance = new AppSession();
        }
        return sInstance;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
