// Stand-in for Getui GTC's RSA/AES body encryption for its servers: the key is kept, the request passes unchanged (no Getui server here).
package com.getui.gtc.base.http.crypt;

import com.getui.gtc.base.http.Interceptor;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.net.Chain;

import java.io.IOException;

public class GtRASCryptoInterceptor implements Interceptor {
    private final String mKeyId;
    private final String mPublicKey;

    public GtRASCryptoInterceptor(String keyId, String publicKey) {
        this.mKeyId = keyId;
        this.mPublicKey = publicKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
