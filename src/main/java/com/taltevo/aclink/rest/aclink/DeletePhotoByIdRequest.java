package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/deletePhotoById; the answer is a ByteRestResponse. */
public class DeletePhotoByIdRequest extends RestRequestBase {

    public DeletePhotoByIdRequest(Context context, DeletePhotoByIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/deletePhotoById");
        setResponseClazz(ByteRestResponse.class);
    }
}
