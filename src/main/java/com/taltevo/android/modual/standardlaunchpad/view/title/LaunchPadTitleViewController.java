/*
 * Turns an item group into a TitleModel, uses the group's title flag to pick a title-view class
 * from TitleStyleMapping, and builds that view by reflection. The title and footer getters and the
 * color setters delegate to the built view and do nothing, or return null, when none could be
 * built. A "view more" click from the title view goes through this controller to the listener
 * registered with setOnClickListener, if there is one.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.portal.TitleSize;

import java.lang.reflect.Constructor;

public class LaunchPadTitleViewController implements BaseTitleView.OnClickListener {
    private BaseTitleView mTitleView;
    private LayoutInflater mLayoutInflter;
    private ItemGroupDTO mItemGroupDTO;
    private TitleModel mTitleModel;

    private OnClickListener mOnClickListener;

    public LaunchPadTitleViewController(ItemGroupDTO itemGroupDTO, LayoutInflater layoutInflter) {
        mItemGroupDTO = itemGroupDTO;
        mLayoutInflter = layoutInflter;

        // With a null group no model is built, and init still runs and passes a null model to the
        // chosen view's constructor.
        if (null != itemGroupDTO) {
            TitleModel titleModel = new TitleModel();
            titleModel.title = mItemGroupDTO.getTitle();
            titleModel.subTitle = mItemGroupDTO.getSubTitle();
            titleModel.iconUrl = mItemGroupDTO.getTitleUrl();
            // A size code that fromCode cannot resolve falls back to MEDIUM, and the size then
            // maps to 1, 2 or 3, so MEDIUM becomes 2. With no size code at all, the model keeps
            // its default titleSize.
            if (null != mItemGroupDTO.getTitleSize()) {
                TitleSize titleSize = TitleSize.fromCode(mItemGroupDTO.getTitleSize());
                if (null == titleSize) {
                    titleSize = TitleSize.MEDIUM;
                }

                switch (titleSize){
                    case SMALL:
                        titleModel.titleSize = 1;
                        break;
                    case MEDIUM:
                        titleModel.titleSize = 2;
                        break;
                    case LARGE:
                        titleModel.titleSize = 3;
                        break;
                    default:
                        break;
                }
            }

            if (null != mItemGroupDTO.getMoreLocation()) {
                titleModel.moreLocation = mItemGroupDTO.getMoreLocation();
            }

            if (null != mItemGroupDTO.getTitleUriType()) {
                titleModel.titleUriType = mItemGroupDTO.getTitleUriType();
            }

            // True only when the flag is present and equals the TRUE code, so a null flag or any
            // other value hides "more".
            titleModel.moreFlag = (null != mItemGroupDTO.getTitleMoreFlag() && mItemGroupDTO.getTitleMoreFlag() == TrueOrFalseFlag.TRUE.getCode().intValue());

            mTitleModel = titleModel;
        }

        init();
    }

    private void init() {
        // A null group or null flag gives a key that matches none of the mapped styles, and the
        // mapping then returns NoTitleStyleView.
        Byte titleFlag = mItemGroupDTO == null ? null : mItemGroupDTO.getTitleFlag();
        String style = titleFlag == null ? "" : String.valueOf(titleFlag);
        Class<? extends BaseTitleView> baseTitleViewClass = TitleStyleMapping.getInstance().getViewClassByStyle(style);
        if (null != baseTitleViewClass) {
            try {
                // The chosen class must declare a (TitleModel, LayoutInflater) constructor. If the
                // lookup or the construction throws, the error is printed and mTitleView stays
                // null.
                Constructor constructor = baseTitleViewClass.getDeclaredConstructor(TitleModel.class, LayoutInflater.class);
                mTitleView = (BaseTitleView) constructor.newInstance(mTitleModel, mLayoutInflter);
                // This controller listens to the title view so it can relay "view more" clicks.
                mTitleView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getTitleView() {
        return null == mTitleView ? null : mTitleView.getTitleView();
    }

    public View getFooterView() {
        return null == mTitleView ? null : mTitleView.getFooterView();
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        if (null != mTitleView) {
            mTitleView.setTitleBackgroundColor(titleBackgroundColor);
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        if (null != mTitleView) {
            mTitleView.setTitleTextColor(titleTextColor);
        }
    }

    public void setFooterTextColor(int footerTextColor) {
        if (null != mTitleView) {
            mTitleView.setFooterTextColor(footerTextColor);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onViewMoreClicked() {
        // Clicks that arrive before a listener is set are dropped.
        if (null != mOnClickListener) {
            mOnClickListener.onViewMoreClicked();
        }
    }

    public interface OnClickListener {
        void onViewMoreClicked();
    }
}
