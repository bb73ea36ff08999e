/*
 * Uploads a log text of a given type to the current report server, trying other servers after I/O
 * failures. The log is encoded with IOUtils.encode and placed in a JSON body with the type and
 * client id, which GtRASCryptoInterceptor encrypts. When a request executes without an exception,
 * the server is confirmed to ServerManager.
 */
package com.getui.gtc.net;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.http.Call;
import com.getui.gtc.base.http.MediaType;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.RequestBody;
import com.getui.gtc.base.http.crypt.GtRASCryptoInterceptor;
import com.getui.gtc.base.util.io.IOUtils;
import com.getui.gtc.core.ClientIdManager;
import com.getui.gtc.i.log.LogUtils;
import com.getui.gtc.server.ServerManager;

import java.io.IOException;

import org.json.JSONObject;

public final class ServerReporter {

    /**
     * Returns normally only after execute completes. The response is never inspected, so any
     * response counts as delivered. Non-IO errors, and IOExceptions for which switchServer
     * refuses, are rethrown after a warning. log must be non-null because getBytes is called on
     * it. type appears both in the body, as a string, and in the request tag.
     */
    public static void uploadLog(String log, int type) throws Exception {
        while (true) {
            // 获取服务器地址
            String server = ServerManager.getServer(StringFog.decrypt(""));
            try {
                // 构建请求实例
                Request.Builder builder = new Request.Builder()
                        .url(String.format(StringFog.decrypt(""), server))
                        .method(StringFog.decrypt(""));

                MediaType mediaType = MediaType.parse(StringFog.decrypt(""));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
                jsonObject.put(StringFog.decrypt(""), String.valueOf(type));
                jsonObject.put(StringFog.decrypt(""), ClientIdManager.clientId);
                // log.getBytes() uses the platform default charset. The encoded bytes are turned
                // back into a string with an explicitly named charset.
                jsonObject.put(StringFog.decrypt(""),
                        new String(IOUtils.encode(log.getBytes(), 0), StringFog.decrypt("")));
                RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

                Request request = builder.body(requestBody)
                        .cryptInterceptor(new GtRASCryptoInterceptor(ClientIdManager.defaultKey, ClientIdManager.defaultConfig))
                        .tag(StringFog.decrypt("") + type + StringFog.decrypt(""))
                        .build();

                // 发起请求
                LogUtils.debug(StringFog.decrypt("") + type + StringFog.decrypt("") + log);
                Call call = HttpClientHolder.client.newCall(request);
                call.execute();

                // 确认服务器有效
                ServerManager.confirmServer(StringFog.decrypt(""), server);

                break;

            } catch (Exception e) {
                LogUtils.warnMessage(StringFog.decrypt("") + type + StringFog.decrypt("") + e.getMessage());
                if (e instanceof IOException
                        && ServerManager.switchServer(StringFog.decrypt(""), server)) {
                    LogUtils.warnMessage(StringFog.decrypt("") + type + StringFog.decrypt("") + server
                            + StringFog.decrypt("") + ServerManager.getServer(StringFog.decrypt("")));
                } else {
                    throw e;
                }
            }
        }
    }
}
