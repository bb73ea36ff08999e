package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

/** The user's addresses (families and organisations), filtered by the command's type, status and workbench flag. */
public class ListUserAddressRequest extends RestRequestBase {

    public ListUserAddressRequest(Context context, ListAddressUsersCommand cmd) {
        super(context, cmd);
        setApi("/user/listUserAddress");
        setResponseClazz(ListUserAddressRestResponse.class);
    }
}
