package com.taltevo.android.vendor.modual.task.view;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.issues.IssueFileValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files block of the create-task form: the files attached (name and size, each removable) and
 * "add file", which opens the system's document picker (request code {@value #REQUEST_CODE_DOC};
 * the host hands the answer to {@link #onActivityResult}). A picked file is uploaded at once and
 * listed when the server has it.
 */
public class CreateTaskFileUploadView extends BaseCreateTaskView {

    private static final int REQUEST_CODE_DOC = 2;

    private View mRoot;
    private LinearLayout mLayoutFiles;
    private TextView mTvUploading;
    private final List<IssueFileValue> mFiles = new ArrayList<>();
    private int mUploading;
    private boolean mDestroyed;

    public CreateTaskFileUploadView(Fragment fragment, ViewGroup parentView) {
        super(fragment, parentView);
    }

    @Override
    public View createView() {
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.task_create_component_file, mParent, false);
        mLayoutFiles = mRoot.findViewById(R.id.layout_file_list);
        mTvUploading = mRoot.findViewById(R.id.tv_uploading);
        mRoot.findViewById(R.id.btn_add_file).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_CODE_DOC);
            }
        });
        updateList();
        return mRoot;
    }

    /** The document picker's answer. */
    public void onActivityResult(Intent data) {
        if (data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        IssueFileValue file = new IssueFileValue();
        file.setFileName(uri.getLastPathSegment());
        long size = -1;
        try (Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameColumn >= 0 && !cursor.isNull(nameColumn)) {
                    file.setFileName(cursor.getString(nameColumn));
                }
                if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) {
                    size = cursor.getLong(sizeColumn);
                }
            }
        } catch (RuntimeException e) {
            // not a content provider's uri: the name comes from the path, the size from the file
        }
        if (size < 0 && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            size = new File(uri.getPath()).length();
        }
        file.setSize(size < 0 ? null : size);
        mUploading++;
        updateList();
        new UploadRequest(getContext(), uri.toString(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                mUploading--;
                if (response != null && response.getResponse() != null) {
                    file.setUri(response.getResponse().getUri());
                    file.setUrl(response.getResponse().getUrl());
                    mFiles.add(file);
                } else if (!mDestroyed) {
                    ToastManager.showToastShort(getContext(), R.string.upload_failed);
                }
                updateList();
            }

            @Override
            public void onUploadFailed(UploadRequest request, String message) {
                mUploading--;
                if (!mDestroyed) {
                    ToastManager.showToastShort(getContext(), R.string.upload_failed);
                }
                updateList();
            }
        }).call();
    }

    public void setFileValues(List<IssueFileValue> files) {
        mFiles.clear();
        if (files != null) {
            mFiles.addAll(files);
        }
        updateList();
    }

    public List<IssueFileValue> getInput() {
        return new ArrayList<>(mFiles);
    }

    private void updateList() {
        if (mRoot == null || mDestroyed) {
            return;
        }
        mTvUploading.setVisibility(mUploading > 0 ? View.VISIBLE : View.GONE);
        mLayoutFiles.removeAllViews();
        for (int i = 0; i < mFiles.size(); i++) {
            final IssueFileValue file = mFiles.get(i);
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_task_create_file, mLayoutFiles, false);
            ((TextView) row.findViewById(R.id.tv_file_name)).setText(file.getFileName());
            ((TextView) row.findViewById(R.id.tv_file_size)).setText(
                    file.getSize() == null ? "" : Formatter.formatFileSize(getContext(), file.getSize()));
            row.findViewById(R.id.iv_delete).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    mFiles.remove(file);
                    updateList();
                }
            });
            mLayoutFiles.addView(row);
        }
    }

    @Override
    public void onDestroy() {
        mDestroyed = true;
    }
}
