package com.taltevo.android.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.fragment.AccountFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The profile editor, opened from the "me" tab's header: nickname (with the text editor) and gender. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileEditorActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private AccountFragment mMe;

    private MyProfileEditorActivity open() {
        mMe = AccountTestHelper.openMeTab();
        TextView name = mMe.getView().findViewById(R.id.tv_name);
        assertEquals(UserEndpoints.SEED_NICK_NAME, name.getText().toString());
        AccountTestHelper.click(name);
        return AccountTestHelper.next(mMe.getActivity(), MyProfileEditorActivity.class);
    }

    /** Taps the nickname row and answers the text editor that opens. */
    private static TextEditorActivity editNickName(MyProfileEditorActivity editor, ShadowActivity.IntentForResult[] asked) {
        AccountTestHelper.click(editor, R.id.layout_nick_name);
        asked[0] = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(TextEditorActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(TextEditorActivity.class, asked[0].intent).setup().get();
    }

    @Test
    public void aNewNicknameIsStoredAndShownOnTheMeTab() {
        MyProfileEditorActivity editor = open();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];

        TextEditorActivity textEditor = editNickName(editor, asked);
        assertEquals(UserEndpoints.SEED_NICK_NAME, ((EditText) textEditor.findViewById(R.id.et_content)).getText().toString());
        ((EditText) textEditor.findViewById(R.id.et_content)).setText("Lin the Gardener");
        textEditor.save();
        assertTrue(textEditor.isFinishing());
        shadowOf(editor).receiveResult(asked[0].intent, shadowOf(textEditor).getResultCode(), shadowOf(textEditor).getResultIntent());
        LogonTestHelper.waitUntil(() -> "Lin the Gardener".equals(((TextView) editor.findViewById(R.id.tv_nick_name)).getText().toString()));

        assertEquals("Lin the Gardener|" + UserEndpoints.SEED_PHONE, AccountTestHelper.user(UserEndpoints.SEED_PHONE));
        assertEquals("Lin the Gardener", UserInfoCache.getUserInfo().getNickName());
        assertEquals("Lin the Gardener", ((TextView) mMe.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aNicknameLongerThanSixteenIsNotGivenBack() {
        MyProfileEditorActivity editor = open();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];

        TextEditorActivity textEditor = editNickName(editor, asked);
        ((EditText) textEditor.findViewById(R.id.et_content)).setText("A name far too long for it");
        textEditor.save();

        assertFalse(textEditor.isFinishing());
        assertEquals(UserEndpoints.SEED_NICK_NAME + "|" + UserEndpoints.SEED_PHONE, AccountTestHelper.user(UserEndpoints.SEED_PHONE));
    }

    @Test
    public void theGenderChosenInTheDialogIsStored() {
        MyProfileEditorActivity editor = open();

        AccountTestHelper.click(editor, R.id.layout_gender);
        AccountTestHelper.clickDialogRow(editor.getString(R.string.account_gender_female));
        LogonTestHelper.waitUntil(() -> editor.getString(R.string.account_gender_female)
                .equals(((TextView) editor.findViewById(R.id.tv_gender)).getText().toString()));

        assertEquals(Gender.FEMALE.getCode(), UserInfoCache.getUserInfo().getGender().byteValue());
    }

    @Test
    public void thePhoneAndTheRealNameStateAreShown() {
        MyProfileEditorActivity editor = open();

        assertEquals(UserEndpoints.SEED_PHONE, ((TextView) editor.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(editor.getString(R.string.account_real_name_done), ((TextView) editor.findViewById(R.id.tv_real_name)).getText().toString());
    }
}
