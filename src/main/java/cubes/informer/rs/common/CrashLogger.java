/*
 * Passes a caught throwable to the Crashlytics singleton, so the error is reported while the app
 * keeps running.
 */
package cubes.informer.rs.common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports handled exceptions, which do not crash the app, to Crashlytics.
 */
public class CrashLogger {

    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
