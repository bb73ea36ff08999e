package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.sdk.widget.mildlistener.OAMildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.MyTaskUtil;
import com.taltevo.android.vendor.modual.workflow.event.FlowCaseStatusUpdatedEvent;
import com.taltevo.android.vendor.modual.workflow.fragment.RelocationGoodsListFragment;
import com.taltevo.android.vendor.modual.workflow.fragment.RelocationSimpleGoodsListActivity;
import com.taltevo.android.vendor.modual.workflow.independent.view.adapter.RelocationAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.relocation.AttachmentDescriptor;
import com.taltevo.customsp.rest.relocation.RelocationRequestDTO;
import com.taltevo.customsp.rest.relocation.RelocationRequestItemDTO;
import com.taltevo.customsp.rest.relocation.RelocationUploadType;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelocationInfoView extends BaseCaseInfoView {

    private ImageView mQRCode;
    private View mQRContainer;
    private Bitmap qrBitmap;
    private String mShareUrl;
    private TextView mTvShareQr;
    private TextView mTvApplyName;
    private TextView mTvApplyTime;
    private TextView mTvMoveTime;
    private TextView mTvCompanyName;
    private TextView mTvCompanyAddress;
    private LinearLayout mllReleaseTextGoods;
    private LinearLayout mllReleaseImageGoods;
    private TextView mTvTextGoodsList;
    private RecyclerView mRvList;
    private LinearLayout mllImageGoodsSum;
    private TextView mTvTextGoodsSum;
    private TextView mTvImageGoodsSum;
    private TextView mTvRequestNo;
    private TextView mTvPhone;
    private TextView mTvRemarks;
    private View mStatusBackground;
    private LinearLayout mllHead;
    private TextView mAddressTitle;

    private RelocationRequestDTO mRequestDTO;
    private String mFlowUserType;
    private RelocationAdapter mAdapter;
    private Context mContext;
    private final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private Long mFlowCaseId;

    public RelocationInfoView(Context context, Bundle bundle) {
        super(context, bundle);
        this.mContext = context;
        mFlowUserType = mBundle.getString(StringFog.decrypt(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlowCaseStatusUpdatedEvent(FlowCaseStatusUpdatedEvent event) {
        if (mFlowCaseId != null && mFlowCaseId == event.flowCaseId && mStatus != event.status) {
            mStatus = event.status;
            mStatusBackground.setBackgroundColor(MyTaskUtil.getFlowCaseStatusColor(mStatus));
            mQRContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_relocation_info, null);

            mQRContainer = mContainer.findViewById(R.id.rl_qr_container);
            mQRCode = (ImageView) mContainer.findViewById(R.id.img_qr);

            if (FlowUserType.PROCESSOR.getCode().equals(mFlowUserType) || !isProcess(mStatus)) {
                mQRContainer.setVisibility(View.GONE);
            }

            mTvShareQr = (TextView) mContainer.findViewById(R.id.tv_share_qr);

            mTvApplyName = (TextView) mContainer.findViewById(R.id.tv_apply_name);
            mTvApplyTime = (TextView) mContainer.findViewById(R.id.tv_apply_time);
            mTvMoveTime = (TextView) mContainer.findViewById(R.id.tv_move_time);
            mTvCompanyName = (TextView) mContainer.findViewById(R.id.tv_company_name);
            mTvCompanyAddress = (TextView) mContainer.findViewById(R.id.tv_company_address);

            mllReleaseTextGoods = (LinearLayout) mContainer.findViewById(R.id.ll_release_text_goods);
            mllReleaseImageGoods = (LinearLayout) mContainer.findViewById(R.id.ll_release_image_goods);
            mTvTextGoodsList = (TextView) mContainer.findViewById(R.id.tv_text_goods_list);
            mRvList = (RecyclerView) mContainer.findViewById(R.id.rv_list);

            mllImageGoodsSum = (LinearLayout) mContainer.findViewById(R.id.ll_image_goods_sum);
            mTvTextGoodsSum = (TextView) mContainer.findViewById(R.id.tv_goods_text_sum);
            mTvImageGoodsSum = (TextView) mContainer.findViewById(R.id.tv_image_goods_sum);

            mTvRequestNo = (TextView) mContainer.findViewById(R.id.tv_request_no);
            mTvPhone = (TextView) mContainer.findViewById(R.id.tv_phone);
            mTvRemarks = (TextView) mContainer.findViewById(R.id.tv_remarks);
            mStatusBackground = mContainer.findViewById(R.id.status_background);
            mllHead = (LinearLayout) mContainer.findViewById(R.id.ll_head_container);
            mAddressTitle = (TextView) mContainer.findViewById(R.id.tv_company_address_title);

            mllHead.measure(0, 0);
            ViewGroup.LayoutParams layoutParams = mStatusBackground.getLayoutParams();
            layoutParams.height = mllHead.getMeasuredHeight() / 2;
            mStatusBackground.setLayoutParams(layoutParams);
            mStatusBackground.setBackgroundColor(MyTaskUtil.getFlowCaseStatusColor(mStatus));


            Drawable drawable = TintUtils.tintDrawableRes(mContext, R.drawable.moving_out_detail_share_icon, R.color.sdk_color_theme);
            mTvShareQr.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            initListener();

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return mContainer;
    }

    private boolean isProcess(byte status) {
        if (status == FlowCaseStatus.FINISHED.getCode())
            return false;
        if (status == FlowCaseStatus.ABSORTED.getCode())
            return false;
        if (status == FlowCaseStatus.SUSPEND.getCode())
            return true;
        return true;
    }

    private void initListener() {
        mllReleaseTextGoods.setOnClickListener(mildClickListener);
        mllReleaseImageGoods.setOnClickListener(mildClickListener);
        mllImageGoodsSum.setOnClickListener(mildClickListener);
        mTvShareQr.setOnClickListener(mildClickListener);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private FragmentManager getFragmentManager() {
        if (mContext instanceof FragmentActivity) {
            return ((FragmentActivity) mContext).getSupportFragmentManager();
        }
        return null;
    }

    private OAMildClickListener mildClickListener = new OAMildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_release_text_goods) {
                RelocationSimpleGoodsListActivity.actionActivity(mContext, mRequestDTO);
            } else if (v.getId() == R.id.ll_release_image_goods || v.getId() == R.id.ll_image_goods_sum) {
                RelocationGoodsListFragment.actionActivity(mContext, mRequestDTO);
            } else if (v.getId() == R.id.tv_share_qr) {
                ShareBottomDialog dialog = ShareBottomDialog.newInstance((int) (mRequestDTO.getId() == null ? 0 : mRequestDTO.getId()), null
                        , mContext.getString(R.string.relocation_share_title), mContext.getString(R.string.relocation_share_content), mShareUrl, "");
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    dialog.show(fragmentManager, StringFog.decrypt(""));
                }
            }
        }
    };

    @Override
    public void bindData(Object object, GeneralFormValueDTO imgValue) {
        if (mContainer == null) {
            getView();
        }

        if (object == null) {
            return;
        }

        String customObject = null;
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) object;
            customObject = flowCaseBriefDTO.getCustomObject();
            mFlowCaseId = flowCaseBriefDTO.getId();
        } else {
            FlowCaseDetailDTOV2 flowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) object;
            customObject = flowCaseDetailDTOV2.getCustomObject();
            mFlowCaseId = flowCaseDetailDTOV2.getId();
        }

        mQRContainer.setVisibility(View.GONE);

        if (!Utils.isNullString(customObject)) {
            mRequestDTO = GsonHelper.fromJson(customObject, RelocationRequestDTO.class);
            if (!FlowUserType.PROCESSOR.getCode().equals(mFlowUserType) && isProcess(mStatus)) {
                String qrCodeUrl = mRequestDTO.getQrCodeUrl();
                mShareUrl = mRequestDTO.getShareUrl();
                if (!Utils.isNullString(qrCodeUrl)) {
                    //生成二维码
                    qrBitmap = Encoder.createQRCodeBitmap(qrCodeUrl, mContext, false);
                    if (mQRCode != null && qrBitmap != null) {
                        mQRCode.setImageBitmap(qrBitmap);
                        mQRContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            String defaultStr = mContext.getString(R.string.none);
            String requestorName = TextUtils.isEmpty(mRequestDTO.getRequestorName()) ? defaultStr : mRequestDTO.getRequestorName();
            Timestamp createTime = mRequestDTO.getCreateTime();
            Timestamp relocationDate = mRequestDTO.getRelocationDate();
            String requestorEnterpriseName = TextUtils.isEmpty(mRequestDTO.getRequestorEnterpriseName()) ? defaultStr : mRequestDTO.getRequestorEnterpriseName();
            String requestorEnterpriseAddress = TextUtils.isEmpty(mRequestDTO.getRequestorEnterpriseAddress()) ? defaultStr : mRequestDTO.getRequestorEnterpriseAddress();
            String requestNo = TextUtils.isEmpty(mRequestDTO.getRequestNo()) ? defaultStr : mRequestDTO.getRequestNo();
            String contactPhone = TextUtils.isEmpty(mRequestDTO.getContactPhone()) ? defaultStr : mRequestDTO.getContactPhone();
            final String remark = TextUtils.isEmpty(mRequestDTO.getRemark()) ? StringFog.decrypt("") : mRequestDTO.getRemark();
            final Long buildingNumber = mRequestDTO.getRequestorEnterpriseId();
            String applyTime = createTime != null ? mContext.getString(R.string.view_relocation_info_text_6, SIMPLE_DATE_FORMAT.format(createTime)) : defaultStr;
            String moveTime = relocationDate != null ? DATE_FORMAT.format(relocationDate) : defaultStr;

            mTvApplyName.setText(requestorName);
            mTvApplyTime.setText(applyTime);
            mTvMoveTime.setText(moveTime);
            mTvCompanyName.setText(requestorEnterpriseName);
            mTvCompanyAddress.setText(requestorEnterpriseAddress);

            final List<RelocationRequestItemDTO> itemList = mRequestDTO.getItems();
            final int itemListSum = getSize(itemList);
            if (itemListSum == 0) {
                mllReleaseTextGoods.setVisibility(View.GONE);
                mllReleaseImageGoods.setVisibility(View.GONE);
            } else {
                if (mRequestDTO.getUploadType() == null || mRequestDTO.getUploadType() == RelocationUploadType.STANDARD.getCode()) {
                    mllReleaseTextGoods.setVisibility(View.GONE);
                    mllReleaseImageGoods.setVisibility(View.VISIBLE);

                    mAdapter = new RelocationAdapter();
                    mRvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    mRvList.setAdapter(mAdapter);
                    mAdapter.setList(itemList);
                    mAdapter.setOnItemClickListener((item, position) -> {
                        List<RelocationRequestItemDTO> goodsList = mAdapter.getList();
                        ArrayList<Image> images = new ArrayList<>();
                        int index = 0;
                        if (CollectionUtils.isNotEmpty(goodsList)) {
                            Image image;
                            for (RelocationRequestItemDTO goodItem : goodsList) {
                                image = new Image();
                                image.fileName = goodItem.getItemName();
                                image.index = index++;
                                AttachmentDescriptor attachment = goodItem.getAttachment();
                                if (attachment != null && !TextUtils.isEmpty(attachment.getContentUrl())) {
                                    image.urlPath = attachment.getContentUrl();
                                }
                                images.add(image);
                            }
                        }
                        AlbumPreviewActivity.activeActivity(mContext, images, position);
                    });


                    mTvImageGoodsSum.setText(mContext.getString(R.string.relocation_goods_sum_format, itemListSum));
                } else {
                    mllReleaseTextGoods.setVisibility(View.VISIBLE);
                    mllReleaseImageGoods.setVisibility(View.GONE);
                    List<String> itemNameList = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        itemNameList.add(itemList.get(i).getItemName());
                    }
                    mTvTextGoodsList.setText(TextUtils.join(StringFog.decrypt(""), itemNameList));
                    mTvTextGoodsSum.setText(mContext.getString(R.string.relocation_goods_sum_format, itemListSum));
                }
            }
            mTvRequestNo.setText(mContext.getString(R.string.relocation_apply_oder_number, requestNo));
            mTvPhone.setText(contactPhone);
            mTvRemarks.setText(remark);

            if (buildingNumber != null && buildingNumber > 0) {
                mAddressTitle.setText(R.string.relocation_company_address);
            } else {
                mAddressTitle.setText(R.string.relocation_building_number);
            }
        }
    }

    private int getSize(List<RelocationRequestItemDTO> itemList) {
        int size = 0;
        if (CollectionUtils.isNotEmpty(itemList)) {
            for (RelocationRequestItemDTO item : itemList) {
                Integer itemQuantity = item.getItemQuantity();
                size += (itemQuantity == null ? 0 : itemQuantity);
            }
        }
        return size;
    }
}
