package com.taltevo.android.vendor.modual.servicealliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.server.CommunityStandIn;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceNewEventFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabChildFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.SimpleStringChooseFragment;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceCategoryDisplayMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The service alliance: a category's enterprises and one enterprise's page, a new event of a
 * service request sent with its provider, and the one-of-many chooser the event's provider is
 * picked with.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aCategoryListsItsEnterprisesAndOpensOne() {
        LogonTestHelper.logonSeededUser();
        // no arguments: the plain list of every category (the hidden argument keys are the page's own key)
        FragmentLaunch page = openPage(ServiceAllianceTabChildFragment.class.getName(), new Bundle());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        LogonTestHelper.waitUntil(() -> findText(list, "Swift Movers") != null);

        View row = (View) findText(list, "Swift Movers").getParent();
        tap(list, row);

        FragmentLaunch detail = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = detail.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof ServiceAllianceDetailFragment);
        assertEquals("0755-1000002", ((TextView) shown.getView().findViewById(R.id.tv_contact)).getText().toString());
    }

    @Test
    public void aNewEventGoesToTheChosenProvider() {
        LogonTestHelper.logonSeededUser();
        FragmentLaunch page = openNewEvent();
        ServiceAllianceNewEventFragment event = (ServiceAllianceNewEventFragment)
                page.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // the title and content come back from their input pages
        event.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("", "Clean the meeting rooms"));
        event.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("", "All rooms of floor 3, Friday evening"));
        ((EditText) event.getView().findViewById(R.id.new_event_participant_et)).setText("Ana, Ben");
        // the providers are asked for, then chosen on the chooser page (which answers the provider's customer id):
        // the chooser is started for a result once they are in (before it, the newest start is the page's own)
        event.getView().findViewById(R.id.new_event_provider_et).performClick();
        LogonTestHelper.waitUntil(() -> shadowOf(page).peekNextStartedActivityForResult().requestCode >= 0);
        JsonObject provider = CommunityStandIn.list("allianceProviders").get(1).getAsJsonObject();
        long customerId = provider.get("customerId").getAsLong();
        event.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("", customerId));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        event.getView().findViewById(R.id.new_event_confirm_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(page::isFinishing);

        JsonObject sent = CommunityStandIn.list("allianceEvents").get(0).getAsJsonObject().getAsJsonObject("command");
        assertEquals("Clean the meeting rooms", sent.get("topic").getAsString());
        assertEquals("Ana, Ben", sent.get("members").getAsString());
        assertEquals(customerId, sent.get("ownerId").getAsLong());
        assertEquals("Swift Movers", sent.get("providerName").getAsString());
    }

    @Test
    public void anEventWithoutTitleIsNotSent() {
        LogonTestHelper.logonSeededUser();
        FragmentLaunch page = openNewEvent();
        ServiceAllianceNewEventFragment event = (ServiceAllianceNewEventFragment)
                page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((EditText) event.getView().findViewById(R.id.new_event_participant_et)).setText("Ana");

        event.getView().findViewById(R.id.new_event_confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals(0, CommunityStandIn.list("allianceEvents").size());
    }

    @Test
    public void theChooserGivesBackThePickedItem() {
        LogonTestHelper.logonSeededUser();
        ArrayList<SimpleStringChooseFragment.Item> items = new ArrayList<>();
        for (long i = 1; i <= 2; i++) {
            SimpleStringChooseFragment.Item item = new SimpleStringChooseFragment.Item();
            item.id = i;
            item.string = "Provider " + i;
            item.customerId = 100 + i;
            items.add(item);
        }
        // embedded as newInstance makes it (its list argument shares FragmentLaunch's hidden key)
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SimpleStringChooseFragment.newInstance(items)).commitNow();
        ListView list = page.findViewById(R.id.choose_provider_list_view);
        shadowOf(list).populateItems();
        assertEquals("Provider 2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // the result's keys are hidden (one key): the customer id, put last, is what it carries
        assertEquals(102L, shadowOf(page).getResultIntent().getLongExtra("", 0));
    }

    /**
     * The new-event page as actionActivityForResult starts it, but without its arguments: they
     * share FragmentLaunch's hidden key for the page's name, which they would replace.
     */
    private static FragmentLaunch openNewEvent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceAllianceNewEventFragment.actionActivityForResult(host, 7L);
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FragmentLaunch.class.getName(), asked.getComponent().getClassName());
        return openPage(ServiceAllianceNewEventFragment.class.getName(), new Bundle());
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentLaunch openPage(String fragmentName, Bundle args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(FragmentLaunch.newIntent(host, fragmentName, args));
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentById(android.R.id.content));
        return page;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
