/*
 * Gives web pages the signed-in user's context through JavaScript bridge calls on the UI thread:
 * user id, current community, current enterprise, scene and login status. Each call returns a
 * small JSON object through the call's success callback. The public return* helpers build those
 * objects, and several also log them. configAddress works the other way: it takes a namespace,
 * community and address from the page, stores them as current, sets a flag, then restarts
 * MainActivity in a fresh task so the app reloads with that selection. onActivityResult cancels
 * the pending call tied to a request code.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Intent;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.app.mmkv.NamespaceMMKV;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;

public class UserApi extends ApiWrapper {

    public UserApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentUserInfo(JsContext ctx){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringFog.decrypt(""), UserInfoCache.getUid());
        ctx.success(jsonObject);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentCommunity(JsContext ctx){
        Long communityId = CommunityHelper.getCommunityId();
        // The helper returns a boxed Long that may be null. In that case 0 is sent, so the page
        // always gets a number.
        if (communityId == null) {
            communityId = 0L;
        }
        ctx.success(returnCurrentCommunityId(communityId));
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentEnterprise(JsContext ctx){
        Long organizationId = WorkbenchHelper.getOrgId();
        // As with the community, a missing organization id is sent as 0 rather than null.
        if (organizationId == null) {
            organizationId = 0L;
        }
        ctx.success(returnCurrentEnterpriseId(organizationId));
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentScene(JsContext ctx){
        ctx.success(returnSceneToken());
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void currentStatus(JsContext ctx){
        ctx.success(returnStatus());
    }

    /**
     * 切换当前空间、园区和地址，然后重新进入 MainActivity
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void configAddress(JsContext ctx){
        try {
            JSONObject arg = ctx.getArg();

            // All six keys must be present. If any is missing, only a toast is shown and nothing
            // is stored. Only presence is checked, so a value of the wrong type still fails in
            // getInt or parseLong and is handled by the catch blocks below.
            if(!arg.has(StringFog.decrypt("")) || !arg.has(StringFog.decrypt("")) || !arg.has(StringFog.decrypt("")) || !arg.has(StringFog.decrypt("")) || !arg.has(StringFog.decrypt("")) || !arg.has(StringFog.decrypt(""))){
                ToastManager.show(getContext(), StringFog.decrypt(""));
            }else{
                // The namespace and address type are read as ints. The two ids arrive as strings
                // and are parsed to long below, so a non-numeric id raises NumberFormatException.
                int namespaceId = arg.getInt(StringFog.decrypt(""));
                String communityIdStr = arg.getString(StringFog.decrypt(""));
                String communityName = arg.getString(StringFog.decrypt(""));
                String addressIdStr = arg.getString(StringFog.decrypt(""));
                String addressName = arg.getString(StringFog.decrypt(""));
                int addressType = arg.getInt(StringFog.decrypt(""));

                // Community
                CommunityModel community = new CommunityModel();
                community.setId(Long.parseLong(communityIdStr));
                community.setName(communityName);
                CommunityHelper.setCurrent(community);

                // Address
                AddressModel address = new AddressModel();
                address.setId(Long.parseLong(addressIdStr));
                address.setName(addressName);
                // The cast keeps only the low byte, so 256 is stored as 0. The switch below still
                // tests the full int.
                address.setType((byte) addressType);

                // Type 0 makes the address current for both the workbench and the address helper.
                // Type 1 sets it only on the address helper. Any other type stores no address, but
                // the community above and the namespace below are still updated.
                switch (addressType){
                    case 0: {
                        WorkbenchHelper.setCurrent(address);
                        AddressHelper.setCurrent(address);
                        break;
                    }
                    case 1: {
                        AddressHelper.setCurrent(address);
                        break;
                    }
                }

                // Namespace
                NamespaceMMKV.setCurrentNamespace(namespaceId);
                AppMMKV.mMMKV.encode(StringFog.decrypt(""), true);

                Intent navigator = new Intent(getContext(), MainActivity.class);
                // 清空任务栈后重新进入 MainActivity
                navigator.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // MainActivity receives a boolean extra set to true alongside the flag already
                // written to app storage.
                navigator.putExtra(StringFog.decrypt(""), true);
                startActivity(navigator);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ToastManager.show(getContext(), StringFog.decrypt(""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastManager.show(getContext(), StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(getContext(), StringFog.decrypt(""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pending call is read before its request code is expired. getOption's result is
        // discarded. If a call was pending, it is cancelled whatever resultCode or data say.
        JsContext ctx = getJsContext(requestCode);
        getOption(requestCode);
        expiredJsContext(requestCode);
        if (null == ctx){
            return;
        }
        ctx.cancel();

    }

    public JSONObject returnCurrentCommunityId(long communityId){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringFog.decrypt(""), communityId);
        // Every call logs the JSON at error level through ELog.
        ELog.e(UserApi.class.getSimpleName(), StringFog.decrypt("") + jsonObject.toString());
        return jsonObject;
    }
    public JSONObject returnCurrentEnterpriseId(long organizationId){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringFog.decrypt(""), organizationId);
        ELog.e(UserApi.class.getSimpleName(), StringFog.decrypt("") + jsonObject.toString());
        return jsonObject;
    }
    public JSONObject returnSceneToken(){
        JSONObject jsonObject = new JSONObject();
        // The scene token and type and the entity type and content are sent exactly as the helpers
        // return them.
        jsonObject.put(StringFog.decrypt(""), SceneHelper.getToken());
        jsonObject.put(StringFog.decrypt(""), SceneHelper.getSceneType());
        jsonObject.put(StringFog.decrypt(""), EntityHelper.getEntityType());
        jsonObject.put(StringFog.decrypt(""), EntityHelper.getEntityContent());
        ELog.e(UserApi.class.getSimpleName(), StringFog.decrypt("") + jsonObject.toString());
        return jsonObject;
    }
    public JSONObject returnStatus(){
        JSONObject jsonObject = new JSONObject();
        // Login state is sent as 1 or 0, not as a boolean.
        jsonObject.put(StringFog.decrypt(""), LogonHelper.isLoggedIn() ? 1 : 0);
        return jsonObject;
    }
}
