// Stand-in for XPopup (com.lxj.xpopup): the kinds of popup.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer
}
