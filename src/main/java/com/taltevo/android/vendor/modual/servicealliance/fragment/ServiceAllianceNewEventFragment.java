package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.FileListAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.yellowPage.YellowPageListServiceAllianceProvidersRestResponse;
import com.taltevo.customsp.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersResponse;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceProviderDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Deprecated
public class ServiceAllianceNewEventFragment extends BaseFragment {

    private static final String KEY_FLOW_CASE_ID = StringFog.decrypt("");

    private static final int REQUEST_CODE_TITLE_INPUT = 0;
    private static final int REQUEST_CODE_CONTENT_INPUT = 1;
    private static final int REQUEST_CODE_CHOOSE_PROVIDER = 2;
    private static final int REQUEST_CODE_UPLOAD_FILE = 3;

    private SubmitTextView mConfirmTv;
    private ListView mUploadItemListView;
    private FileListAdapter mFileListAdapter;
    private ServiceAllianceHandler mHandler;

    private TextView mTitleTv;
    private TextView mTimeTv;
    private EditText mParticipantEt;
    private RelativeLayout mRltEmail;
    private EditText mEmailEt;
    private EditText mAddressEt;
    private TextView mProviderTv;
    private TextView mContentTv;
    private View mSwitchDivider;
    private SwitchCompat mApplySwitch;
    private SwitchCompat mEmailSwitch;
    private TextView mUploadTv;

    private String mTitleStr;
    private String mContentStr;
    private long mTimeStamp;
    private long mChosedProviderId;
    private long mChosedProviderCustomerId;

    private List<UploadFileInfo> mUploadFileInfoList;
    private List<ServiceAllianceProviderDTO> mProviders;

    private long mFlowCaseId;

    public static void actionActivityForResult(Activity activity, long flowCaseId) {
        Bundle args = new Bundle();
        args.putString(StringFog.decrypt(""), StringFog.decrypt(""));
        args.putLong(KEY_FLOW_CASE_ID, flowCaseId);
        FragmentLaunch.launchForResult(activity, ServiceAllianceNewEventFragment.class.getName(), args, REQUEST_CODE_TITLE_INPUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_service_alliance_new_event, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
        initView();
        initListener();
        initData();
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String restErrorInfo) {
                onRequestError(request, errorCode, restErrorInfo);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

        };
    }

    private void parseArgument() {
        mFlowCaseId = getArguments().getLong(KEY_FLOW_CASE_ID);
    }

    private void initView() {
        mConfirmTv = (SubmitTextView) findViewById(R.id.new_event_confirm_tv);
        mUploadItemListView = (ListView) findViewById(R.id.new_event_accessory_item_list_view);
        mFileListAdapter = new FileListAdapter(getActivity(), new ArrayList<UploadFileInfo>(), true);
        mUploadItemListView.setAdapter(mFileListAdapter);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_service_alliance_new_event, null);
        mUploadItemListView.addHeaderView(headerView);

