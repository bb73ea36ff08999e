package com.taltevo.android.scan.upload;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks files and uploads them to the content server, for a form or a web page. It gets a
 * {@link BusinessUploadInfo} (as JSON, extra {@link #KEY_UPLOAD_INFO}): the files uploaded already,
 * how many there may be, how large each may be. Each file picked is uploaded at once and listed;
 * a listed file can be removed. "Done" answers the list (as JSON, extra {@link #KEY_RESULT}).
 */
public class FileUploadBaseActivity extends AppCompatActivity {

    /** The BusinessUploadInfo, as JSON. */
    public static final String KEY_UPLOAD_INFO = StringFog.decrypt("");
    /** The uploaded files (a list of UploadFileInfo), as JSON. */
    public static final String KEY_RESULT = StringFog.decrypt("");
    private static final int REQUEST_PICK = 1;

    private BusinessUploadInfo mInfo;
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private LinearLayout mLayoutFiles;
    private TextView mBtnAdd;
    private int mUploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload);
        mInfo = GsonHelper.fromJson(getIntent().getStringExtra(KEY_UPLOAD_INFO), BusinessUploadInfo.class);
        if (mInfo == null) {
            mInfo = new BusinessUploadInfo();
        }
        if (mInfo.getInfos() != null) {
            mFiles.addAll(mInfo.getInfos());
        }
        TextView title = findViewById(R.id.tv_upload_title);
        if (!TextUtils.isEmpty(mInfo.getTitle())) {
            title.setText(mInfo.getTitle());
        }
        mLayoutFiles = findViewById(R.id.layout_upload_files);
        mBtnAdd = findViewById(R.id.btn_upload_add);
        mBtnAdd.setOnClickListener(v -> pick());
        findViewById(R.id.btn_upload_done).setOnClickListener(v -> done());
        showFiles();
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.account_upload_add)), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri uri) {
        if (isFull()) {
            return;
        }
        long size = -1;
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameColumn >= 0 && !cursor.isNull(nameColumn)) {
                    name = cursor.getString(nameColumn);
                }
                if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) {
                    size = cursor.getLong(sizeColumn);
                }
            }
        } catch (RuntimeException e) {
            // not a content provider's uri: the name comes from the path, the size from the file
        }
        if (size < 0 && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            size = new java.io.File(uri.getPath()).length();
        }
        if (mInfo.getLimitPerSize() != null && mInfo.getLimitPerSize() > 0 && size > mInfo.getLimitPerSize()) {
            ToastManager.showToastShort(this, getString(R.string.account_upload_too_large, Formatter.formatShortFileSize(this, mInfo.getLimitPerSize())));
            return;
        }
        UploadFileInfo info = new UploadFileInfo();
        info.setFileName(name);
        info.setSize(size < 0 ? null : size);
        PendingUpload callback = new PendingUpload(info);
        mUploading++;
        showFiles();
        new UploadRequest(this, uri.toString(), callback).call();
    }

    /** One file being uploaded: listed when the server has it. */
    private class PendingUpload implements UploadRestCallback {
        private final UploadFileInfo mFile;

        PendingUpload(UploadFileInfo file) {
            mFile = file;
        }

        @Override
        public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
            mUploading--;
            UploadedUri uploaded = response.getResponse();
            if (uploaded != null) {
                mFile.setUri(uploaded.getUri());
                mFile.setUrl(uploaded.getUrl());
                mFiles.add(mFile);
            }
            showFiles();
        }

        @Override
        public void onUploadFailed(UploadRequest request, String errorDescription) {
            mUploading--;
            ToastManager.showToastShort(FileUploadBaseActivity.this, R.string.upload_failed);
            showFiles();
        }
    }

    private boolean isFull() {
        return mInfo.getLimitCount() != null && mFiles.size() + mUploading >= mInfo.getLimitCount();
    }

    private void showFiles() {
        mLayoutFiles.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (UploadFileInfo file : new ArrayList<>(mFiles)) {
            View row = inflater.inflate(R.layout.item_file_upload, mLayoutFiles, false);
            ((TextView) row.findViewById(R.id.tv_file_name)).setText(file.getFileName());
            ((TextView) row.findViewById(R.id.tv_file_size)).setText(file.getSize() == null ? ""
                    : Formatter.formatShortFileSize(this, file.getSize()));
            row.findViewById(R.id.btn_file_remove).setOnClickListener(v -> {
                mFiles.remove(file);
                showFiles();
            });
            mLayoutFiles.addView(row);
        }
        mBtnAdd.setEnabled(!isFull());
    }

    /** The files uploaded so far. */
    public List<UploadFileInfo> getFiles() {
        return new ArrayList<>(mFiles);
    }

    private void done() {
        if (mUploading > 0) {
            ToastManager.showToastShort(this, R.string.account_upload_wait);
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_RESULT, GsonHelper.toJson(mFiles));
        setResult(RESULT_OK, data);
        finish();
    }
}
