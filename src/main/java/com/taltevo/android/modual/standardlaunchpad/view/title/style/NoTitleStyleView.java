/*
 * Builds a header with no title, only a view-more entry, from a TitleModel. The constructor
 * inflates a title row, from which only the view-more text is used, and a separate footer row. It
 * shows at most one of the two, according to moreFlag and moreLocation, and wires both texts to
 * one handler that forwards to the inherited mOnClickListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 无标题，仅显示查看更多
 */
public class NoTitleStyleView extends BaseTitleView {

    private TextView mTvViewMore;
    private TextView mTvFooterViewMore;

    public NoTitleStyleView(TitleModel titleModel, LayoutInflater layoutInflater) {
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

    /**
     * Left empty because this style looks up no title text to colour.
     */
    @Override
    public void setTitleTextColor(int color) {

    }

    private void init(){
        mTitleView = mLayoutInflater.inflate(R.layout.launchpad_title_no_title_style, null, false);
        mTvViewMore = (TextView) mTitleView.findViewById(R.id.tv_view_more);
        mFooterView = mLayoutInflater.inflate(R.layout.launchpad_footer,null,false);
        mTvFooterViewMore = (TextView) mFooterView.findViewById(R.id.tv_view_more);

        // Here the whole title row is hidden rather than just its text. Location 1 shows only the
        // footer and 2 shows only the row. Any other value, or a clear moreFlag, hides both,
        // leaving this style blank.
        if (mTitleModel.moreFlag){
            switch (mTitleModel.moreLocation){
                case 1:
                    mFooterView.setVisibility(View.VISIBLE);
                    mTitleView.setVisibility(View.GONE);
                    break;
                case 2:
                    mFooterView.setVisibility(View.GONE);
                    mTitleView.setVisibility(View.VISIBLE);
                    break;
                default:
                    mFooterView.setVisibility(View.GONE);
                    mTitleView.setVisibility(View.GONE);
                    break;
            }
        } else {
            mFooterView.setVisibility(View.GONE);
            mTitleView.setVisibility(View.GONE);
        }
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
