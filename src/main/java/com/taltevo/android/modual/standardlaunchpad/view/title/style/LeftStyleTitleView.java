/*
 * Builds a left-aligned section header from a TitleModel. The constructor inflates a title row and
 * a separate footer row, then fills the title, subtitle and icon. Numeric codes in the model
 * choose which leading image and which view-more text is visible. Both view-more texts share one
 * click handler that forwards to the inherited mOnClickListener, and the two colour setters
 * restyle the texts afterwards.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * 靠左标题
 */
public class LeftStyleTitleView extends BaseTitleView {

    private ImageView mIvLeft;
    private NetworkImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvViewMore;
    /**
     * The footer's own view-more text, separate from mTvViewMore in the title row; moreLocation
     * decides which of the two is visible.
     */
    private TextView mTvFooterViewMore;

    public LeftStyleTitleView(TitleModel titleModel, LayoutInflater layoutInflater) {
        super(titleModel, layoutInflater);
        // Field initializers run before this body, so mildClickListener is already assigned when
        // init() reaches initListener().
        init();
    }

    @Override
    public void setFooterTextColor(int color) {
        // The null checks skip a view that has not been looked up yet; the colour goes to both
        // view-more texts, whichever is visible.
        if (mTvViewMore != null){
            mTvViewMore.setTextColor(color);
        }
        if (mTvFooterViewMore != null){
            mTvFooterViewMore.setTextColor(color);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        if (mTvTitle != null){
            mTvTitle.setTextColor(color);
        }
    }

    private void init(){
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_left_style, null, false);
        mFooterView = mLayoutInflater.inflate(R.layout.launchpad_footer,null,false);
        mTvFooterViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);
        mIvLeft = (ImageView) mTitleView.findViewById(R.id.iv_left);
        TintUtils.tintViewBackground(mIvLeft, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
        mIvIcon = (NetworkImageView) mTitleView.findViewById(R.id.iv_icon);
        // The icon request is made whatever titleUriType holds; the switch below decides whether
        // the icon is actually shown.
        RequestManager.applyPortrait(mIvIcon, R.drawable.uikit_default_icon,mTitleModel.iconUrl);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(mTitleModel.title);
        mTvSubTitle = (TextView) mTitleView.findViewById(R.id.tv_sub_title);
        mTvSubTitle.setText(mTitleModel.subTitle);
        mTvViewMore = (TextView) mTitleView.findViewById(R.id.tv_view_more);
        // GONE rather than INVISIBLE, so a subtitle that Utils.isNullString flags takes no space
        // in the row.
        if (Utils.isNullString(mTitleModel.subTitle)){
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
        }

        // Type 2 shows only the tinted leading image, and type 3 shows only the network icon, and
        // only when iconUrl is not flagged by Utils.isNullString; any other value, e.g. 0, hides
        // both.
        switch (mTitleModel.titleUriType){
            case 2:
                mIvLeft.setVisibility(View.VISIBLE);
                mIvIcon.setVisibility(View.GONE);
                break;
            case 3:
                mIvLeft.setVisibility(View.GONE);
                if (Utils.isNullString(mTitleModel.iconUrl)){
                    mIvIcon.setVisibility(View.GONE);
                } else{
                    mIvIcon.setVisibility(View.VISIBLE);
                }
                break;
            default:
                mIvLeft.setVisibility(View.GONE);
                mIvIcon.setVisibility(View.GONE);
                break;
        }

        // With moreFlag set, moreLocation 1 shows the footer and hides the inline text, 2 does the
        // reverse, and any other value hides both; with moreFlag clear both are hidden whatever
        // moreLocation holds.
        if (mTitleModel.moreFlag){
            switch (mTitleModel.moreLocation){
                case 1:
                    mFooterView.setVisibility(View.VISIBLE);
                    mTvViewMore.setVisibility(View.GONE);
                    break;
                case 2:
                    mFooterView.setVisibility(View.GONE);
                    mTvViewMore.setVisibility(View.VISIBLE);
                    break;
                default:
                    mFooterView.setVisibility(View.GONE);
                    mTvViewMore.setVisibility(View.GONE);
                    break;
            }
        } else {
            mFooterView.setVisibility(View.GONE);
            mTvViewMore.setVisibility(View.GONE);
        }

        // Medium is preset so that a titleSize outside 1 to 3, e.g. 0, still gets a size; case 2
        // only restates it.
        float textSize = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
        switch (mTitleModel.titleSize){
            case 1:
                textSize = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_small);
                break;
            case 2:
                textSize = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
                break;
            case 3:
                textSize = TaltevoApp.getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_large);
                break;
        }
        // getDimensionPixelSize already returns pixels, so the unit is PX; the default SP unit
        // would scale the value again.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        initListener();
    }

    private void initListener(){
        mTvFooterViewMore.setOnClickListener(mildClickListener);
        mTvViewMore.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mOnClickListener != null){
                mOnClickListener.onViewMoreClicked();
            }
        }
    };

}
