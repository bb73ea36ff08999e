// Stand-in for XPopup (com.lxj.xpopup): a popup placed under (or over) the view it is attached to,
// no wider than the builder's maxWidth.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        int width = popupInfo.maxWidth > 0 ? popupInfo.maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        int[] bottomLeft = atViewBottomLeft();
        params.leftMargin = bottomLeft[0];
        if (popupInfo.popupPosition == PopupPosition.Top && popupInfo.atView != null) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = getResources().getDisplayMetrics().heightPixels
                    - (bottomLeft[1] - popupInfo.atView.getHeight()) - popupInfo.offsetY;
        } else {
            params.topMargin = bottomLeft[1] + popupInfo.offsetY;
        }
        return params;
    }
}
