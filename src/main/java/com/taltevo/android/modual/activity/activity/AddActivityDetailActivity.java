package com.taltevo.android.modual.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.activity.utils.Md5FileNameGenerator;
import com.taltevo.android.sdk.widget.ImageViewPicker;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AddActivityDetailActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    public static final String KEY_CONTENT = StringFog.decrypt("");
    public static final String KEY_ATTACHES = StringFog.decrypt("");
    private EditText mEditText;
    private ImageViewPicker mImageViewPicker;
    private List<AttachmentDTO> mAttachmentDTOs = new ArrayList<>();
    private ImageLoader mDetailImageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity_detail);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        mEditText = findViewById(R.id.et_edit_text);
        mImageViewPicker = findViewById(R.id.image_picker);
        mImageViewPicker.setTag(StringFog.decrypt(""));
        mImageViewPicker.setCallback(callback);
        Intent intent = getIntent();
        String content = intent.getStringExtra(KEY_CONTENT);
        String attachesJson = intent.getStringExtra(KEY_ATTACHES);

        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }

        if (!Utils.isNullString(attachesJson)) {
            mAttachmentDTOs = GsonHelper.fromJson(attachesJson, new TypeToken<List<AttachmentDTO>>() {
            }.getType());
            ArrayList<Image> images = new ArrayList<>();
            mDetailImageLoader = new ImageLoader(AddActivityDetailActivity.this, mAttachmentDTOs.size());
            for (int i = 0, size = mAttachmentDTOs.size(); i < size; i++) {
                AttachmentDTO attachmentDTO = mAttachmentDTOs.get(i);
                if (!TextUtils.isEmpty(attachmentDTO.getContentUrl())) {
                    String url = attachmentDTO.getContentUrl();
                    Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
                    String uri = md5FileNameGenerator.generate(url);

                    Image image = new Image(uri, attachmentDTO.getContentUrl());
                    images.add(image);
                    saveOutImage(mDetailImageLoader, url, uri, i);
                } else {
                    String url = attachmentDTO.getContentUri();
                    Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
                    String uri = md5FileNameGenerator.generate(url);

                    Image image = new Image(uri, attachmentDTO.getContentUri());
                    images.add(image);
                    saveOutImage(mDetailImageLoader, url, uri, i);
                }

            }
            mImageViewPicker.initImageList(images);
        }
    }

    private ImageViewPicker.Callback callback = new ImageViewPicker.Callback() {
        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            AddActivityDetailActivity.this.startActivityForResult(intent, requestCode);
        }

        @Override
        public void requestPermissions(int requestCode, String[] permissions) {
            AddActivityDetailActivity.this.requestPermissions(permissions, requestCode);
        }

        @Override
        public void showProgress(String message) {
            AddActivityDetailActivity.this.showProgress(message);
        }

        @Override
        public void hideProgress() {
            AddActivityDetailActivity.this.hideProgress();
        }

        @Override
        public void onUploading() {
            AddActivityDetailActivity.this.showProgress(getString(R.string.uploading));
        }

        @Override
        public void onUploadCompleted(ArrayList<AttachmentDTO> attachments) {

        }

        @Override
        public void onUploadFailed() {
            AddActivityDetailActivity.this.hideProgress();
            showWarningTopTip(R.string.upload_failed);
        }
    };

    private void saveOutImage(ImageLoader loader, final String url, final String uri, final int index) {
        showWaitingDialog();

        ThreadPool.Job job = (ThreadPool.Job<Integer>) jc -> {
            File file = FileManager.getTempFile(TaltevoApp.getContext(), uri + StringFog.decrypt(""));
            loader.saveOut(url, file.getAbsolutePath());
            synchronized (mAttachmentDTOs) {
                mAttachmentDTOs.get(index).setContentUri(file.getAbsolutePath());
                mImageViewPicker.getAttachments().get(index).setContentUri(file.getAbsolutePath());
            }
            return 1;
        };

        TaltevoApp.getThreadPool().submit(job, (ThreadPool.JobListener<Integer>) future -> hideProgressDialog(), true);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addTextMenuView(0, R.string.menu_edit_complete);
    }

    @Override
    public boolean onMenuClick(int position) {

        switch (position) {
            case 0:
                if (TextUtils.isEmpty(mEditText.getText().toString()) && CollectionUtils.isEmpty(mImageViewPicker.getAttachments())) {
                    ToastManager.show(this, R.string.activity_content_cannot_empty);
                    return false;
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_CONTENT, mEditText.getText().toString());
                intent.putExtra(KEY_ATTACHES, GsonHelper.toJson(mImageViewPicker.getAttachments()));
                setResult(RESULT_OK, intent);
                finish();
                return true;
        }

        return super.onMenuClick(position);
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Image picker request codes
            case 100:
            case 101:
            case 102:
                mImageViewPicker.onActivityResult_2(requestCode, resultCode, data);
                return;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        hideSoftKeyBoard();
        super.finish();
    }

    private void hideSoftKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringFog.decrypt(""));
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
