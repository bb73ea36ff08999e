package com.taltevo.android.vendor.modual.card.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taltevo.android.R;
import com.taltevo.android.databinding.ItemSmartCardLayoutBinding;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.rest.user.SmartCardHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the smart card: the user's card (its QR code of now, its bar code number and the
 * functions shown) and each standalone function's card (its own code). A refresh asks the page's
 * owner to fetch the config again; the test button gives the owner both codes to check.
 */
public class SmartCardAdapter extends RecyclerView.Adapter<SmartCardAdapter.ViewHolder> {

    /** What the page's owner does for the cards. */
    public interface ActivityCallback {
        void onRefresh();

        /** Check these codes with the server. */
        void test(String qrCode, String barCode);
    }

    private final Context mContext;
    private final List<CardModel> mCardModels = new ArrayList<>();
    private ActivityCallback mActivityCallback;
    private Boolean mSupportAccess;
    private Boolean mSupportPay;
    private int mCurrentIndex;
    private boolean mNeedRefreshAnim;
    private boolean mRefreshingData;

    public SmartCardAdapter(Context context) {
        mContext = context;
    }

    /** Whether the page shows door access (null: as the user's config says). */
    public SmartCardAdapter setSupportAccess(Boolean supportAccess) {
        mSupportAccess = supportAccess;
        return this;
    }

    /** Whether the page shows payment (null: as the user's config says). */
    public SmartCardAdapter setSupportPay(Boolean supportPay) {
        mSupportPay = supportPay;
        return this;
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        mActivityCallback = activityCallback;
    }

    public void setCardModels(List<CardModel> cardModels) {
        mCardModels.clear();
        if (cardModels != null) {
            mCardModels.addAll(cardModels);
        }
        notifyDataSetChanged();
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public void setNeedRefreshAnim(boolean needRefreshAnim) {
        mNeedRefreshAnim = needRefreshAnim;
    }

    public void setRefreshingData(boolean refreshingData) {
        mRefreshingData = refreshingData;
        if (!refreshingData) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mCardModels.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmartCardLayoutBinding binding = ItemSmartCardLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mCardModels.get(position));
    }

    private boolean isFunctionShown(SmartCardHandler handler) {
        Byte type = handler.getSmartCardType();
        if (type != null && type == CardPreferences.TYPE_ACCESS && mSupportAccess != null) {
            return mSupportAccess;
        }
        if (type != null && type == CardPreferences.TYPE_PAY && mSupportPay != null) {
            return mSupportPay;
        }
        return CardPreferences.isFunctionDisplayed(handler.getModuleId());
    }

    /** A QR code of the text, black on white. */
    private Bitmap qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSmartCardLayoutBinding mBinding;

        ViewHolder(ItemSmartCardLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(CardModel card) {
            mBinding.layoutContent.removeAllViews();
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            mBinding.layoutContent.addView(content);

            String qrCode;
            String barCode = null;
            if (card.getCardType() == 0) {
                mBinding.tvSmartTitle.setText(SmartCardUtils.getSmartCardName());
                List<SmartCardHandler> shown = new ArrayList<>();
                if (card.getSmartCardHandlers() != null) {
                    for (SmartCardHandler handler : card.getSmartCardHandlers()) {
                        if (handler != null && isFunctionShown(handler)) {
                            shown.add(handler);
                        }
                    }
                }
                qrCode = SmartCardUtils.getQrCode(card.getSmartCardKey(), shown);
                barCode = SmartCardUtils.getBarCode(card.getSmartCardKey());
                for (SmartCardHandler handler : shown) {
                    addText(content, handler.getTitle());
                }
            } else {
                mBinding.tvSmartTitle.setText(card.getStandaloneHandler().getTitle());
                qrCode = SmartCardUtils.getExtendQrCode(card.getStandaloneHandler());
            }

            if (qrCode == null) {
                addText(content, mContext.getString(R.string.smartcard_not_opened));
            } else {
                ImageView image = new ImageView(mContext);
                int size = DensityUtils.dp2px(mContext, 180f);
                image.setImageBitmap(qrCode(qrCode, size));
                image.setContentDescription(qrCode);
                content.addView(image, 0, new LinearLayout.LayoutParams(size, size));
                if (barCode != null) {
                    addText(content, barCode);
                }
            }

            mBinding.ivRefresh.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!mRefreshingData && mActivityCallback != null) {
                        mRefreshingData = true;
                        mActivityCallback.onRefresh();
                    }
                }
            });
            final String finalQrCode = qrCode;
            final String finalBarCode = barCode;
            mBinding.btnTest.setText(R.string.smartcard_verify_result);
            mBinding.btnTest.setVisibility(finalQrCode == null ? View.GONE : View.VISIBLE);
            mBinding.btnTest.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mActivityCallback != null) {
                        mActivityCallback.test(finalQrCode, finalBarCode);
                    }
                }
            });
            if (mNeedRefreshAnim) {
                mNeedRefreshAnim = false;
                mBinding.ivRefresh.animate().rotationBy(360f).setDuration(400).start();
            }
        }

        private void addText(LinearLayout content, String text) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextColor(Color.DKGRAY);
            view.setPadding(0, DensityUtils.dp2px(mContext, 6f), 0, 0);
            content.addView(view);
        }
    }
}
