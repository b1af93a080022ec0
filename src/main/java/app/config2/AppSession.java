package app.config2;

import android.content.Context;

public class AppSession {
    public Context context;
    /** The entity's business operation as stored at login (BizOps). */
    public int pageIndex = 1;
    /** The business operation the current screens work under; starts as pageIndex. */
    public int pageCount = 1;
    public boolean isActive;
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
