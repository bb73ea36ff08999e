package com.taltevo.android.launch;

import com.taltevo.android.server.StandInServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the app under Robolectric outside "mvn test":
 *   mvn -B -q -DskipTests test-compile exec:java@start [-Dlaunch="[logon] ACTIVITY_CLASS key=value ..."]
 * With no arguments it opens the manifest's MAIN/LAUNCHER activity; otherwise the named activity,
 * with each key=value as a string extra (key:int=1, key:long=1, key:boolean=true for other types).
 * "logon" first logs the stand-in's seeded user on (as the logon screen does) before the activity opens.
 */
public class Launch {
    public static void main(String[] args) throws Exception {
        // HTTP(S) to anywhere but 127.0.0.1/localhost goes to a closed local port: nothing the app
        // starts (e.g. Bugly's reports) reaches an outside address
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }

        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // the app's server: the stand-in on 127.0.0.1, named by the system property the app reads
        System.out.println("Server: " + StandInServer.startIfNeeded());
        if (args.length > 0 && args[0].equals("logon")) {
            System.setProperty("launch.logon", "true");
            args = java.util.Arrays.copyOfRange(args, 1, args.length);
        }
        if (args.length > 0) {
            System.setProperty("launch.activity", args[0]);
            System.setProperty("launch.extras", String.join("\n", java.util.Arrays.asList(args).subList(1, args.length)));
        }
        Result result = new JUnitCore().run(LaunchRun.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric's non-daemon "SDK 35 Main Thread" would keep exec:java waiting forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
