package com.taltevo.android.vendor.module.moment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.vendor.module.moment.utils.OAAssociateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.enterprisemoment.MomentAttachmentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentTagDTO;
import com.taltevo.officeauto.rest.enterprisemoment.PostMomentCommand;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentPostMomentRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.PostMomentRequest;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事圈发动态: writes a moment (text, pictures from the gallery, a tag of the circle), uploads its
 * pictures and posts it; the feed gets the posted moment back as JSON and shows it on top.
 */
public class OAAssociatesEditDynamicActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback {
    private static final int MAX_PICTURES = 9;
    private static final int REQUEST_PICTURES = 1;
    private static final int REQUEST_TAG = 2;

    private EditText mEtContent;
    private LinearLayout mLlPictures;
    private TextView mTvAddPicture;
    private TextView mTvTag;

    private long mOrganizationId;
    private long mAppId;
    private MomentTagDTO mTag;
    private final ArrayList<Image> mPictures = new ArrayList<>();
    private final List<MomentAttachmentDTO> mUploaded = new ArrayList<>();

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long appId) {
        Intent intent = new Intent(activity, OAAssociatesEditDynamicActivity.class);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("app_id", appId);
        activity.startActivityForResult(intent, requestCode);
    }

    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(android.view.View view) {
            if (view.getId() == R.id.tv_add_picture && mPictures.size() < MAX_PICTURES) {
                Intent intent = new Intent(OAAssociatesEditDynamicActivity.this, ImageChooserActivity.class);
                intent.putExtra(ImageChooserActivity.KEY_HIDDEN, MAX_PICTURES - mPictures.size());
                startActivityForResult(intent, REQUEST_PICTURES);
            } else if (view.getId() == R.id.tv_tag) {
                OAAssociatesFilterActivity.actionActivityForResult(OAAssociatesEditDynamicActivity.this, REQUEST_TAG,
                        mOrganizationId, mTag == null || mTag.getId() == null ? 0 : mTag.getId());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_edit_dynamic);
        mOrganizationId = getIntent().getLongExtra("organization_id", 0);
        mAppId = getIntent().getLongExtra("app_id", 0);
        setNavigationBar(findViewById(R.id.zl_navigation_bar));
        setTitle(R.string.oa_associates_new_moment);
        mEtContent = findViewById(R.id.et_content);
        mLlPictures = findViewById(R.id.ll_pictures);
        mTvAddPicture = findViewById(R.id.tv_add_picture);
        mTvTag = findViewById(R.id.tv_tag);
        mTvAddPicture.setOnClickListener(mildClickListener);
        mTvTag.setOnClickListener(mildClickListener);
        updateUI();
    }

    private void updateUI() {
        mTvAddPicture.setText(getString(R.string.oa_associates_add_pictures, mPictures.size(), MAX_PICTURES));
        mTvTag.setText(getString(R.string.oa_associates_tag, mTag == null || mTag.getId() == null || mTag.getId() == 0
                ? getString(R.string.oa_associates_no_tag) : mTag.getName()));
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        navigationBar.addTextMenuView(0, R.string.oa_associates_publish);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId != 0) {
            return super.onMenuClick(menuId);
        }
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim()) && mPictures.isEmpty()) {
            ToastManager.showToastShort(this, R.string.oa_associates_write_something);
            return true;
        }
        showProgress();
        mUploaded.clear();
        uploadNext();
        return true;
    }

    /** Uploads the pictures one after the other, then posts the moment. */
    private void uploadNext() {
        if (mUploaded.size() < mPictures.size()) {
            Image picture = mPictures.get(mUploaded.size());
            UploadRequest request = new UploadRequest(this, picture.urlPath, this);
            request.setNeedCompress(picture.needCompress);
            request.call();
            return;
        }
        PostMomentCommand command = new PostMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setAppId(mAppId);
        command.setTagId(mTag == null ? null : mTag.getId());
        command.setContent(mEtContent.getText().toString().trim());
        command.setAttachments(new ArrayList<>(mUploaded));
        PostMomentRequest request = new PostMomentRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onUploadComplete(UploadRequest uploadRequest, UploadRestResponse response) {
        MomentAttachmentDTO attachment = new MomentAttachmentDTO();
        attachment.setContentUri(response.getResponse().getUri());
        mUploaded.add(attachment);
        uploadNext();
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String errorMessage) {
        hideProgress();
        ToastManager.showToastShort(this, errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURES) {
            ArrayList<Image> images = data.getParcelableArrayListExtra(ImageChooserActivity.KEY_HIDDEN);
            if (images != null) {
                for (Image image : images) {
                    if (mPictures.size() < MAX_PICTURES) {
                        mPictures.add(image);
                        OAAssociateUtils.addPicture(mLlPictures, image.urlPath);
                    }
                }
            }
        } else if (requestCode == REQUEST_TAG) {
            mTag = GsonHelper.fromJson(data.getStringExtra(OAAssociateUtils.KEY_RESULT), MomentTagDTO.class);
        }
        updateUI();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        Intent data = new Intent();
        data.putExtra(OAAssociateUtils.KEY_RESULT,
                GsonHelper.toJson(((EnterprisemomentPostMomentRestResponse) response).getResponse()));
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
