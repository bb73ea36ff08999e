package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * The monitoring requests the exception screen sends; each carries the id the screen switches on
 * (0 = the camera's current video).
 */
public abstract class MonitorHandler extends RequestHandler {

    public static final int REQUEST_LIST_CURRENT_VIDEO = 0;

    protected final Activity mActivity;

    public MonitorHandler(Activity activity) {
        mActivity = activity;
    }

    public void listCurrentVideo(String keyword, Long cameraId, Long labelId) {
        ListCurrentVideoCommand command = new ListCurrentVideoCommand();
        if (!Utils.isNullString(keyword)) {
            command.setKeyWord(keyword);
        }
        command.setCameraId(cameraId);
        command.setLabelId(labelId);
        send(new ListCurrentVideoRequest(mActivity, command), REQUEST_LIST_CURRENT_VIDEO);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
