package com.taltevo.android.vendor.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.user.account.LogonTestHelper;

import java.util.ArrayList;
import java.util.List;

/** What the home tests share: the logged-on main screen, and finding texts on screens. */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** The seed user logged on, the main screen opened as after a logon and loaded. */
    public static MainActivity logonToMainScreen() {
        LogonTestHelper.logonSeededUser();
        return LogonTestHelper.openMainScreen();
    }

    /**
     * The seed user logged on to the app as built for another namespace (the seeded user, logged
     * on first, stands for one of its users), the main screen opened and loaded.
     */
    public static MainActivity logonToMainScreen(int namespace) {
        LogonTestHelper.logonSeededUser();
        com.taltevo.android.app.TaltevoApp.getBaseConfig().setNamespace(namespace);
        return LogonTestHelper.openMainScreen();
    }

    /** Taps the main screen's tab of that title; returns the screen's content. */
    public static View openTab(MainActivity main, String title) {
        int position = LogonTestHelper.tabTitles(main).indexOf(title);
        ViewGroup tabBar = main.findViewById(com.taltevo.android.R.id.main_tab_bar);
        tabBar.getChildAt(position).performClick();
        LogonTestHelper.waitUntil(() -> main.getMainFragment().getCurrentPosition() == position);
        return main.findViewById(android.R.id.content);
    }

    /** Runs the main looper until a shown text view under the view has the text; returns it. */
    public static TextView waitForText(View view, String text) {
        LogonTestHelper.waitUntil(() -> findText(view, text) != null);
        return findText(view, text);
    }

    /** The texts of all shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown text view whose text is the one given, null if there is none. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
