package com.taltevo.android.app.actions;

/** Intent actions the app sends to itself (local broadcasts and its own services). */
public interface EHAction {
    String EH_LOCAL_ACTION_WX_CALLBACK = "com.taltevo.android.action.WX_CALLBACK";
    String EH_LOCAL_ACTION_WX_SHARE = "com.taltevo.android.action.WX_SHARE";
    String EH_LOCAL_ACTION_DATA_SYNC = "com.taltevo.android.action.DATA_SYNC";
    String EH_LOCAL_ACTION_SYNC_ACTIVITY = "com.taltevo.android.action.SYNC_ACTIVITY";
    String EH_LOCAL_ACTION_GET_USER_CONFIG = "com.taltevo.android.action.GET_USER_CONFIG";
    String EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED = "com.taltevo.android.action.WEBVIEW_BACK_PRESSED";
    String EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND = "com.taltevo.android.action.WEBVIEW_BACKGROUND_TO_FOREGROUND";
    String EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK = "com.taltevo.android.action.WEBVIEW_MENU_CLICK";
    String EH_LOCAL_ACLINK_MAIN = "com.taltevo.android.action.ACLINK_MAIN";
}
