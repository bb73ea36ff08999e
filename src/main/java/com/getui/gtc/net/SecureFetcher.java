/*
 * Downloads a payload asynchronously and decrypts it with a key and an IV, both derived from a
 * Base64 ticket. The plaintext string is passed to a callback. Failed downloads are retried up to
 * three times with growing delays, while decryption errors are only logged.
 */
package com.getui.gtc.net;

import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.crypt.CryptTools;
import com.getui.gtc.base.http.Call;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.i.log.LogUtils;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class SecureFetcher {

    /**
     * This field is static, so all fetches in the process share it. Any response resets it to 0.
     * It is not reset after the third failure, so a later fetch that fails gets no retries until
     * some response arrives.
     */
    private static int retryCount;

    public static void fetch(final String url, final String ticket, final DecryptCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .method(StringFog.decrypt(""))
                .tag(StringFog.decrypt(""))
                .build();
        Call call = HttpClientHolder.client.newCall(request);
        call.enqueue(new Call.Callback() {
            @Override
            public void onFailure(Call call, Exception e) {

                LogUtils.warnMessage(StringFog.decrypt("") + call.request().url());
                LogUtils.warn(e);

                // Retries wait 5 s, 10 s and 15 s (retryCount × 5000 ms), and the sleep blocks the
                // thread delivering the failure callback. The retry reissues the request with the
                // same url, ticket and callback.
                if (retryCount < 3) {
                    retryCount++;
                    try {
                        Thread.sleep(retryCount * 5 * 1000);
                    } catch (InterruptedException ignored) {
                    }

                    fetch(url, ticket, callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                retryCount = 0;

                byte[] body = response.getBody();
                try {
                    // The ticket bytes feed both the key, through wrapperKey, and the IV, which is
                    // a digest of the same bytes, so the ticket alone determines both. The
                    // decrypted bytes are turned into a string with the platform default charset.
                    byte[] bytes = Base64.decode(ticket, Base64.NO_WRAP);
                    SecretKey secretKey = CryptTools.wrapperKey(StringFog.decrypt(""), bytes);
                    IvParameterSpec iv = new IvParameterSpec(CryptTools.digest(StringFog.decrypt(""), bytes));
                    byte[] data = CryptTools.decrypt(StringFog.decrypt(""), secretKey, iv, body);
                    String result = new String(data);

                    LogUtils.debug(StringFog.decrypt("") + call.request().url() + StringFog.decrypt("") + result);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                } catch (Throwable e) {
                    LogUtils.warn(e);
                }
            }
        });
    }

    public interface DecryptCallback {
        void onResult(String result);
    }
}
