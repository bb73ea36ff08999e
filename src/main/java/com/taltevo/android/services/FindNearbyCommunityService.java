package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import com.taltevo.aggregation.rest.FindNearByMixCommunityCommand;
import com.taltevo.aggregation.rest.aggregation.PersonFindNearbyMixCommunityRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.saas.rest.SaasFindNearbyMixCommunityRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Finds the community nearest to the user (started by the launch pad when it has loaded): the
 * device is located and the server asked for the community nearest to that place; one of the
 * app's namespace is kept in CommunityHelper.nearbyCommunity and {@link Tip} is posted, on which a
 * launch pad offers to switch to it.
 */
public class FindNearbyCommunityService extends JobIntentServiceBase {

    public static final int JOB_ID = FindNearbyCommunityService.class.hashCode();

    /** A community near the user was found (CommunityHelper.nearbyCommunity). */
    public static class Tip {
    }

    public static void startService(Context context) {
        // the automatic search for the nearest community is on while the app may locate the device
        CommunityHelper.autoSearchNearestCommunityFlag = context != null && PermissionUtils.hasPermissionForLocation(context);
        if (!CommunityHelper.autoSearchNearestCommunityFlag) {
            return;
        }
        enqueueWork(context, FindNearbyCommunityService.class, JOB_ID, new Intent(context, FindNearbyCommunityService.class));
    }

    /** Keeps the community found nearest to the user and tells the launch pads. */
    public static void onNearbyCommunityFound(CommunityInfoDTO community) {
        CommunityHelper.nearbyCommunity = community;
        EventBus.getDefault().post(new Tip());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        LocationMsg[] place = new LocationMsg[1];
        CountDownLatch located = new CountDownLatch(1);
        MapHelper mapHelper = new MapHelper(this);
        mapHelper.locate(msg -> {
            place[0] = msg;
            located.countDown();
        });
        try {
            if (!located.await(15, TimeUnit.SECONDS) || place[0] == null || place[0].getLocateType() == LocationMsg.TYPE_FAILED) {
                return;
            }
            FindNearByMixCommunityCommand cmd = new FindNearByMixCommunityCommand();
            cmd.setLatitude(place[0].getLatitude());
            cmd.setLongitude(place[0].getLongitude());
            RequestFuture future = RequestFuture.newFuture();
            executeRequest(new GsonRequest(new SaasFindNearbyMixCommunityRequest(getBaseContext(), cmd), future, future));
            PersonFindNearbyMixCommunityRestResponse response = (PersonFindNearbyMixCommunityRestResponse) future.get(15, TimeUnit.SECONDS);
            CommunityInfoDTO community = response == null || response.getErrorCode() != 200 ? null : response.getResponse();
            // a community of another namespace is no place for this app, unless it is a SaaS one
            if (community != null && (TaltevoApp.getBaseConfig().isSaas()
                    || Integer.valueOf(TaltevoApp.getBaseConfig().getNamespace()).equals(community.getNamespaceId()))) {
                onNearbyCommunityFound(community);
            }
        } catch (Exception e) {
            ELog.w("FindNearbyCommunityService", "no nearby community: " + e);
        } finally {
            mapHelper.stopLocate();
        }
    }
}
