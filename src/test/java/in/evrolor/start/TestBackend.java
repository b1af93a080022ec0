package in.evrolor.start;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** One backend stand-in per test JVM, with the app pointed at it; and waiting for the app's network calls. */
public final class TestBackend {
    private static Backend backend;
    private static String testClass;

    private TestBackend() {
    }

    /**
     * Starts the stand-in once and sets backend.url; call it before the app's classes that hold hosts load. Each test
     * class starts from the shipped data set: the first call from another test class resets the stand-in.
     */
    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("backend.url", backend.baseUrl());
            // Retrofit picks its platform by this name: on Android its callbacks run on the main thread, as the app expects
            System.setProperty("java.vm.name", "Dalvik");
        }
        String caller = callingTest();
        if (caller != null && !caller.equals(testClass)) {
            if (testClass != null) {
                try {
                    backend.reset();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            testClass = caller;
        }
        return backend;
    }

    private static String callingTest() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().endsWith("Test")) {
                return e.getClassName();
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads), for 10 s at most. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
