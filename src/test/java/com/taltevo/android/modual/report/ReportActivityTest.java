package com.taltevo.android.modual.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.server.CommunityStandIn;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.rest.user.FeedbackContentCategoryTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reporting a forum comment: the reason and text reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aCommentIsReported() {
        LogonTestHelper.logonSeededUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the forum's comment menu opens it
        ReportActivity.actionActivity(host, ReportConstant.FEEDBACK_TYPE_REPORT,
                ReportConstant.TARGET_TYPE_COMMUNITY_FORUM_COMMENT, 42L, "", null);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ListView reasons = report.findViewById(R.id.report_lv);
        reasons.performItemClick(reasons.getChildAt(3), 3, 3);
        ((EditText) report.findViewById(R.id.report_et_content)).setText("Asks for money");
        report.findViewById(R.id.report_button_confirm).performClick();
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        JsonObject feedback = CommunityStandIn.find("feedbacks", "content", "Asks for money");
        assertEquals((long) FeedbackContentCategoryTypeEnum.DEFRAUD.getCode(), feedback.get("contentCategory").getAsLong());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
