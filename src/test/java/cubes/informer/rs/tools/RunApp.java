/*
 * Command-line entry that runs AppScreenshot through JUnitCore, prints each failure's stack trace
 * and the run and failure counts, and exits with 0 only if every test passed.
 */
package cubes.informer.rs.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the program from SplashActivity under Robolectric against the API
 * stand-in and writes a screenshot and a view-tree dump of Home (see AppScreenshot).
 */
public class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppScreenshot.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("run " + r.getRunCount() + ", failed " + r.getFailureCount());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
