package com.taltevo.android.modual.standardlaunchpad.view.smartcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.server.BrowserEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.services.ServiceTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.card.SmartCardSettingsActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu of the launch pad's smart-card widget: the card's settings and its instructions. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadSmartCardViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theCardsMenuListsSettingsAndInstructionsAndOpensTheSettings() {
        MainActivity main = startWithUserConfig();
        Dialog menu = openMenu(main);
        View menuView = menu.getWindow().getDecorView();
        String settings = "Smartcard setting " + SmartCardUtils.getSmartCardName();
        HomeTestSupport.waitForText(menuView, settings);
        assertNotNull(HomeTestSupport.findText(menuView, "Smartcard instructions"));
        assertTrue(HomeTestSupport.texts(menuView).indexOf(settings) < HomeTestSupport.texts(menuView).indexOf("Smartcard instructions"));

        // the settings entry opens the card's settings and closes the menu
        ((View) HomeTestSupport.findText(menuView, settings).getParent()).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SmartCardSettingsActivity.class.getName(), opened.getComponent().getClassName());
        LogonTestHelper.waitUntil(() -> !menu.isShowing());
    }

    @Test
    public void theInstructionsOpenTheirPageInTheBrowser() {
        MainActivity main = startWithUserConfig();
        View menuView = openMenu(main).getWindow().getDecorView();

        ((View) HomeTestSupport.waitForText(menuView, "Smartcard instructions").getParent()).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(EngineActivity.class.getName(), opened.getComponent().getClassName());
        EngineActivity page = Robolectric.buildActivity(EngineActivity.class, opened).setup().get();
        LinearLayout container = page.findViewById(R.id.layout_container);
        String loaded = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.getBase() + BrowserEndpoints.PREFIX + BrowserEndpoints.SMART_CARD_PAGE));
    }

    private static MainActivity startWithUserConfig() {
        LogonTestHelper.logonSeededUser();
        ServiceTestHelper.runGetUserConfig();
        return LogonTestHelper.openMainScreen();
    }

    private static Dialog openMenu(MainActivity main) {
        View root = main.findViewById(android.R.id.content);

        // the widget's menu, as its title opens it at the card (the widget itself can't be drawn
        // here: its indicator colours are hidden strings, which Color.parseColor refuses)
        View card = (View) HomeTestSupport.waitForText(root, "Switch community").getParent().getParent();
        new XPopup.Builder(main)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .atView(card)
                .popupType(PopupType.AttachView)
                .maxWidth(card.getWidth() - DensityUtils.dp2px(main, 10f))
                .offsetY(-DensityUtils.dp2px(main, 8f))
                .isDestroyOnDismiss(true)
                .asCustom(new LaunchpadSmartCardSettingPopupView(main, true))
                .show();
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
