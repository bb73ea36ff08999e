// Stand-in for XPopup (com.lxj.xpopup): the show/dismiss animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