        mTitleTv = (TextView) headerView.findViewById(R.id.new_event_title_et);
        mTimeTv = (TextView) headerView.findViewById(R.id.new_event_time_tv);
        mParticipantEt = (EditText) headerView.findViewById(R.id.new_event_participant_et);
        mRltEmail = (RelativeLayout) headerView.findViewById(R.id.new_event_email_tip_rlt);
        mEmailEt = (EditText) headerView.findViewById(R.id.new_event_email_et);
        mAddressEt = (EditText) headerView.findViewById(R.id.new_event_address_et);
        mProviderTv = (TextView) headerView.findViewById(R.id.new_event_provider_et);
        mContentTv = (TextView) headerView.findViewById(R.id.new_event_content_et);
        mSwitchDivider = headerView.findViewById(R.id.new_event_divider_1);
        mApplySwitch = (SwitchCompat) headerView.findViewById(R.id.new_event_apply_switch);
        mEmailSwitch = (SwitchCompat) headerView.findViewById(R.id.new_event_email_switch);
        mUploadTv = (TextView) headerView.findViewById(R.id.new_event_upload_tv);
        setTitle(mActionBarTitle);
    }

    private void initListener() {
        mTitleTv.setOnClickListener(mMildClickListener);
        mTimeTv.setOnClickListener(mMildClickListener);
        mProviderTv.setOnClickListener(mMildClickListener);
        mContentTv.setOnClickListener(mMildClickListener);
        mUploadTv.setOnClickListener(mMildClickListener);
        mConfirmTv.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        mTimeStamp = System.currentTimeMillis();
        mTimeTv.setText(DateUtils.changeDate2StringDateTime(new Date(mTimeStamp)));
        mEmailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRltEmail.setVisibility(View.VISIBLE);
            } else {
                mRltEmail.setVisibility(View.GONE);
            }
        });
    }

    private void doApply() {
        if (Utils.isNullString(mTitleStr)) {
            ToastManager.showToastShort(getActivity(), StringFog.decrypt(""));
            return;
        }
        String partnerStr = mParticipantEt.getText().toString().trim();
        if (Utils.isNullString(partnerStr)) {
            ToastManager.showToastShort(getActivity(), StringFog.decrypt(""));
            return;
        }
        if (Utils.isNullString(mContentStr)) {
            ToastManager.showToastShort(getActivity(), StringFog.decrypt(""));
            return;
        }
        if (mEmailSwitch.isChecked()) {
            String email = mEmailEt.getText().toString().trim();
            if (!Utils.isNullString(email)) {
                if (!ValidatorUtil.isEmail(email)) {
                    ToastManager.showToastShort(getActivity(), R.string.info_editor_email_error);
                    return;
                }
            }
        }

        new AlertDialog.Builder(getActivity()).setMessage(StringFog.decrypt("")).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, (dialog, which) -> {

            ServiceAllianceProviderDTO dto = null;
            if (mProviders != null && mProviders.size() > 0) {
                for (ServiceAllianceProviderDTO dto1 : mProviders) {
                    if (dto1 == null) {
                        continue;
                    }
                    if (dto1.getCustomerId().equals(mChosedProviderCustomerId)) {
                        dto = dto1;
                    }
                }
            }

            Long communityId = null;
            String communityName = null;
            Long ownerId = null;
            if (dto != null) {
                communityId = dto.getId();
                communityName = dto.getName();
                ownerId = dto.getCustomerId();
            }

            List<ExtraEventAttachmentDTO> files = null;
            if (mUploadFileInfoList != null && mUploadFileInfoList.size() > 0) {
                files = new ArrayList<>();
                for (UploadFileInfo info : mUploadFileInfoList) {
                    ExtraEventAttachmentDTO attachmentDTO = new ExtraEventAttachmentDTO();
                    attachmentDTO.setFileType(FileUtils.getExtension(info.getFileName()));
                    attachmentDTO.setFileUri(info.getUri());
                    attachmentDTO.setFileUrl(info.getUrl());
                    attachmentDTO.setFileName(info.getFileName());
                    attachmentDTO.setFileSize(info.getSize());
                    files.add(attachmentDTO);
                }
            }

            mConfirmTv.updateState(2);
            mHandler.applyExtraAllianceEvent(mFlowCaseId, mTitleStr, mTimeStamp, partnerStr, mAddressEt.getText().toString().trim(), mContentStr, communityName, communityId, ownerId, mApplySwitch.isChecked() ? (byte) 1 : (byte) 0, mEmailSwitch.isChecked() ? (byte) 1 : (byte) 0, mEmailEt.getText().toString().trim(), files);
        }).create().show();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.new_event_title_et) {
                Intent intent = DefaultMultiLineInputFragment.buildIntent(getActivity(), StringFog.decrypt(""), Integer.MAX_VALUE, StringFog.decrypt(""), mTitleStr, true);
                startActivityForResult(intent, REQUEST_CODE_TITLE_INPUT);
            } else if (v.getId() == R.id.new_event_time_tv) {
                if (mTimeStamp == 0) {
                    mTimeStamp = Calendar.getInstance().getTimeInMillis();
                }

                final TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
                dialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                    @Override
                    public boolean onConfirm(String timestamp, long millisecond) {
                        mTimeStamp = millisecond;
                        mTimeTv.setText(DateUtils.changeDate2StringDateTime(new Date(mTimeStamp)));
                        return true;
                    }

                    @Override
                    public void onClear() {
                    }

                });
                dialog.setInitialPickerTime(mTimeStamp);
                dialog.show(getActivity());
                dialog.showClear(false);
            } else if (v.getId() == R.id.new_event_provider_et) {
                if (mProviders != null) {
                    goGetProviders();
                } else {
                    showDialog();
                    mHandler.getServiceAllianceProviders(mFlowCaseId);
                }
            } else if (v.getId() == R.id.new_event_content_et) {
                Intent intent = DefaultMultiLineInputFragment.buildIntent(getActivity(), StringFog.decrypt(""), Integer.MAX_VALUE, StringFog.decrypt(""), mContentStr, true);
                startActivityForResult(intent, REQUEST_CODE_CONTENT_INPUT);
            } else if (v.getId() == R.id.new_event_upload_tv) {
                BusinessUploadInfo businessUploadInfo = new BusinessUploadInfo();
                businessUploadInfo.setTitle(StringFog.decrypt(""));
                businessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);

                Intent exdensionIntent = new Intent(getActivity(), FileUploadActivity.class);
                exdensionIntent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(businessUploadInfo));
                startActivityForResult(exdensionIntent, REQUEST_CODE_UPLOAD_FILE);
            } else if (v.getId() == R.id.new_event_confirm_tv) {
                doApply();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TITLE_INPUT:
                    if (data != null) {
                        String title = data.getStringExtra(StringFog.decrypt(""));
                        mTitleTv.setText(title);
                        mTitleStr = title;
                    }
                    break;
                case REQUEST_CODE_CONTENT_INPUT:
                    if (data != null) {
                        String content = data.getStringExtra(StringFog.decrypt(""));
                        if (Utils.isNullString(content)) {
                            mContentTv.setText(null);
                            mContentStr = "";
                        } else {
                            mContentTv.setText(StringFog.decrypt(""));
                            mContentStr = content;
                        }
                    }
                    break;
                case REQUEST_CODE_CHOOSE_PROVIDER:
                    if (data != null) {
                        mChosedProviderId = data.getLongExtra(StringFog.decrypt(""), 0);
                        mChosedProviderCustomerId = data.getLongExtra(StringFog.decrypt(""), 0);
                        String name = data.getStringExtra(StringFog.decrypt(""));
                        mProviderTv.setText(name);

                        String email = data.getStringExtra(StringFog.decrypt(""));
                        mEmailEt.setText(email);
                    }
                    break;
                case REQUEST_CODE_UPLOAD_FILE:
                    if (data == null) {
                        break;
                    }

                    String resultList = data.getStringExtra(StringFog.decrypt(""));
                    if (!Utils.isNullString(resultList)) {
                        mUploadFileInfoList = GsonHelper.newGson().fromJson(resultList, new TypeToken<ArrayList<UploadFileInfo>>() {
                        }.getType());
                        mFileListAdapter.updateUploadFiles(mUploadFileInfoList);
                    }

                    break;
            }
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase restResponse) {
        switch (request.getId()) {
            case 1002:
                hideDialog();
                YellowPageListServiceAllianceProvidersRestResponse response = (YellowPageListServiceAllianceProvidersRestResponse) restResponse;
                ListServiceAllianceProvidersResponse providersResponse = response.getResponse();
                if (providersResponse != null) {
                    mProviders = providersResponse.getProviders();
                    goGetProviders();
                }
                break;
            case 1003:
                mConfirmTv.updateState(1);
                hideDialog();
                ToastManager.show(getActivity(), StringFog.decrypt(""));
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            default:

                break;
        }
    }

    private void onRequestError(RestRequestBase request, int errorCode, String restErrorInfo) {
        switch (request.getId()) {
            case 1002:
                hideDialog();
                ToastManager.show(getActivity(), StringFog.decrypt(""));
                break;
            case 1003:
                mConfirmTv.updateState(1);
                hideDialog();
                ToastManager.show(getActivity(), StringFog.decrypt(""));
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(StringFog.decrypt(""));
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
		mProgressDialog.show();
    }

    private void hideDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void goGetProviders() {
        ArrayList<SimpleStringChooseFragment.Item> list = new ArrayList<>();
        if (mProviders != null) {
            for (ServiceAllianceProviderDTO dto : mProviders) {
                SimpleStringChooseFragment.Item item = new SimpleStringChooseFragment.Item();
                item.string = dto.getName();
                item.id = dto.getId();
                item.mail = dto.getMail();
                item.customerId = dto.getCustomerId();
                list.add(item);
            }
        }
        SimpleStringChooseFragment.actionActivity(ServiceAllianceNewEventFragment.this, StringFog.decrypt(""), StringFog.decrypt(""), list, REQUEST_CODE_CHOOSE_PROVIDER);
    }
}
