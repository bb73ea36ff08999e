package com.taltevo.android.vendor.module.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesDetailActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesEditDynamicActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesFilterActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesMainActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesRecordMsgActivity;
import com.taltevo.android.vendor.module.moment.activity.OAAssociatesTagManageActivity;
import com.taltevo.android.vendor.module.moment.adapter.OAAssociatesMainAdapter;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The colleague circle: the feed with its new-message row, a moment opened from it, the feed of one
 * tag, a moment written, commented and liked, the tags managed, the messages on the user's moments.
 */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesMainActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theFeedShowsTheMomentsNewestFirstAndOpensOne() {
        MainActivity main = OfficeTestHelper.start();
        OAAssociatesMainActivity feed = OfficeTestHelper.open(main, OAAssociatesMainActivity.class,
                from -> OAAssociatesMainActivity.actionActivity(from, OfficeEndpoints.SEED_ORGANIZATION_ID, 0L));
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);
        // the new-message row, then the three moments
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);

        assertEquals("2 new messages", ((TextView) list.getChildAt(0).findViewById(R.id.tv_messages)).getText().toString());
        assertEquals("Hiking up Mount Sheshan on Saturday, who joins?",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        list.getChildAt(2).performClick();
        Intent detail = shadowOf(feed).getNextStartedActivity();
        assertEquals(OAAssociatesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8002L, detail.getLongExtra("moment_id", 0));

        list.getChildAt(0).performClick();
        assertEquals(OAAssociatesRecordMsgActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChosenTagShowsOnlyItsMoments() {
        OAAssociatesMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);

        feed.findViewById(R.id.tv_tag_name).performClick();
        Intent intent = shadowOf(feed).getNextStartedActivityForResult().intent;
        OAAssociatesFilterActivity filter = Robolectric.buildActivity(OAAssociatesFilterActivity.class, intent).setup().get();
        LinearLayout tags = filter.findViewById(R.id.ll_list);
        LogonTestHelper.waitUntil(() -> tags.getChildCount() == 3);   // all, Team building, Work
        assertEquals("Work", ((TextView) tags.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        tags.getChildAt(2).performClick();
        giveBack(feed, intent, filter);

        LogonTestHelper.waitUntil(() -> list.getChildCount() == 2
                && list.getChildAt(1).findViewById(R.id.tv_content) != null);
        assertEquals("The booking app passed its review today.",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        LogonTestHelper.waitUntil(() -> "Work".equals(((TextView) feed.findViewById(R.id.tv_tag_name)).getText().toString()));
    }

    @Test
    public void aWrittenMomentWithItsPicturesTopsTheFeed() throws IOException {
        OAAssociatesMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);

        feed.findViewById(R.id.iv_oa_associates_main_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        OAAssociatesEditDynamicActivity edit = Robolectric.buildActivity(OAAssociatesEditDynamicActivity.class,
                started.intent).setup().get();
        // nothing written and no picture: the editor says so and stays
        clickText(edit.getWindow().getDecorView(), "Publish");
        assertEquals("Write something or add a picture", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_content)).setText("Lunch at the new canteen");
        edit.findViewById(R.id.tv_add_picture).performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageChooserActivity.class.getName(), chooser.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(picture()));
        images.add(new Image(picture()));
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(ImageChooserActivity.KEY_HIDDEN, images));
        assertEquals(2, ((LinearLayout) edit.findViewById(R.id.ll_pictures)).getChildCount());
        OfficeTestHelper.pause();
        clickText(edit.getWindow().getDecorView(), "Publish");
        LogonTestHelper.waitUntil(edit::isFinishing);
        giveBack(feed, started.intent, edit);

        LogonTestHelper.waitUntil(() -> list.getChildAt(1).findViewById(R.id.tv_content) != null
                && "Lunch at the new canteen".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString()));
        assertEquals(2, ((LinearLayout) list.getChildAt(1).findViewById(R.id.ll_pictures)).getChildCount());
        // the server keeps it: the feed loaded again lists it first, its pictures stored and served (the feed
        // holds five rows already, the moment it put in itself first: the wait is for the server's row)
        MomentDTO inserted = ((OAAssociatesMainAdapter) list.getAdapter()).getList().get(0);
        feed.onRefresh(feed.findViewById(R.id.srl_oa_associates_main));
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 5
                && ((OAAssociatesMainAdapter) list.getAdapter()).getList().get(0) != inserted);
        MomentDTO posted = ((OAAssociatesMainAdapter) list.getAdapter()).getList().get(0);
        assertEquals(UserEndpoints.SEED_NICK_NAME, posted.getCreatorName());
        assertTrue(posted.getAttachments().get(1).getContentUrl().contains("/files/"));
    }

    @Test
    public void aMomentIsCommentedAndLiked() {
        OAAssociatesMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);
        LogonTestHelper.waitUntil(() -> list.getChildCount() == 4);
        list.getChildAt(2).performClick();
        OAAssociatesDetailActivity detail = Robolectric.buildActivity(OAAssociatesDetailActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        TextView likes = detail.findViewById(R.id.tv_likes);
        LinearLayout comments = detail.findViewById(R.id.ll_comments);
        LogonTestHelper.waitUntil(() -> "Liked by Zhang Min".equals(likes.getText().toString()));
        assertEquals("The booking app passed its review today.",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        // an empty comment is not sent
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("Write a comment first", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("Congratulations!");
        OfficeTestHelper.pause();
        detail.findViewById(R.id.tv_send).performClick();
        LogonTestHelper.waitUntil(() -> comments.getChildCount() == 1);
        assertEquals(UserEndpoints.SEED_NICK_NAME + ": Congratulations!", ((TextView) comments.getChildAt(0)).getText().toString());
        OfficeTestHelper.pause();
        detail.findViewById(R.id.tv_like).performClick();
        LogonTestHelper.waitUntil(() -> ("Liked by Zhang Min, " + UserEndpoints.SEED_NICK_NAME).equals(likes.getText().toString()));
        assertEquals("Liked", ((TextView) detail.findViewById(R.id.tv_like)).getText().toString());

        // the feed hears of the change and loads the moment's counts again
        LogonTestHelper.waitUntil(() -> list.getChildAt(2).findViewById(R.id.tv_comments) != null
                && "2 likes, 1 comments".equals(((TextView) list.getChildAt(2).findViewById(R.id.tv_comments)).getText().toString()));
    }

    @Test
    public void anAdministratorAddsAndDeletesTags() {
        OAAssociatesMainActivity feed = openFeed();
        // the seed user administers the circle: the menu group of the navigation bar offers the tags
        View navigationBar = feed.findViewById(R.id.zl_navigation_bar);
        LogonTestHelper.waitUntil(() -> {
            List<View> icons = MessageTestHelper.menuIcons(navigationBar);
            icons.get(icons.size() - 1).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        });
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(2));
        ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(10002, started.requestCode);
        OAAssociatesTagManageActivity manage = Robolectric.buildActivity(OAAssociatesTagManageActivity.class,
                started.intent).setup().get();
        LinearLayout tags = manage.findViewById(R.id.ll_list);
        LogonTestHelper.waitUntil(() -> tags.getChildCount() == 2);
        EditText name = manage.findViewById(R.id.et_tag_name);

        name.setText("Sports");
        manage.findViewById(R.id.tv_add).performClick();
        LogonTestHelper.waitUntil(() -> tags.getChildCount() == 3);
        // a tag of that name exists already (the server compares without case)
        name.setText("work");
        OfficeTestHelper.pause();
        manage.findViewById(R.id.tv_add).performClick();
        LogonTestHelper.waitUntil(() -> "This tag exists already.".equals(ShadowToast.getTextOfLatestToast()));
        tags.getChildAt(0).findViewById(R.id.tv_action).performClick();   // Team building
        LogonTestHelper.waitUntil(() -> tags.getChildCount() == 2);

        assertEquals("Work", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Sports", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
    }

    @Test
    public void theNewMessagesAreTheLikesAndCommentsOnTheUsersMoments() {
        OAAssociatesMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);
        LogonTestHelper.waitUntil(() -> list.getChildCount() == 4);
        list.getChildAt(0).performClick();
        OAAssociatesRecordMsgActivity records = Robolectric.buildActivity(OAAssociatesRecordMsgActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        LinearLayout rows = records.findViewById(R.id.ll_list);
        LogonTestHelper.waitUntil(() -> rows.getChildCount() == 2);

        assertEquals("Zhang Min commented: Great pictures!", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Wang Fang liked your moment", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Photos of the spring outing are in the shared folder.",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_moment)).getText().toString());
        assertTrue(rows.getChildAt(1).getBackground() instanceof ColorDrawable);   // not seen before
        // seen now: the feed loaded again has no new-message row (the tap took it off the feed already:
        // the wait is for the server's list)
        MomentDTO shown = ((OAAssociatesMainAdapter) list.getAdapter()).getList().get(0);
        feed.onRefresh(feed.findViewById(R.id.srl_oa_associates_main));
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 3
                && ((OAAssociatesMainAdapter) list.getAdapter()).getList().get(0) != shown);
    }

    private static OAAssociatesMainActivity openFeed() {
        MainActivity main = OfficeTestHelper.start();
        OAAssociatesMainActivity feed = OfficeTestHelper.open(main, OAAssociatesMainActivity.class,
                from -> OAAssociatesMainActivity.actionActivity(from, OfficeEndpoints.SEED_ORGANIZATION_ID, 0L));
        RecyclerView list = feed.findViewById(R.id.rv_oa_associates_main);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        return feed;
    }

    /** Hands the screen's result back to the feed, as the system does when it closes. */
    private static void giveBack(Activity feed, Intent started, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(feed).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void clickText(View root, String text) {
        LogonTestHelper.waitUntil(() -> find(root, text) != null);
        find(root, text).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String picture() throws IOException {
        File file = File.createTempFile("moment", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
