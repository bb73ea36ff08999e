package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pictures (the IMAGE values of a form), scrolling sideways.
 */
public class PictureView extends BaseItemView {

    private final List<KeyValue> mValues = new ArrayList<>();
    private final HorizontalScrollView mView;
    private final LinearLayout mContainer;

    public PictureView(Context context, ArrayList<KeyValue> values, int position) {
        super(context);
        if (values != null) {
            mValues.addAll(values);
        }
        mView = new HorizontalScrollView(context);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mView.addView(mContainer);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(KeyValue value) {
        mValues.add(value);
        bindNoTitleData();
    }

    /** Shows the pictures without a title above them. */
    public void bindNoTitleData() {
        mContainer.removeAllViews();
        int size = DensityUtils.dp2px(mContext, 72);
        int margin = DensityUtils.dp2px(mContext, 8);
        for (KeyValue value : mValues) {
            if (value.getType() != KeyValueType.IMAGE) {
                continue;
            }
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            mContainer.addView(imageView, params);
            Glide.with(mContext).load(value.getValue()).placeholder(R.drawable.ph_icon).into(imageView);
        }
    }
}
