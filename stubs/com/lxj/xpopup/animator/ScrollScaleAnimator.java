// Stand-in for XPopup (com.lxj.xpopup): fades the content in and out (from its top edge).
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollScaleAnimator extends PopupAnimator {

    public ScrollScaleAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void animateShow() {
        if (targetView == null) {
            return;
        }
        targetView.setPivotY(0);
        targetView.setAlpha(0f);
        targetView.setScaleY(0.8f);
        targetView.animate().alpha(1f).scaleY(1f).setDuration(200).start();
    }

    @Override
    public void animateDismiss() {
        if (targetView != null) {
            targetView.animate().alpha(0f).setDuration(150).start();
        }
    }
}
