package com.taltevo.android.vendor.module.notice;

import static com.taltevo.android.message.MessageTestHelper.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.server.OfficeEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.notice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.vendor.module.notice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.vendor.module.notice.utils.EnterpriseNoticeHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The enterprise notices: the list with its unread ones, a notice read in full, all marked read. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseNoticeTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static JsonObject notice(long id) {
        for (JsonElement notice : OfficeTestHelper.state().getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("id").getAsLong() == id) {
                return notice.getAsJsonObject();
            }
        }
        throw new AssertionError("no notice " + id);
    }

    private static boolean readBySeedUser(long id) {
        for (JsonElement uid : notice(id).getAsJsonArray("readBy")) {
            if (uid.getAsLong() == UserEndpoints.SEED_USER_ID) {
                return true;
            }
        }
        return false;
    }

    private static EnterpriseNoticeDetailActivity openNotice(MainActivity main, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringFog.decrypt(""), id);
        EnterpriseNoticeDetailActivity detail = OfficeTestHelper.open(main, EnterpriseNoticeDetailActivity.class,
                from -> EnterpriseNoticeDetailActivity.actionActivity(from, bundle));
        TextView title = detail.findViewById(R.id.tv_enterprise_notice_title);
        LogonTestHelper.waitUntil(() -> title.getText().length() > 0);
        return detail;
    }

    @Test
    public void theListShowsTheNoticesNewestFirstAndMarksAllRead() {
        MainActivity main = OfficeTestHelper.start();
        EnterpriseNoticeMainActivity list = OfficeTestHelper.open(main, EnterpriseNoticeMainActivity.class,
                from -> EnterpriseNoticeMainActivity.actionActivity(from, OfficeEndpoints.SEED_ORGANIZATION_ID));
        RecyclerView notices = list.findViewById(R.id.rv_enterprise_notice_list);
        LogonTestHelper.waitUntil(() -> notices.getAdapter().getItemCount() == 3 && notices.getChildCount() == 3);

        assertEquals("Salary review schedule", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, notices.getChildAt(2).findViewById(R.id.iv_unread).getVisibility());

        String markAllRead = list.getString(com.taltevo.android.R.string.mark_all_as_read);
        // shown, and enabled while some notice is unread
        LogonTestHelper.waitUntil(() -> findText(list.getNavigationBar(), markAllRead) != null
                && findText(list.getNavigationBar(), markAllRead).isEnabled());
        findText(list.getNavigationBar(), markAllRead).performClick();
        LogonTestHelper.waitUntil(() -> notices.getChildAt(2).findViewById(R.id.iv_unread).getVisibility() == View.INVISIBLE);
        assertTrue(readBySeedUser(OfficeEndpoints.SEED_NOTICE_TEXT_ID));
        assertTrue(readBySeedUser(OfficeEndpoints.SEED_NOTICE_SECRET_ID));
    }

    @Test
    public void aNoticeIsReadInFull() {
        MainActivity main = OfficeTestHelper.start();
        assertFalse(readBySeedUser(OfficeEndpoints.SEED_NOTICE_TEXT_ID));

        EnterpriseNoticeDetailActivity detail = openNotice(main, OfficeEndpoints.SEED_NOTICE_TEXT_ID);

        assertEquals("Office move on Friday", ((TextView) detail.findViewById(R.id.tv_enterprise_notice_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_enterprise_notice_content)).getText().toString().startsWith("The team moves"));
        assertTrue(readBySeedUser(OfficeEndpoints.SEED_NOTICE_TEXT_ID));
        // a public notice has no watermark
        assertNull(EnterpriseNoticeHelper.getWaterMarkText(detail.findViewById(R.id.linear_enterprise_notice_header_content)));
    }

    @Test
    public void aConfidentialNoticeCarriesTheReadersWatermark() {
        MainActivity main = OfficeTestHelper.start();
        EnterpriseNoticeDetailActivity detail = openNotice(main, OfficeEndpoints.SEED_NOTICE_SECRET_ID);

        View header = detail.findViewById(R.id.linear_enterprise_notice_header_content);
        LogonTestHelper.waitUntil(() -> EnterpriseNoticeHelper.getWaterMarkText(header) != null);
        assertEquals(UserEndpoints.SEED_NICK_NAME + " 0001", EnterpriseNoticeHelper.getWaterMarkText(header));
    }
}
