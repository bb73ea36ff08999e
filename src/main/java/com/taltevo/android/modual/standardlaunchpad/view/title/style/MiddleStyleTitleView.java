/*
 * Builds a centred section header from a TitleModel. The constructor inflates a title row and a
 * separate footer row, fills the title and subtitle, and sets view-more visibility and title size
 * from model codes. One click handler is shared by the two view-more texts. After layout, a
 * one-shot pre-draw hook gives the title block equal left and right margins matching the inline
 * view-more width, so the title stays centred without running under it.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

/**
 * 居中标题
 */
public class MiddleStyleTitleView extends BaseTitleView {

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private View mLayoutTitle;
    private TextView mTvViewMore;
    private TextView mTvFooterViewMore;

    public MiddleStyleTitleView(TitleModel titleModel, LayoutInflater layoutInflater) {
        super(titleModel, layoutInflater);
        init();
    }

    @Override
    public void setFooterTextColor(int color) {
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
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_center_style, null, false);
        mLayoutTitle = mTitleView.findViewById(R.id.layout_title);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(mTitleModel.title);
        mTvSubTitle = (TextView) mTitleView.findViewById(R.id.tv_sub_title);
        mTvSubTitle.setText(mTitleModel.subTitle);
        mTvViewMore = (TextView) mTitleView.findViewById(R.id.tv_view_more);
        mFooterView = mLayoutInflater.inflate(R.layout.launchpad_footer,null,false);
        mTvFooterViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);

        if (Utils.isNullString(mTitleModel.subTitle)){
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
        }

        // moreLocation 1 puts view-more in the footer, 2 puts it inline in the title row, and any
        // other value or a clear moreFlag hides both.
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

        // Medium is preset for titleSize values outside 1 to 3; e.g. 3 picks large. The pixel
        // value is later applied with the PX unit so it is not scaled twice.
        float textSize = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
        switch (mTitleModel.titleSize){
            case 1:
                textSize = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_small);
                break;
            case 2:
                textSize = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_medium);
                break;
            case 3:
                textSize = TaltevoApp.getContext().getResources().getDimensionPixelSize(R.dimen.launchpad_title_size_large);
                break;
        }
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        mTvViewMore.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on the first pass, so the margins are computed once; later changes to
                // the view-more width, such as new text, do not update them.
                mTvViewMore.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutTitle.getLayoutParams();
                int distance = 0;
                // A view-more that has not been laid out, as when it is GONE, reports width 0 and
                // leaves both margins at 0, so the title centres across the full row.
                if (mTvViewMore.getWidth() != 0) {
                    // Example: a 100 px view-more plus 12 dp at density 2.0 (24 px) gives 124 px
                    // on each side.
                    distance = mTvViewMore.getWidth() + DensityUtils.dp2px(mTvViewMore.getContext(), 12);
                }
                // Using the same value on both sides keeps the title block centred while clearing
                // the view-more on its side.
                params.rightMargin = distance;
                params.leftMargin = distance;
                mLayoutTitle.setLayoutParams(params);
                // Returning true lets this draw go ahead; setLayoutParams requests a new layout
                // that applies the margins.
                return true;
            }
        });
        initListener();
    }

    private void initListener(){
        mTvViewMore.setOnClickListener(mildClickListener);
        mTvFooterViewMore.setOnClickListener(mildClickListener);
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
