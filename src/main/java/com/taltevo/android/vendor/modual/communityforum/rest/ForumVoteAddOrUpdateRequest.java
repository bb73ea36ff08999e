package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumVoteGetRestResponse;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateVoteDTO;

/** Publishes a vote, saves it as a draft, or changes it (id given). */
public class ForumVoteAddOrUpdateRequest extends RestRequestBase {

    public ForumVoteAddOrUpdateRequest(Context context, AddOrUpdateVoteDTO cmd) {
        super(context, cmd);
        setApi("/forum/vote/addOrUpdate");
        setResponseClazz(ForumVoteGetRestResponse.class);
    }
}
