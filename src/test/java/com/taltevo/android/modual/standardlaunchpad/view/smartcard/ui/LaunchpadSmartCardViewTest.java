package com.taltevo.android.modual.standardlaunchpad.view.smartcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu of the launch pad's smart-card widget. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadSmartCardViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theCardsMenuListsSettingsAndInstructionsAndOpensTheSettings() {
        LogonTestHelper.logonSeededUser();
        ServiceTestHelper.runGetUserConfig();
        MainActivity main = LogonTestHelper.openMainScreen();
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
        Dialog menu = ShadowDialog.getLatestDialog();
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
}
