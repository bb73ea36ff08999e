package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/setFacialRecognitionPhoto; the answer is a SetFacialRecognitionPhotoRestResponse. */
public class SetFacialRecognitionPhotoRequest extends RestRequestBase {

    public SetFacialRecognitionPhotoRequest(Context context, SetFacialRecognitionPhotoCommand cmd) {
        super(context, cmd);
        setApi("/aclink/setFacialRecognitionPhoto");
        setResponseClazz(SetFacialRecognitionPhotoRestResponse.class);
    }
}
