package com.taltevo.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.taltevo.android.user.account.LogonTestHelper;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the Application and an activity (the launcher by default), prints its fragments and view tree, saves a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchRun {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Activity main = null;
        if (Boolean.getBoolean("launch.logon")) {
            // the seeded user logs on and the main screen runs its start (the first community is
            // chosen if it asks), as after a logon on the device
            LogonTestHelper.logonSeededUser();
            main = LogonTestHelper.openMainScreen();
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what the start opened on its way (the community choice) is done with
            }
        }
        Intent intent;
        String named = System.getProperty("launch.activity", "");
        if (named.isEmpty() && main != null) {
            intent = main.getIntent();
        } else if (named.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        } else {
            intent = new Intent().setClassName(app, named);
            for (String pair : System.getProperty("launch.extras", "").split("\n")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
                else if (key.endsWith(":boolean")) intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        }
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Activity: " + cls.getName());

        Activity activity = main != null && named.isEmpty() ? main
                : Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get();
        settle();
        // a screen that opens another (a launcher that only decides where to go, a start that asks
        // for a choice first) hands over to the screen it started, which is on top
        for (int hop = 0; hop < 3; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> nextCls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Activity: " + nextCls.getName() + " (started by " + activity.getClass().getSimpleName() + ")");
            activity = Robolectric.buildActivity(nextCls, next).setup().windowFocusChanged(true).get();
            settle();
        }
        if (activity instanceof FragmentActivity) {
            // the screen's pages (a logon screen hosts the standard or the SaaS logon)
            for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment: " + page.getClass().getName());
            }
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");

        String png = System.getProperty("launch.png", "target/launch.png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** Lets the main looper run for two seconds of real time, so that the server's answers come in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
