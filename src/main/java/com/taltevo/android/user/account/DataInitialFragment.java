package com.taltevo.android.user.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.events.license.LicenseExpireEvent;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.community.FindDefaultCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.rest.namespace.GetNamespaceDetailRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.custom.rongjiang.rest.GetUserAuthInfoRequest;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.launchpadbase.LicenseNoticeStatus;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.user.SystemInfoRestResponse;
import com.taltevo.rest.user.user.UserInfo;
import com.taltevo.user.rest.user.GetUserInfoRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataInitialFragment extends BaseFragment implements RestCallback {

    private static final String TAG = DataInitialFragment.class.getName();

    private static final int REST_GET_USER_INFO = 2;
    private static final int REST_GET_NAMESPACE_DETAIL = 3;
    private static final int REST_LIST_USER_ADDRESSES = 4;
    private static final int REST_LIST_ALL_COMMUNITIES = 5;
    private final static int REST_FIND_TOURIST_DEFAULT_COMMUNITY = 6;
    private final static int REST_GET_USER_SYSTEM_INFO = 7;
    private final static int REST_RONGJIANG_USER_AUTH_INFO = 8;

    private ProgressBar mLoadingProgress;
    private UserInfo mUserInfo;
    private ListAllCommunitiesResponse listAllCommunitiesResponse;
    private ListUserAddressRestResponse listUserAddressRestResponse;
    private boolean isSucReqCommunities = false, isSucReqAddresses = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonByTokenSuccess(AuthChangedEvent event) {
        if (event == null) {
            return;
        }
        if (event.status != AuthorizationState.SUCCESS.code) {
            return;
        }

        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_launchpad_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingProgress = (ProgressBar) findViewById(R.id.progressbar);
        init();
    }

    private void init() {
        //启动页逻辑
        if (LogonHelper.isLoggedIn()) {
            getUserInfo();
        } else {
            findTouristDefaultCommunity();
        }
    }

    private void getUserAuthInfo() {
        if (!NamespaceHelper.isZhiHuiRongJiang()) {
            return;
        }

        DingzhiRongjiangUserAuthDTO dto = UserInfoUtils.getRongjiangUserAuthDTO(mUserInfo);
        String idNumber = "";
        String phoneNumber = "";
        if (dto != null && !Utils.isEmpty(dto.getIdCardNumber())) {
            idNumber = dto.getIdCardNumber();
            phoneNumber = dto.getPhoneNumber();
        }

        DingzhiRongjiangGetUserAuthInfoCommand cmd = new DingzhiRongjiangGetUserAuthInfoCommand();
        cmd.setIdNumber(idNumber);
        cmd.setPhoneNumber(phoneNumber);
        GetUserAuthInfoRequest request = new GetUserAuthInfoRequest(getContext(), cmd);
        request.setId(REST_RONGJIANG_USER_AUTH_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 查询地址
     */
    private void listUserAddresses() {
        ListAddressUsersCommand cmd = new ListAddressUsersCommand();
        ListUserAddressRequest listAddressRequest = new ListUserAddressRequest(getContext(), cmd);
        listAddressRequest.setId(REST_LIST_USER_ADDRESSES);
        listAddressRequest.setRestCallback(this);
        executeRequest(listAddressRequest.call());
    }

    /**
     * 查询所有园区
     */
    private void listAllCommunities() {
        ListAllCommunitiesRequest listAllCommunitiesRequest = new ListAllCommunitiesRequest(getContext());
        listAllCommunitiesRequest.setId(REST_LIST_ALL_COMMUNITIES);
        listAllCommunitiesRequest.setRestCallback(this);
        executeRequest(listAllCommunitiesRequest.call());
    }

    private void getUserInfo() {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(getActivity());
        getUserInfoRequest.setId(REST_GET_USER_INFO);
        getUserInfoRequest.setRestCallback(this);
        executeRequest(getUserInfoRequest.call());
    }

    private void getNamespaceDetailRequest() {
        GetNamespaceDetailCommand cmd = new GetNamespaceDetailCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetNamespaceDetailRequest request = new GetNamespaceDetailRequest(getActivity(), cmd);
        request.setId(REST_GET_NAMESPACE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    private void findTouristDefaultCommunity() {
        FindDefaultCommunityRequest findDefaultCommunityRequest = new FindDefaultCommunityRequest(getActivity());
        findDefaultCommunityRequest.setId(REST_FIND_TOURIST_DEFAULT_COMMUNITY);
        findDefaultCommunityRequest.setRestCallback(this);
        executeRequest(findDefaultCommunityRequest.call());
    }

    public void setCurrentCommunity(Bundle extra) {
        CommunityModel communityModel;
        try {
            communityModel = (CommunityModel) extra.getSerializable(StringFog.decrypt(""));
            CommunityHelper.setCurrent(communityModel);
        } catch (Exception e) {
            onDataInitialFailed();
            return;
        }
        getNamespaceDetailRequest();
    }

    private void getUserSystemInfo(){
        //调取获取从首页的用户设置信息
        SystemInfoCommand cmd = new SystemInfoCommand();
        cmd.setDeviceIdentifier(AppMMKV.getDeviceID(getContext()));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setPusherIdentify(PushPreferences.getPushIdentify());
        GetUserSystemInfoRequest getUserSystemInfoRequest = new GetUserSystemInfoRequest(getContext(), cmd);
        getUserSystemInfoRequest.setId(REST_GET_USER_SYSTEM_INFO);
        getUserSystemInfoRequest.setRestCallback(this);
        executeRequest(getUserSystemInfoRequest.call());
    }

    public void onAccountInfoComplete(){
        isSucReqCommunities = false;
        isSucReqAddresses = false;
        //查询所有的小区
        listAllCommunities();
        //查询用户的地址
        listUserAddresses();
    }

    /**
     * 从服务器查询上来 园区 地址 之后的处理
     */
    private synchronized void onAddressAndCommunityReqComplete() {
        if (!isSucReqAddresses || !isSucReqCommunities) {
            //case01 任一请求比另外一个先到达
            return;
        }
        if (listUserAddressRestResponse != null) {
            ListAddressUsersResponse response = listUserAddressRestResponse.getResponse();
            if (response != null) {
                AddressCache.deleteOldThenInsertNew(getContext(), response.getDtos());
            }

            listUserAddressRestResponse = null;
        }

        //园区和地址都本地存储完成之后开始处理
        if (ContextHelper.isStandardApp()) {  //处理一下现在的标准版
            initCommunityAndAddress();
            if (CommunityHelper.isCurrentCommunityValid(getContext())) {
                getNamespaceDetailRequest();
            }else {
                switchCommunity();
            }
        } else {
            if (NamespaceHelper.isZhiHuiRongJiang()) {
                getUserAuthInfo();
            } else {
                initCommunityAndAddress();
                if (AddressHelper.getCurrent() != null && CommunityHelper.getCommunityId() != null) {
                    getNamespaceDetailRequest();
                } else {
                    switchCommunity();
                }
            }
        }
    }

    /**
     * 初始化园区
     */
    private void initCommunityAndAddress() {
        AddressModel workbenchValidCurAddress = null;//有工作台权限的园区地址不为空，则获取第一条
        //获取支持工作台的有效地址
        List<AddressModel> supportWorkBenchValidAddresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
        if (supportWorkBenchValidAddresses.size() > 0) {
            //从缓存获取旧的一下
            workbenchValidCurAddress = WorkbenchHelper.getCurrent();
            if (workbenchValidCurAddress == null || !supportWorkBenchValidAddresses.contains(workbenchValidCurAddress)) {
                //取workbench的地址可能为空，或者该地址不在可用列表，重新设置
                workbenchValidCurAddress = supportWorkBenchValidAddresses.get(0);
                WorkbenchHelper.setCurrent(workbenchValidCurAddress);
            }
        }
        //获取所有的园区
        List<CommunityModel> communityModels = CommunityCache.getAllOrderByPinyin(TaltevoApp.getContext());
        //获取当前的园区
        CommunityModel curCommunity = CommunityHelper.getCurrent();
        if (!communityModels.contains(curCommunity)) {
            //无效
            curCommunity = null;
        }
        //缓存的旧的一份
        List<AddressModel> addressModels = AddressCache.getAll(TaltevoApp.getContext());
        if (curCommunity == null || curCommunity.getId() == null) {//case 0 curCommunity 无效时
            AddressModel supportAddress = null;
            AddressModel oldSupportAddress = workbenchValidCurAddress;
            if (oldSupportAddress != null) {
                //有则直接拿去设置
                AddressHelper.setCurrent(oldSupportAddress);
                supportAddress = oldSupportAddress;
            } else {
                if (addressModels.size() > 0) {//有地址则直接取第一条，设置为当前
                    supportAddress = addressModels.get(0);
                    AddressHelper.setCurrent(supportAddress);
                } else {//没有地址
                    AddressHelper.setCurrent((AddressModel) null);
                    WorkbenchHelper.setCurrent(null);
                }
            }
            if (supportAddress != null) {//有当前地址，取其第一个园区
                List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(supportAddress.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>() {
                }.getType());
                if (CollectionUtils.isNotEmpty(communityInfoDTOS)) {
                    curCommunity = CommunityHelper.wrap(communityInfoDTOS.get(0));
                }
                if (curCommunity == null || curCommunity.getId() == null) {
                    curCommunity = CommunityCache.getFirstCommunity(TaltevoApp.getContext());
                }

                CommunityHelper.setCurrent(curCommunity);
            }
        } else {//curCommunity有效,
            //找到该园区的地址，把地址设置为当前地址
            AddressModel curAddress = AddressHelper.getCurrent();
            if (!addressModels.contains(curAddress)) {
                //失效
                curAddress = null;
            }
            if (addressModels.size() > 0) {
                if (curAddress == null) {//当前地址无效
                    for (AddressModel addressModel : addressModels) {//找到含有curCommunity的地址
                        List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>() {
                        }.getType());
                        if (communityInfoDTOS == null) {
                            continue;
                        }
                        for (CommunityInfoDTO communityInfoDTO : communityInfoDTOS) {
                            if (communityInfoDTO != null) {
                                if (Objects.equals(communityInfoDTO.getId(), curCommunity.getId())) {
                                    AddressHelper.setCurrent(addressModel);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                AddressHelper.setCurrent((AddressModel) null);
                WorkbenchHelper.setCurrent(null);
            }
        }


    }

    /**
     * RongJiang用户认证信息查询完成后的处理
     */
    private void onRongjiangGetUserAuthInfoComplete() {
        List<RongJiangUserInfoModel> userInfoModels = RongJiangUserInfoCache.getAll(getContext());
        initCommunityAndAddress();
        Long communityId = CommunityHelper.getCommunityId();
        //先查看RongJiang数据库
        if (CollectionUtils.isNotEmpty(userInfoModels)) {
            boolean isSameCommunityId = false;
            if (communityId != null && communityId != 0) {
                for (RongJiangUserInfoModel infoModel : userInfoModels) {
                    if (infoModel.getProjectId().equals(communityId)) {
                        RongJiangUserInfoHelper.setCurrent(infoModel);
                        isSameCommunityId = true;
                        break;
                    }
                }
            }
            if (!isSameCommunityId && userInfoModels.get(0) != null) {
                RongJiangUserInfoHelper.setCurrent(userInfoModels.get(0));
                CommunityHelper.setCurrent(userInfoModels.get(0).getProjectId());
            }
        } else {
            //如果数据库中没有，查看下实名认证中的项目是否可用
            Long eRongjiangCommunityId = RongJiangUserInfoHelper.getERongJiangCommunityId();
            if (eRongjiangCommunityId != null && eRongjiangCommunityId != 0) {
                CommunityHelper.setCurrent(eRongjiangCommunityId);
                RongJiangUserInfoHelper.setCurrent((RongJiangUserInfoModel) null);
            }
        }
        getNamespaceDetailRequest();
    }

    //自动切换小区
    private void switchCommunity() {
        if (StringFog.decrypt("").equals(TaltevoApp.getBaseConfig().getApplicationId())) {
            if (this.listAllCommunitiesResponse != null) {
                List<CommunityInfoDTO> dtos = this.listAllCommunitiesResponse.getDtos();
                if (dtos != null) {
                    for (CommunityInfoDTO communityInfoDTO : dtos) {//找到第一个小区
                        if (communityInfoDTO != null) {//找到就设置它为当前
                            CommunityHelper.setCurrent(CommunityHelper.wrap(communityInfoDTO));
                            getNamespaceDetailRequest();
                            return;
                        }
                    }
                }
            }
        }
        //其他应用走正常的选择园区的逻辑
        CommunitySwitchActivity.dataInitActionActivity(getActivity(), 1001);
    }

    private void initializeDone() {
        mLoadingProgress.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDataInitialDone();
        }
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_USER_INFO:
                UserInfo userInfo = ((GetUserInfoRestResponse) response).getResponse();
                /**2.1如果用户信息为空或无昵称：跳转至完善用户信息页面
                 * 2.2如果用户信息中有昵称，用户认证标记为0未认证：跳转至认证提示界面
                 * 2.3 用户信息有昵称，用户认证标记为1已认证时候：查询所有园区、查询用户的地址
                 */
                mUserInfo = userInfo;
                if (userInfo != null) {//1
                    String nickName = userInfo.getNickName();
                    if (TextUtils.isEmpty(nickName)) {  //2.1
                        AccountInfoCompleteActivity.request(getActivity(), 2000);
                    } else {
                        if (UserInfoUtils.isRealName(mUserInfo)) {//2.3
                            onAccountInfoComplete();
                        } else {//2.2
                            if (NamespaceHelper.isZhiHuiRongJiang()) {
                                RjRealNameAuthenticationActivity.actionActivity(getActivity(), 2000, 1);
                            } else {
                                RealNameAuthenticationActivity.request(getActivity(), 2000, 1);
                            }
                        }
                    }
                } else {//2.1
                    AccountInfoCompleteActivity.request(getActivity(), 2000);
                }
                break;
            case REST_LIST_ALL_COMMUNITIES:
                isSucReqCommunities = true;
                if (response != null) {
                    ListAllCommunitiesRestResponse communitiesRestResponse = (ListAllCommunitiesRestResponse) response;
                    listAllCommunitiesResponse = communitiesRestResponse.getResponse();
                }
                onAddressAndCommunityReqComplete();
                break;
            case REST_LIST_USER_ADDRESSES:
                isSucReqAddresses = true;
                listUserAddressRestResponse = (ListUserAddressRestResponse) response;
                onAddressAndCommunityReqComplete();
                break;
            case REST_FIND_TOURIST_DEFAULT_COMMUNITY:
                FindDefaultCommunityRestResponse restResponse = (FindDefaultCommunityRestResponse) response;
                CommunityInfoDTO communityDTO = restResponse.getResponse();
                if (communityDTO == null) {
                    onDataInitialFailed();
                    break;
                }
                CommunityHelper.setCurrent(CommunityHelper.wrap(communityDTO));
                getUserSystemInfo();
                break;
            case REST_GET_NAMESPACE_DETAIL:
                getUserSystemInfo();
                break;
            case REST_RONGJIANG_USER_AUTH_INFO:
                onRongjiangGetUserAuthInfoComplete();
                break;
            case REST_GET_USER_SYSTEM_INFO:
                SystemInfoRestResponse systemInfoRestResponse = (SystemInfoRestResponse) response;
                UserSystemInfoMMKV.saveUserSystemInfo(TaltevoApp.getContext(), systemInfoRestResponse.getResponse());
                if (systemInfoRestResponse.getResponse() != null) {
                    AppMMKV.mMMKV.encode(StringFog.decrypt(""), systemInfoRestResponse.getResponse().getContentServer());
                    NetworkSdkPreferences.saveString(TaltevoApp.getContext(), StringFog.decrypt(""),systemInfoRestResponse.getResponse().getContentServer());
                }
                SystemInfoResponse systemInfoResponse = systemInfoRestResponse.getResponse();
                //检测licence状态
                if (systemInfoResponse != null && systemInfoResponse.getLicenseNoticeStatus() != null
                    && systemInfoResponse.getLicenseNoticeStatus() == LicenseNoticeStatus.EXPIRED.getCode()) {
                    EventBus.getDefault().postSticky(new LicenseExpireEvent(systemInfoResponse.getExpireDate()));
                }

                //初始化完成的检查
                if (UserSystemInfoMMKV.getConfigIndexCount(systemInfoRestResponse.getResponse()) <=0
                    && MainFragmentPagerAdapter.getComboTypes().size() <=0 ) {
                    ToastManager.show(getContext(),R.string.toast_empty_index);
                    onDataInitialFailed();
                    break;
                }
                initializeDone();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String restErrorCode) {
        onDataInitialFailed();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onDataInitialFailed();
                break;
            default:
                break;
        }
    }

    private void onDataInitialFailed() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        AppMMKV.mMMKV.encode(StringFog.decrypt(""), true);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.account_initial_failed)
                .setNegativeButton(R.string.button_exit_to_logon,
                        (dialog, which) -> exitApp())
                .setPositiveButton(R.string.button_retry, (dialog, which) -> {
                    init();
                })
                .setOnCancelListener(dialog -> {
                    exitApp();
                })
                .create()
                .show();
    }

    private void exitApp() {
        LogonHelper.offLine(TaltevoApp.getContext());
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
