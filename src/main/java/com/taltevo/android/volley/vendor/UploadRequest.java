package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads one file (a path, or a content:// or file:// URI) as multipart/form-data (part "file")
 * to API path /upload of the server, or of the given content server; the answer is an
 * UploadRestResponse whose UploadedUri names the stored file. With needCompress an image is first
 * scaled to at most 1280 px a side and sent as JPEG.
 */
public class UploadRequest {
    public static final String API = "/upload";
    private static final int MAX_SIDE = 1280;

    private final Context mContext;
    private final String mContentServer;
    private final String mToken;
    private final String mFilePath;
    private final UploadRestCallback mCallback;
    private int mId;
    private boolean mNeedCompress;

    public UploadRequest(Context context, String filePath, UploadRestCallback callback) {
        this(context, null, null, filePath, callback);
    }

    public UploadRequest(Context context, String contentServer, String token, String filePath, UploadRestCallback callback) {
        mContext = context;
        mContentServer = contentServer;
        mToken = token;
        mFilePath = filePath;
        mCallback = callback;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public boolean getNeedCompress() {
        return mNeedCompress;
    }

    public void setNeedCompress(boolean needCompress) {
        mNeedCompress = needCompress;
    }

    /** Starts the upload; the callback hears of it on the main thread. */
    public void call() {
        RestRequestManager.addRequest(new FileRequest(uploadUrl()), mContext);
    }

    private String uploadUrl() {
        if (mContentServer == null || mContentServer.isEmpty()) {
            return VolleyTrigger.getUrl(API);
        }
        String base = mContentServer.contains("://") ? mContentServer : "http://" + mContentServer;
        return VolleyTrigger.join(base, API);
    }

    private byte[] readFile() throws IOException {
        InputStream in;
        if (mFilePath.startsWith("content:") || mFilePath.startsWith("file:")) {
            in = mContext.getContentResolver().openInputStream(Uri.parse(mFilePath));
            if (in == null) {
                throw new IOException("cannot open " + mFilePath);
            }
        } else {
            in = new FileInputStream(new File(mFilePath));
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The image scaled down and as JPEG, or null when data is no image. */
    private static byte[] compress(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private class FileRequest extends Request<UploadRestResponse> {
        private final String mBoundary = "----upload" + UUID.randomUUID().toString().replace("-", "");

        FileRequest(String url) {
            super(POST, url, error -> {
                if (mCallback != null) {
                    mCallback.onUploadFailed(UploadRequest.this, String.valueOf(error.getMessage()));
                }
            });
        }

        @Override
        public int getTimeoutMs() {
            return 60000;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            String cookies = mToken != null ? NetworkSdkPreferences.COOKIE_TOKEN + "=" + mToken
                    : NetworkSdkPreferences.getCookieHeader(mContext);
            if (cookies != null) {
                headers.put("Cookie", cookies);
            }
            if (VolleyTrigger.getUserAgent() != null) {
                headers.put("User-Agent", VolleyTrigger.getUserAgent());
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "multipart/form-data; boundary=" + mBoundary;
        }

        @Override
        public byte[] getBody() {
            try {
                byte[] data = readFile();
                String name = Uri.parse(mFilePath).getLastPathSegment();
                String mime = URLConnection.guessContentTypeFromName(name == null ? mFilePath : name);
                if (mNeedCompress) {
                    byte[] jpeg = compress(data);
                    if (jpeg != null) {
                        data = jpeg;
                        mime = "image/jpeg";
                    }
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                String head = "--" + mBoundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + (name == null ? "file" : name) + "\"\r\n"
                        + "Content-Type: " + (mime == null ? "application/octet-stream" : mime) + "\r\n\r\n";
                body.write(head.getBytes(StandardCharsets.UTF_8));
                body.write(data);
                body.write(("\r\n--" + mBoundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                return body.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        protected Response<UploadRestResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                UploadRestResponse result = GsonHelper.fromJson(new String(response.data, StandardCharsets.UTF_8),
                        UploadRestResponse.class);
                if (result == null) {
                    return Response.error(new VolleyError("empty answer from " + getUrl()));
                }
                return Response.success(result);
            } catch (RuntimeException e) {
                return Response.error(new VolleyError("unreadable answer from " + getUrl(), e));
            }
        }

        @Override
        protected void deliverResponse(UploadRestResponse response) {
            if (mCallback == null) {
                return;
            }
            Integer code = response.getErrorCode();
            if (code != null && code == 200 && response.getResponse() != null) {
                mCallback.onUploadComplete(UploadRequest.this, response);
            } else {
                mCallback.onUploadFailed(UploadRequest.this,
                        response.getErrorDescription() == null ? "" : response.getErrorDescription());
            }
        }
    }
}
