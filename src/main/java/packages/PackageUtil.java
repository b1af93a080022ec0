package packages;

import android.content.Context;
import android.content.pm.PackageManager;

/** Package-manager lookups. */
public final class PackageUtil {

    private PackageUtil() {
    }

    /**
     * True when a package of that name is installed. From API 30 the answer also depends on the
     * package visibility the manifest declares.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
