// Stand-in for XPopup (com.lxj.xpopup): a popup whose content (getImplLayoutId) is shown in its own
// full-screen dialog; subclasses place the content. onCreate runs once before the first show,
// then initPopupContent; onShow and onDismiss follow the dialog, and the XPopupCallback is told.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    public FullScreenDialog dialog;
    private View popupContentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Once, after the content is inflated. */
    protected void onCreate() {
    }

    protected void initPopupContent() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** Where the content goes inside the full-screen popup; centred unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(popupContentView, getContentLayoutParams());
            created = true;
            onCreate();
            initPopupContent();
        } else {
            popupContentView.setLayoutParams(getContentLayoutParams());
        }
        if (dialog == null) {
            dialog = new FullScreenDialog(getContext(), this);
            if (getContext() instanceof Activity) {
                dialog.setOwnerActivity((Activity) getContext());
            }
        }
        showing = true;
        dialog.show();
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.animateShow();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            if (popupInfo.isDestroyOnDismiss) {
                dialog = null;
            }
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /** Closes the soft keyboard, then dismisses. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        dismiss();
    }

    public boolean isShow() {
        return showing;
    }

    /** A touch outside the content dismisses the popup when that is allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    protected int[] atViewBottomLeft() {
        int[] location = new int[2];
        if (popupInfo.atView != null) {
            popupInfo.atView.getLocationInWindow(location);
            location[1] += popupInfo.atView.getHeight();
        }
        return location;
    }
}
