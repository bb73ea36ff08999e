/*
 * Runs one of three background refreshes per job, picked by an integer extra: the user's groups,
 * the user's addresses, or the communities the user may access. startService packs the action code
 * into an intent and enqueues it. onHandleWork checks that a user is logged in and then calls the
 * matching sync method. Each sync method sends its request through executeRequest, blocks on a
 * RequestFuture for up to one minute, writes the result into a local cache, and calls stopSelf
 * with its own action code in a finally block. The address sync also updates the current address
 * and workbench choice to fit the new data, and posts an event when the first workbench-capable
 * address appears.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.group.ListUserGroupsRequest;
import com.taltevo.android.rest.user.ListUserAccessCommunityRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.vendor.custom.rongjiang.rest.GetUserAuthInfoRequest;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangGetUserAuthInfoRestResponse;
import com.taltevo.rest.group.ListUserGroupsRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAccessCommunityRestResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class DataSync extends JobIntentServiceBase {

    /**
     * Intent extra key: startService stores the action code under it and onHandleWork reads the
     * code back.
     */
    public static final String KEY_DS_ACTION = StringFog.decrypt("MRAWEw0PLhQwPxAAOR0dIwcdMxgwLQoaMxoB");
    /**
     * These action codes choose the branch in onHandleWork, and each sync method also passes its
     * own code to stopSelf.
     */
    public static final int DS_SYNC_GROUPS = 1;
    public static final int DS_SYNC_ADDRESSES = 2;
    public static final int DS_SYNC_ACCESS_COMMUNITIES = 3;

    public static final int JOB_ID = DataSync.class.hashCode();

    /**
     * A null context returns without enqueuing anything. Any action value is enqueued, but only
     * the three codes above lead to work.
     */
    public static void startService(Context context, int action) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_DATA_SYNC);
        intent.putExtra(KEY_DS_ACTION, action);
        // Restricts the intent to this app's package, so only this app can resolve it.
        intent.setPackage(StaticUtils.getPackageName());
        enqueueWork(context, DataSync.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // With no logged-in user, the work stops before any request is sent.
        if (!LogonHelper.isLoggedIn()) {
            stopSelf();
            return;
        }

        // When the extra is missing, the default -1 matches no case and the job does nothing.
        int action = intent.getIntExtra(KEY_DS_ACTION, -1);
        switch (action) {
            case DS_SYNC_GROUPS:
                syncGroups();
                break;
            case DS_SYNC_ADDRESSES:
                syncAddresses();
                break;
            case DS_SYNC_ACCESS_COMMUNITIES:
                syncUserAccessCommunities();
                break;
        }
    }

    private void syncGroups() {

        RequestFuture future = RequestFuture.newFuture();
        ListUserGroupsRequest request = new ListUserGroupsRequest(getBaseContext());
        // The same future is both the success and the error listener, so future.get either returns
        // the parsed response or throws ExecutionException.
        executeRequest(new GsonRequest(request, future, future));

        try {
            // Blocks this worker thread for at most one minute. A timeout is only printed, and the
            // group cache keeps its old contents.
            ListUserGroupsRestResponse response = (ListUserGroupsRestResponse) future.get(1, TimeUnit.MINUTES);
            // A null response or null payload leaves the cache untouched, so a bad reply never
            // wipes the stored groups.
            if (null != response && null != response.getResponse()) {
                GroupCacheSupport.updateAll(getBaseContext(), response.getResponse());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that future.get cleared when it threw, so code further
            // up can still see the interrupt.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Runs after success, error or timeout alike.
            stopSelf(DS_SYNC_GROUPS);
        }
    }

    private void syncAddresses() {

        try {
            // Taken before the refresh so the count can be compared with the one after it, to
            // detect the change from zero to some addresses.
            int oldValidAddressCount = AddressCache.getSupportWorkBenchValidAddressCount(getBaseContext());

            RequestFuture future = RequestFuture.newFuture();
            ListAddressUsersCommand command = new ListAddressUsersCommand();
            command.setType(null);
            command.setStatus(null);
            command.setWorkPlatformFlag(null);
            ListUserAddressRequest request = new ListUserAddressRequest(getBaseContext(), command);
            executeRequest(new GsonRequest(request, future, future));

            ListUserAddressRestResponse response = (ListUserAddressRestResponse) future.get(1, TimeUnit.MINUTES);
            if (null != response && null != response.getResponse()) {
                // Replaces the whole cached address list with the returned DTOs. The
                // AddressCache.getAll call below therefore reads the fresh data.
                AddressCache.deleteOldThenInsertNew(getBaseContext(), response.getResponse().getDtos());
                CommunityModel navCommunity = CommunityHelper.getCurrent();
                if (null != navCommunity) {
                    // Only non-standard apps with a current community get their current address
                    // checked again.
                    if (!ContextHelper.isStandardApp()) {
                        /**
                         * 检查当前公司是否存在于刚拉取的地址列表里
                         * 如果不存在，就切换默认地址
                         */
                        List<AddressCategory> categories = new ArrayList<>();
                        // 先获取新数据的所有公司列表
                        List<AddressModel> addressModels = AddressCache.getAll(getBaseContext());
                        // For every cached address, parses its community JSON and adds one
                        // category for each community whose id equals the current community's id.
                        // Example: if addresses A and B both list that community, categories holds
                        // A's entry and then B's.
                        if (null != addressModels && addressModels.size() > 0) {
                            for (AddressModel addressModel : addressModels) {
                                List<CommunityInfoDTO> communities = GsonHelper.fromJson(
                                        addressModel.getCommunityInfoListJson(),
                                        new TypeToken<List<CommunityInfoDTO>>() {
                                        }.getType());
                                for (CommunityInfoDTO company : communities) {
                                    if (null != company && null != company.getId() && company.getId().equals(navCommunity.getId())) {
                                        AddressCategory category = new AddressCategory();
                                        category.setCommunity(false);
                                        category.setAddressModel(addressModel);
                                        category.setCommunityId(company.getId());
                                        // Uses the alias when it is set; a null or empty alias
                                        // falls back to the plain name.
                                        category.setTitleName(TextUtils.isEmpty(company.getAliasName()) ? company.getName() : company.getAliasName());
                                        category.setCommunityType(company.getCommunityType().byteValue());
                                        categories.add(category);
                                    }
                                }
                            }
                        }
                        AddressModel current = AddressHelper.getCurrent();
                        // If the current address is among the matches, it is set again from the
                        // fresh cache. If it is not, the first match becomes current. If nothing
                        // matched, the current address is cleared to null.
                        if (CollectionUtils.isNotEmpty(categories)) {
                            if (null != current) {
                                boolean find = false;
                                for (AddressCategory category : categories) {
                                    if (null != category.getAddressModel() && category.getAddressModel().getId() == current.getId()) {
                                        AddressHelper.setCurrent(category.getAddressModel());
                                        find = true;
                                        break;
                                    }
                                }
                                if (!find) {
                                    AddressHelper.setCurrent(categories.get(0).getAddressModel());
                                }
                            } else {
                                AddressHelper.setCurrent(categories.get(0).getAddressModel());
                            }
                        } else {
                            AddressHelper.setCurrent((AddressModel) null);
                        }
                    }
                }
                // In this namespace only, a second blocking request fetches auth info using the ID
                // card and phone number from the cached user info. Empty strings are sent when no
                // auth DTO exists.
                if (NamespaceHelper.isZhiHuiRongJiang()) {
                    RequestFuture future2 = RequestFuture.newFuture();
                    String idNumber = "";
                    String phoneNumber = "";
                    DingzhiRongjiangUserAuthDTO userAuthDTO = UserInfoUtils.getRongjiangUserAuthDTO(UserInfoCache.getUserInfo());
                    if (null != userAuthDTO) {
                        idNumber = userAuthDTO.getIdCardNumber();
                        phoneNumber = userAuthDTO.getPhoneNumber();
                    }
                    DingzhiRongjiangGetUserAuthInfoCommand command2 = new DingzhiRongjiangGetUserAuthInfoCommand();
                    command2.setIdNumber(idNumber);
                    command2.setPhoneNumber(phoneNumber);
                    GetUserAuthInfoRequest request2 = new GetUserAuthInfoRequest(getBaseContext(), command2, true);
                    executeRequest(new GsonRequest(request2, future2, future2));
                    // Also limited to one minute. An exception here jumps straight to the catch
                    // blocks, skipping the workbench and event steps below.
                    RongjiangGetUserAuthInfoRestResponse response2 = (RongjiangGetUserAuthInfoRestResponse) future2.get(1, TimeUnit.MINUTES);
                    request2.loadUserAuthInfo(response2);
                }
            }

            // Counted after the cache was replaced. If the response was null, this equals the old
            // count.
            int newValidAddressCount = AddressCache.getSupportWorkBenchValidAddressCount(getBaseContext());

            // Fills the workbench only when none is chosen, using the first valid address. An
            // existing choice is kept.
            if (null == WorkbenchHelper.getCurrent()) {
                List<AddressModel> addressModels = AddressCache.getSupportWorkBenchValidAddresses(getBaseContext());
                if (CollectionUtils.isNotEmpty(addressModels)) {
                    WorkbenchHelper.setCurrent(addressModels.get(0));
                }
            }

            // Posts only on the change from zero to at least one. For example, old 0 and new 2
            // posts the event; old 1 and new 3 does not.
            if (oldValidAddressCount == 0 && newValidAddressCount > 0) {
                EventBus.getDefault().post(new ShowWorkBenchOpenAlertEvent());
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Ends the work with this action's code.
            stopSelf(DS_SYNC_ADDRESSES);
        }
    }

    private void syncUserAccessCommunities() {
        RequestFuture future = RequestFuture.newFuture();
        ListUserAccessCommunityRequest request = new ListUserAccessCommunityRequest(getBaseContext());
        executeRequest(new GsonRequest<>(request, future, future));

        try {
            ListUserAccessCommunityRestResponse response = (ListUserAccessCommunityRestResponse) future.get(1, TimeUnit.MINUTES);
            if (null != response && null != response.getResponse()) {
                // Overwrites the stored access-community ids. Failures further down leave the
                // earlier ids in place.
                UserInfoCache.setAccessCommunities(response.getResponse().getAccessCommunityIds());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
            e.printStackTrace();
        } finally {
            stopSelf(DS_SYNC_ACCESS_COMMUNITIES);
        }
    }

    @Override
    public void onDestroy() {
        // Logs the destruction before letting the base class clean up.
        ELog.d(StringFog.decrypt("HhQbLToXNBY="), StringFog.decrypt("NRsrKRoaNQcW"));
        super.onDestroy();
    }
}
