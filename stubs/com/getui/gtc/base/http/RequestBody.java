// Stand-in for Getui GTC's request body (content type and bytes).
package com.getui.gtc.base.http;

import java.nio.charset.StandardCharsets;

public class RequestBody {
    final MediaType contentType;
    final byte[] content;

    private RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(contentType, content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
    }
}
