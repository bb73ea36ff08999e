package com.taltevo.android.support.wechat;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.tools.StaticUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens WeChat.
 */
public class WeChatHelper {

    private WeChatHelper() {
    }

    /**
     * Opens a WeChat mini program page.
     *
     * @param userName        the mini program's original id ("gh_...")
     * @param path            the page in it, with its query
     * @param miniProgramType 0 release, 1 test, 2 preview
     * @return false when WeChat is not installed
     */
    public static boolean launchMiniProgram(String userName, String path, int miniProgramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(ModuleApplication.getContext(), StaticUtils.getAppIdWechat());
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        return api.sendReq(req);
    }
}
