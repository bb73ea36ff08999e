package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.ImageViewPicker;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkConstants;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The step of a parking card application where a lot asks for documents (from AgreementActivity,
 * with the lot's sample pictures in the bundle): the samples, and the user's pictures of the
 * documents, at most one for each sample. Submitting uploads the pictures and sends the
 * application with their uris as its certificate; a sent application goes on to
 * UploadSuccessActivity and closes the application's screens.
 */
public class UploadLicenseActivity extends BaseFragmentActivity implements ImageViewPicker.Callback {

    private static final String KEY_FLOW_CASE_ID = "flow_case_id";

    private Intent intent;
    private ParkingLotDTO mParkingLotDTO;
    private ImageViewPicker mImageViewPicker;
    private SubmitMaterialButton mBtnSubmit;

    public static void actionActivity(Context context, Bundle bundle, Long flowCaseId) {
        Intent intent = new Intent(context, UploadLicenseActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flowCaseId != null) {
            intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_upload_license);
        setTitle(R.string.park_upload_license);
        intent = getIntent();
        mParkingLotDTO = GsonHelper.fromJson(intent.getStringExtra(StringFog.decrypt("")), ParkingLotDTO.class);
        List<String> samples = intent.getStringArrayListExtra(StringFog.decrypt(""));

        LinearLayout layoutSamples = findViewById(R.id.layout_samples);
        int size = (int) (76 * getResources().getDisplayMetrics().density);
        if (samples != null) {
            for (String url : samples) {
                ImageView sample = new ImageView(this);
                sample.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layoutSamples.addView(sample, new ViewGroup.LayoutParams(size, size));
                Glide.with(this).load(url).into(sample);
            }
        }
        layoutSamples.setVisibility(samples == null || samples.isEmpty() ? View.GONE : View.VISIBLE);

        mImageViewPicker = findViewById(R.id.image_view_picker);
        mImageViewPicker.setCallback(this);
        if (samples != null && !samples.isEmpty()) {
            mImageViewPicker.setAttachmentNumLimit(samples.size());
        }
        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mImageViewPicker.getAttachments().isEmpty()) {
                    ToastManager.showToastShort(UploadLicenseActivity.this, R.string.park_upload_license_none);
                    return;
                }
                mBtnSubmit.updateState(SubmitMaterialButton.STATE_SUBMITTING);
                mImageViewPicker.uploadImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImageViewPicker.onActivityResult_2(requestCode, resultCode, data);
    }

    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onUploading() {
    }

    @Override
    public void onUploadCompleted(ArrayList<AttachmentDTO> attachments) {
        StringBuilder certificateUri = new StringBuilder();
        for (AttachmentDTO attachment : attachments) {
            certificateUri.append(certificateUri.length() == 0 ? "" : ",").append(attachment.getContentUri());
        }
        Long parkingLotId = mParkingLotDTO == null ? null : mParkingLotDTO.getId();
        Long ownerId = mParkingLotDTO == null ? null : mParkingLotDTO.getOwnerId();
        mHandler.requestParkingCard(parkingLotId, intent.getStringExtra(StringFog.decrypt("")), intent.getByteExtra(StringFog.decrypt(""), ParkingPlateColor.BLUE.getCode()),
                intent.getStringExtra(StringFog.decrypt("")), intent.getLongExtra(StringFog.decrypt(""), 0L), intent.getStringExtra(StringFog.decrypt("")), intent.getStringExtra(StringFog.decrypt("")),
                intent.getStringExtra(StringFog.decrypt("")), intent.getStringExtra(StringFog.decrypt("")), intent.getLongExtra(StringFog.decrypt(""), 0L),
                intent.getStringExtra(StringFog.decrypt("")), serializableLong(StringFog.decrypt("")), intent.getStringExtra(StringFog.decrypt("")),
                serializableLong(StringFog.decrypt("")), certificateUri.toString(), "", ownerId, intent.getLongExtra(StringFog.decrypt(""), 0L), intent.getStringExtra(StringFog.decrypt("")));
    }

    /** A Long extra, or null when the key holds something else (hidden keys are shared). */
    private Long serializableLong(String key) {
        Object value = intent.getSerializableExtra(key);
        return value instanceof Long ? (Long) value : null;
    }

    @Override
    public void onUploadFailed() {
        mBtnSubmit.updateState(SubmitMaterialButton.STATE_IDLE);
    }

    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mBtnSubmit.updateState(SubmitMaterialButton.STATE_IDLE);
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            UploadSuccessActivity.actionActivity(UploadLicenseActivity.this, intent.getExtras(), 8,
                    ((ParkingRequestParkingCardRestResponse) response).getResponse().getFlowCaseId());
            LocalBroadcastManager.getInstance(UploadLicenseActivity.this).sendBroadcast(new Intent(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
            finish();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };
}
