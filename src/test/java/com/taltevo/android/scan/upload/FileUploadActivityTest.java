package com.taltevo.android.scan.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Picking and uploading files for a web page (the JS bridge's file picking opens the dialog). */
@RunWith(RobolectricTestRunner.class)
public class FileUploadActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static FileUploadDialogActivity open(int limitCount, int limitPerSize) {
        LogonTestHelper.logonSeededUser();
        BusinessUploadInfo info = new BusinessUploadInfo();
        info.setLimitCount(limitCount);
        info.setLimitPerSize(limitPerSize);
        info.setUploadType(UploadSupportType.ALL_TYPE.getType());
        info.setInfos(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileUploadDialogActivity.class);
        intent.putExtra(FileUploadBaseActivity.KEY_UPLOAD_INFO, GsonHelper.toJson(info));
        return Robolectric.buildActivity(FileUploadDialogActivity.class, intent).setup().get();
    }

    /** The user taps "add" and picks the file in the system's picker. */
    private static void pick(Activity activity, File file) {
        activity.findViewById(R.id.btn_upload_add).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File file(String name, int bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void aPickedFileIsUploadedAndGivenBackWithItsAddress() throws IOException {
        FileUploadDialogActivity activity = open(9, 1024 * 1024);
        LinearLayout files = activity.findViewById(R.id.layout_upload_files);

        pick(activity, file("minutes.pdf", 2048));
        LogonTestHelper.waitUntil(() -> files.getChildCount() == 1);
        activity.findViewById(R.id.btn_upload_done).performClick();

        assertTrue(activity.isFinishing());
        List<UploadFileInfo> result = GsonHelper.newGson().fromJson(
                shadowOf(activity).getResultIntent().getStringExtra(FileUploadBaseActivity.KEY_RESULT),
                new TypeToken<List<UploadFileInfo>>() {}.getType());
        assertEquals(1, result.size());
        assertEquals("minutes.pdf", result.get(0).getFileName());
        assertEquals(2048L, result.get(0).getSize().longValue());
        assertNotNull(result.get(0).getUrl());
    }

    @Test
    public void aFileLargerThanAllowedIsNotUploaded() throws IOException {
        FileUploadDialogActivity activity = open(9, 1024);

        pick(activity, file("scan.png", 4096));
        LogonTestHelper.waitUntil(() -> true);

        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout_upload_files)).getChildCount());
        assertTrue(activity.getFiles().isEmpty());
    }

    @Test
    public void noMoreFilesThanTheLimitCanBeAdded() throws IOException {
        FileUploadDialogActivity activity = open(1, 1024 * 1024);

        pick(activity, file("a.txt", 10));
        LogonTestHelper.waitUntil(() -> activity.getFiles().size() == 1);

        assertTrue(!activity.findViewById(R.id.btn_upload_add).isEnabled());
    }
}
