package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumVoteGetRestResponse;
import com.taltevo.android.vendor.modual.communityforum.bean.VotePollCommand;

/** Casts the user's vote for the chosen items; answers the vote as it is now. */
public class ForumVotePollRequest extends RestRequestBase {

    public ForumVotePollRequest(Context context, VotePollCommand cmd) {
        super(context, cmd);
        setApi("/forum/vote/poll");
        setResponseClazz(ForumVoteGetRestResponse.class);
    }
}
