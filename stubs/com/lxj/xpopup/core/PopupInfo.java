// Stand-in for XPopup (com.lxj.xpopup): the settings a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public View atView;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isClickThrough = false;
    public boolean isDestroyOnDismiss = false;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public int maxWidth;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
