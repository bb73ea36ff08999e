package com.taltevo.android.vendor.module.aclink.main;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.row;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.textInRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.clickRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitForRows;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordActivity;
import com.taltevo.android.vendor.module.aclink.main.remote.SearchRemoteActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

/**
 * The door-access home (tabs QR code, password, Bluetooth, remote), opened as the launch pad
 * opens it: the QR keys, the door passwords, and "my keys" from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkMainJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private AclinkMainActivity home;

    @Before
    public void openHome() {
        LogonTestHelper.logonSeededUser();
        Activity caller = AclinkTestSupport.caller();
        AclinkMainActivity.actionActivity(caller, "Doors", false,
                new AccessCapability(1, 0, 1, 1, 1, 0, 1, 0, 0L, "", 0));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        home = Robolectric.buildActivity(AclinkMainActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheQrKeys() {
        home.findViewById(R.id.tv_switch).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitForRows(list, 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheDoorPasswordsAndOpensTheChange() {
        androidx.fragment.app.FragmentTabHost tabs = home.findViewById(R.id.tabhost);
        tabs.setCurrentTab(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitForRows(list, 2);
        String password = row(inspect("keys/" + UserEndpoints.SEED_USER_ID), "doorName", "Main gate").get("password").getAsString();
        assertEquals("Main gate", textInRow(list, 0, R.id.tv_door_name));
        assertEquals(password, textInRow(list, 0, R.id.tv_password));

        clickRow(list, 0);
        assertEquals(UpdatePasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myKeysFromTheMenu() {
        // Bluetooth and "my keys" on: the bar's "more" icon (its last) opens the menu group, "My keys" first
        waitUntil(() -> {
            List<View> icons = MessageTestHelper.menuIcons(home.getNavigationBar());
            if (icons.size() < 2) {
                return false;
            }
            icons.get(icons.size() - 1).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        });
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(0));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MyKeyActivity.class.getName(), started.getComponent().getClassName());
        MyKeyActivity keys = Robolectric.buildActivity(MyKeyActivity.class, started).setup().get();
        RecyclerView list = keys.findViewById(R.id.recycler_view);
        waitForRows(list, 3);
        assertEquals("Main gate", textInRow(list, 0, R.id.tv_door_name));
        View tempAuth = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_temp_auth);
        assertEquals(View.VISIBLE, tempAuth.getVisibility());
    }

    @Test
    public void theRemoteTabsSearchFindsADoorByATypedWord() {
        androidx.fragment.app.FragmentTabHost tabs = home.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag(home.getString(R.string.aclink_title_remote));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.txt_search).performClick();
        SearchRemoteActivity search = Robolectric.buildActivity(SearchRemoteActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        android.widget.TextView field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        field.setText("garage");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitForRows(found, 1);
        assertEquals("Parking garage", textInRow(found, 0, R.id.tv_door_name));
    }

    @Test
    public void theWanglongBluetoothTabOpensAgainAfterAnotherTabAndARotation() {
        TaltevoApp.getBaseConfig().setAclinkWanglong(true);
        Activity caller = AclinkTestSupport.caller();
        AclinkMainActivity.actionActivity(caller, "Doors", false,
                new AccessCapability(1, 0, 1, 1, 1, 0, 1, 0, 0L, "", 0));
        ActivityController<AclinkMainActivity> controller = Robolectric.buildActivity(AclinkMainActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        String bluetooth = home.getString(R.string.aclink_title_bluetooth);
        androidx.fragment.app.FragmentTabHost tabs = controller.get().findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag(bluetooth);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tabs.setCurrentTab(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tabs.setCurrentTabByTag(bluetooth);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(bluetooth, ((androidx.fragment.app.FragmentTabHost) controller.get().findViewById(R.id.tabhost)).getCurrentTabTag());
        assertNotNull(controller.get().findViewById(R.id.recycler_view));
        // the home of openHome was opened without Wanglong: it closes the same way
        controller.pause().stop().destroy();
        TaltevoApp.getBaseConfig().setAclinkWanglong(false);
    }
}
