package app.integrity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.util.SessionManager;
import in.evrolor.activity.MyApplicationLib;

/**
 * The environment checks SecurityCallbacks runs: hooking frameworks (Frida, Xposed), root (su,
 * root manager apps, Magisk) and the tamper flag TamperChecker stores. Each check answers for the
 * moment it is called; nothing is cached.
 */
public final class SecurityState {
    public static final SecurityState INSTANCE = new SecurityState();

    /** Frida's server listens here unless started on another port. */
    private static final int FRIDA_DEFAULT_PORT = 27042;

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
            "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    private static final String[] ROOT_APPS = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global", "com.alephzain.framaroot"
    };

    private static final String[] MAGISK_PATHS = {
            "/sbin/.magisk", "/data/adb/magisk", "/data/adb/magisk.db", "/cache/.disable_magisk",
            "/dev/.magisk.unblock", "/data/adb/modules"
    };

    private static final String[] XPOSED_APPS = {
            "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager", "org.lsposed.manager",
            "io.va.exposed", "com.saurik.substrate"
    };

    private SecurityState() {
    }

    /** Frida's agent leaves its libraries in this process's memory map. */
    public boolean isFridaDetected() {
        return mapsContain("frida") || mapsContain("gum-js-loop");
    }

    /** A Frida server file on the device, or something answering on Frida's default port. */
    public boolean hasFridaServer() {
        if (new File("/data/local/tmp/frida-server").exists()
                || new File("/data/local/tmp/re.frida.server").exists()) {
            return true;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", FRIDA_DEFAULT_PORT), 100);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A su binary, a build signed with test keys, or a root manager app. */
    public boolean hasRootApps(Activity activity) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return anyInstalled(activity, ROOT_APPS);
    }

    public boolean hasMagisk(Activity activity) {
        for (String path : MAGISK_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return anyInstalled(activity, new String[]{"com.topjohnwu.magisk"});
    }

    /** An Xposed-style framework: its manager app, or its bridge class loadable in this process. */
    public boolean hasXposed(Activity activity) {
        if (anyInstalled(activity, XPOSED_APPS)) {
            return true;
        }
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The flag TamperChecker stores when the signature check fails ("device_tempered"). */
    public boolean isSessionTampered() {
        Context context = MyApplicationLib.Companion.getContext();
        if (context == null) {
            return false;
        }
        Boolean tampered = SessionManager.obtain(context).getBoolean("device_tempered");
        return tampered != null && tampered;
    }

    private static boolean anyInstalled(Context context, String[] packages) {
        PackageManager pm = context.getPackageManager();
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }

    private static boolean mapsContain(String needle) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(needle)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // unreadable maps: nothing found
        }
        return false;
    }
}
