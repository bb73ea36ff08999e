package com.taltevo.android.vendor.modual.communityforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.server.CommunityStandIn;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.communityforum.activity.DynamicEditActivity;
import com.taltevo.android.vendor.modual.communityforum.activity.TopicChooseActivity;
import com.taltevo.android.vendor.modual.communityforum.activity.VoteEditActivity;
import com.taltevo.android.vendor.modual.communityforum.fragment.DynamicDetailFragment;
import com.taltevo.android.vendor.modual.communityforum.fragment.PostDetailBaseFragment;
import com.taltevo.android.vendor.modual.communityforum.fragment.VoteDetailFragment;
import com.taltevo.customsp.rest.forum.enums.VoteStatusEnum;
import com.taltevo.customsp.rest.forum.vo.TopicVO;
import com.taltevo.rest.user.FeedbackContentCategoryTypeEnum;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The forum's jobs: writing a dynamic and a vote, choosing a topic, reading, liking, commenting, reporting a comment and voting. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aDynamicIsPublished() {
        DynamicEditActivity editor = ForumTestSupport.openDynamicEditor(mHost);

        ((EditText) editor.findViewById(R.id.edit_content)).setText("Lost keys near gate 2");
        editor.findViewById(R.id.btn_done).performClick();
        LogonTestHelper.waitUntil(editor::isFinishing);

        JsonObject post = CommunityStandIn.find("posts", "content", "Lost keys near gate 2");
        assertNotNull(post);
        assertEquals(2, post.get("type").getAsInt());
        assertFalse(post.get("draft").getAsBoolean());
    }

    @Test
    public void aVoteIsPublished() {
        VoteEditActivity.Companion.actionActivity(mHost);
        VoteEditActivity editor = Robolectric.buildActivity(VoteEditActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();

        ((EditText) editor.findViewById(R.id.edit_title)).setText("Summer party day");
        ViewGroup options = editor.findViewById(R.id.ll_content);
        ForumTestSupport.editTexts(options).get(0).setText("Saturday");
        ForumTestSupport.editTexts(options).get(1).setText("Sunday");
        ForumTestSupport.pickNextYear(editor, R.id.ll_date_picker);
        editor.findViewById(R.id.btn_done).performClick();
        LogonTestHelper.waitUntil(editor::isFinishing);

        JsonObject vote = CommunityStandIn.find("posts", "title", "Summer party day");
        assertNotNull(vote);
        JsonArray items = vote.getAsJsonArray("items");
        assertEquals(2, items.size());
        assertEquals("Sunday", items.get(1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aTopicIsChosenForAPost() {
        TopicChooseActivity.Companion.actionForResultActivity(mHost, 1001);
        Intent intent = shadowOf(mHost).getNextStartedActivityForResult().intent;
        TopicChooseActivity chooser = Robolectric.buildActivity(TopicChooseActivity.class, intent).setup().get();
        RecyclerView hot = chooser.findViewById(R.id.rv_hot_topic);
        LogonTestHelper.waitUntil(() -> hot.getAdapter().getItemCount() == 3 && hot.getChildCount() > 0);

        hot.getChildAt(0).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // the result's extra key is one of the hidden strings (StringFog hands it back as it is)
        String json = shadowOf(chooser).getResultIntent().getStringExtra("LhofJQo4FQ==");
        assertEquals("Neighbourhood news", GsonHelper.fromJson(json, TopicVO.class).getName());
    }

    @Test
    public void aPostIsLikedAndCommented() {
        long postId = ForumTestSupport.publishDynamic(mHost, "Free sofa, come and get it");
        FragmentLaunch page = ForumTestSupport.openDetail(mHost, DynamicDetailFragment.class, postId);
        PostDetailBaseFragment detail = ForumTestSupport.detailOf(page);
        TextView content = page.findViewById(R.id.tv_post_content);
        // the reader sees the post and its (empty) comment list before writing one
        LogonTestHelper.waitUntil(() -> "Free sofa, come and get it".contentEquals(content.getText())
                && page.findViewById(R.id.tv_comment_empty).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.tv_post_like).performClick();
        LogonTestHelper.waitUntil(() -> page.<TextView>findViewById(R.id.tv_post_like).isSelected());
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("Still there?");
        page.findViewById(R.id.tv_comment_send).performClick();
        RecyclerView comments = page.findViewById(R.id.rv_comments);
        LogonTestHelper.waitUntil(() -> detail.mCommentPresent.getCommentCount() == 1);

        JsonObject post = CommunityStandIn.find("posts", "content", "Free sofa, come and get it");
        assertEquals(1, post.getAsJsonArray("likedBy").size());
        assertEquals("Still there?", post.getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void aCommentIsReported() {
        long postId = ForumTestSupport.publishDynamic(mHost, "Selling a bike");
        FragmentLaunch page = ForumTestSupport.openDetail(mHost, DynamicDetailFragment.class, postId);
        PostDetailBaseFragment detail = ForumTestSupport.detailOf(page);
        TextView content = page.findViewById(R.id.tv_post_content);
        // the reader sees the post and its (empty) comment list before writing one
        LogonTestHelper.waitUntil(() -> "Selling a bike".contentEquals(content.getText())
                && page.findViewById(R.id.tv_comment_empty).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("Send the money first");
        page.findViewById(R.id.tv_comment_send).performClick();
        RecyclerView comments = page.findViewById(R.id.rv_comments);
        LogonTestHelper.waitUntil(() -> detail.mCommentPresent.getCommentCount() == 1 && comments.getAdapter().getItemCount() == 1);
        // the list lays its row out as the screen's next frame would
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        comments.layout(0, 0, 1080, comments.getMeasuredHeight());

        // a long press on the comment offers its report
        comments.getChildAt(0).performLongClick();
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Report", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), opened.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, opened).setup().get();
        ListView reasons = report.findViewById(R.id.report_lv);
        // the list is as tall as its six rows, so each reason is a row to tap; the tapped one is marked (Fraud last)
        assertEquals(6, reasons.getChildCount());
        assertEquals(6 * reasons.getChildAt(0).getHeight() + 5 * reasons.getDividerHeight(), reasons.getHeight());
        for (int tapped : new int[] {0, 1, 2, 4, 5, 3}) {
            ForumTestSupport.pause();
            reasons.performItemClick(reasons.getChildAt(tapped), tapped, tapped);
            for (int i = 0; i < 6; i++) {
                assertEquals(i == tapped, reasons.getChildAt(i).findViewById(R.id.select_item_iv).getVisibility() == View.VISIBLE);
            }
        }
        ((EditText) report.findViewById(R.id.report_et_content)).setText("Asks for money");
        report.findViewById(R.id.report_button_confirm).performClick();
        LogonTestHelper.waitUntil(() -> CommunityStandIn.list("feedbacks").size() == 1);

        JsonObject feedback = CommunityStandIn.find("feedbacks", "content", "Asks for money");
        assertEquals((long) FeedbackContentCategoryTypeEnum.DEFRAUD.getCode(), feedback.get("contentCategory").getAsLong());
    }

    @Test
    public void aVoteIsCast() {
        long voteId = ForumTestSupport.publishVote(mHost, "Paint the fence", "Green", "White");
        FragmentLaunch page = ForumTestSupport.openDetail(mHost, VoteDetailFragment.class, voteId);
        ViewGroup options = page.findViewById(R.id.stub_object_data_vote_details_vote_item_layout);
        LogonTestHelper.waitUntil(() -> options.getChildCount() == 2);

        options.getChildAt(1).findViewById(R.id.topic_editer_vote_item_check).performClick();
        ForumTestSupport.pause();
        page.findViewById(R.id.stub_object_data_vote_details_submit).performClick();
        LogonTestHelper.waitUntil(() -> CommunityStandIn.find("posts", "title", "Paint the fence")
                .getAsJsonArray("items").get(1).getAsJsonObject().get("voteCount").getAsInt() == 1);

        // the page now shows the result rows
        LogonTestHelper.waitUntil(() -> options.getChildAt(0).findViewById(R.id.topic_editer_vote_item_number) != null);
    }

    @Test
    public void anEditedVoteKeepsItsStatus() {
        long voteId = ForumTestSupport.publishVote(mHost, "Paint the fence", "Green", "White");
        // the author ends the vote in its editor
        VoteEditActivity editor = openVoteEditor(voteId);
        AccountTestHelper.click(editor, R.id.ll_vote_status);
        AccountTestHelper.clickDialogRow(editor.getString(R.string.form_end));
        saveEditedVote(editor);
        assertEquals((int) VoteStatusEnum.END.getStatus(), CommunityStandIn.find("posts", "title", "Paint the fence").get("voteStatus").getAsInt());

        // later he changes only its title: the vote stays ended
        editor = openVoteEditor(voteId);
        ((EditText) editor.findViewById(R.id.edit_title)).setText("Paint the fence white");
        saveEditedVote(editor);

        assertEquals((int) VoteStatusEnum.END.getStatus(), CommunityStandIn.find("posts", "title", "Paint the fence white").get("voteStatus").getAsInt());
    }

    private VoteEditActivity openVoteEditor(long voteId) {
        VoteEditActivity.Companion.actionActivity(mHost, voteId, false);
        VoteEditActivity editor = Robolectric.buildActivity(VoteEditActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        EditText title = editor.findViewById(R.id.edit_title);
        LogonTestHelper.waitUntil(() -> title.getText().length() > 0);
        return editor;
    }

    private static void saveEditedVote(VoteEditActivity editor) {
        AccountTestHelper.click(editor, R.id.btn_done);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonTestHelper.waitUntil(editor::isFinishing);
    }

    /** A click that opens nothing: the rules and errors the forum's screens rest on. */
    @Test
    public void anEmptyDynamicIsNotSent() {
        DynamicEditActivity editor = ForumTestSupport.openDynamicEditor(mHost);

        editor.findViewById(R.id.btn_done).performClick();
        LogonTestHelper.waitUntil(() -> true);

        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, CommunityStandIn.list("posts").size());
    }

    @Test
    public void aVoteWithoutDeadlineIsNotSent() {
        VoteEditActivity.Companion.actionActivity(mHost);
        VoteEditActivity editor = Robolectric.buildActivity(VoteEditActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.edit_title)).setText("Summer party day");
        ViewGroup options = editor.findViewById(R.id.ll_content);
        ForumTestSupport.editTexts(options).get(0).setText("Saturday");
        ForumTestSupport.editTexts(options).get(1).setText("Sunday");

        editor.findViewById(R.id.btn_done).performClick();
        LogonTestHelper.waitUntil(() -> true);

        assertFalse(editor.isFinishing());
        assertEquals(0, CommunityStandIn.list("posts").size());
    }

    @Test
    public void aDeletedPostShowsTheServersError() {
        FragmentLaunch page = ForumTestSupport.openDetail(mHost, DynamicDetailFragment.class, 999L);
        PostDetailBaseFragment detail = ForumTestSupport.detailOf(page);

        LogonTestHelper.waitUntil(() -> detail.mProgress.getProgress() == com.taltevo.android.nirvana.base.UiProgress.PROGRESS_ERROR);
        assertTrue(ForumTestSupport.showsText(page.getWindow().getDecorView(), "The post no longer exists"));
    }
}
