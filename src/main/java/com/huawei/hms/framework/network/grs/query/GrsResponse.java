package com.huawei.hms.framework.network.grs.query;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GRS query response
 */
public class GrsResponse {

    private static final String TAG = StringFog.decrypt("");

    /**
     * http status code
     */
    private int httpCode;

    private Map<String, List<String>> headerFields;

    private byte[] responseBytes;

    /**
     * url connection time
     */
    private long elapsedMillis;

    /**
     * start time
     */
    private long startTime;

    /**
     * end time
     */
    private long endTime;

    private String jsonData;

    /**
     * result status
     */
    private int resultStatus = 2;

    /**
     * failed error code
     */
    private int errorCode = 9001;

    private Exception exception;

    private String url;

    /**
     * cache expire time in ms
     */
    private String expireTime = "";

    /**
     * retry delay in ms
     */
    private long retryAfter = 0;

    /**
     * load network response
     *
     * @param httpCode http code
     * @param headers headers
     * @param buffer buffer
     * @param diffTime diff time
     */
    public GrsResponse(int httpCode, Map<String, List<String>> headers, byte[] buffer, long diffTime) {
        this.httpCode = httpCode;
        this.headerFields = headers;
        this.responseBytes = ByteBuffer.wrap(buffer).array();
        this.elapsedMillis = diffTime;
        parseResponse();
    }

    public GrsResponse(Exception exception, long diffTime) {
        this.exception = exception;
        this.elapsedMillis = diffTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    private void setExpireTime(String str) {
        this.expireTime = str;
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private void setErrorInfo(String expire) {}

    private void setServiceName(String service) {}

    private void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    private void setResultStatus(int status) {
        this.resultStatus = status;
    }

    private void setRetryAfter(long l) {
        this.retryAfter = l;
    }

    private void parseCacheControl(Map<String, String> headers) {
        if (headers == null || headers.size() <= 0) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }
        long maxAge = 0;
        if (headers.containsKey(StringFog.decrypt(""))) {
            String cacheControl = headers.get(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(cacheControl) && cacheControl.contains(StringFog.decrypt(""))) {
                try {
                    maxAge = Long.parseLong(cacheControl.substring(cacheControl.indexOf(StringFog.decrypt("")) + 8));
                    Logger.v(TAG, StringFog.decrypt(""), maxAge);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, StringFog.decrypt(""), e);
                }
            }
        } else if (headers.containsKey(StringFog.decrypt(""))) {
            String expire = headers.get(StringFog.decrypt(""));
            Logger.v(TAG, StringFog.decrypt(""), expire);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.ROOT);
            String tmpDate = null;
            if (headers.containsKey(StringFog.decrypt(""))) {
                tmpDate = headers.get(StringFog.decrypt(""));
            }
            try {
                Date expireDate = simpleDateFormat.parse(expire);
                Date date = TextUtils.isEmpty(tmpDate) ? new Date() : simpleDateFormat.parse(tmpDate);
                long diffMs = expireDate.getTime() - date.getTime();
                maxAge = diffMs / 1000;
            } catch (ParseException e) {
                Logger.w(TAG, StringFog.decrypt(""), e);
            }
        } else {
            maxAge = 0;
            Logger.i(TAG, StringFog.decrypt(""));
        }

        // 设置缓存的过期时间
        long cacheAge;
        if (maxAge <= 0 || maxAge > 30 * 24 * 60 * 60) {
            cacheAge = 24 * 60 * 60 * 1000;
        } else {
            cacheAge = maxAge * 1000;
        }
        Logger.v(TAG, StringFog.decrypt(""), cacheAge);
        setExpireTime(String.valueOf(cacheAge + System.currentTimeMillis()));
    }

    private void parseRetryAfter(Map<String, String> headers) {
        if (headers == null || headers.size() <= 0) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }
        long retryAfter = 0;
        if (headers.containsKey(StringFog.decrypt(""))) {
            String time = headers.get(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(time)) {
                try {
                    retryAfter = Long.parseLong(time);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, StringFog.decrypt(""), e);
                }
            }
        }
        retryAfter *= 1000;
        Logger.v(TAG, StringFog.decrypt(""), retryAfter);
        setRetryAfter(retryAfter);
    }

    private void parseResponseHeaders() {
        if (!isSuccess() && !isServiceUnavailable()) {
            return;
        }
        Map<String, String> headers = flattenHeaders();
        try {
            // keeps the JSONException handler below reachable for the compiler
            if (false) {
                throw new JSONException("");
            }
            if (isSuccess()) {
                parseCacheControl(headers);
            }
            if (isServiceUnavailable()) {
                parseRetryAfter(headers);
            }
        } catch (JSONException e) {
            Logger.w(TAG, StringFog.decrypt(""), e);
        }
    }

    private Map<String, String> flattenHeaders() {
        Map<String, String> newHeader = new HashMap<>(16);
        if (headerFields == null || headerFields.size() <= 0) {
            Logger.v(TAG, StringFog.decrypt(""));
            return newHeader;
        }
        for (Map.Entry<String, List<String>> header : headerFields.entrySet()) {
            newHeader.put(header.getKey(), header.getValue().get(0));
        }
        return newHeader;
    }

    private void parseResponseBody() {
        if (!isSuccess()) {
            Logger.i(TAG, StringFog.decrypt(""));
            setResultStatus(2);
            return;
        }
        String retData = StringUtils.byte2Str(responseBytes);
        try {
            JSONObject grsHead = new JSONObject(retData);
            boolean beginGrsBody = false;
            int reCode = -1;
            if (grsHead.has(StringFog.decrypt(""))) {
                reCode = grsHead.getInt(StringFog.decrypt(""));
            } else if (grsHead.has(StringFog.decrypt(""))) {
                reCode = grsHead.getInt(StringFog.decrypt(""));
            } else {
                Logger.e(TAG, StringFog.decrypt(""));
            }
            setResultStatus(reCode);
            beginGrsBody = reCode == 0 && retData.contains(StringFog.decrypt(""));
            if (reCode != 1 && !beginGrsBody) {
                setResultStatus(2);
                int errorCode = grsHead.has(StringFog.decrypt("")) ? grsHead.getInt(StringFog.decrypt("")) : 9001;
                setErrorCode(errorCode);
                String failed = grsHead.has(StringFog.decrypt("")) ? grsHead.getString(StringFog.decrypt("")) : "";
                setErrorInfo(failed);
                return;
            }
            String body = grsHead.getJSONObject(StringFog.decrypt("")).toString();
            setJsonData(body);
            if (beginGrsBody) {
                String svcname = grsHead.has(StringFog.decrypt("")) ? grsHead.getString(StringFog.decrypt("")) : "";
                setServiceName(svcname);
            }
        } catch (JSONException e) {
            Logger.w(TAG, StringFog.decrypt(""), e);
            setResultStatus(2);
        }
    }

    /**
     * Status code hook; nothing is stored.
     *
     * @param code status code
     */
    public void handleStatusCode(int code) {

    }

    private void parseResponse() {
        parseResponseHeaders();
        parseResponseBody();
    }

    /**
     * Check whether the service is unavailable
     *
     * @return boolean
     */
    public boolean isServiceUnavailable() {
        return httpCode == 503;
    }

    /**
     * Check whether the request is successful
     *
     * @return boolean
     */
    public boolean isSuccess() {
        return httpCode == 200;
    }

    /**
     * set end time in ms
     *
     * @param time endtime
     */
    public void setEndTime(long time) {
        this.endTime = time;
    }

    /**
     * set startTime time in ms
     *
     * @param time startTime
     */
    public void setStartTime(long time) {
        this.startTime = time;
    }

    /**
     * set this request's url
     *
     * @param url url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * get http code
     *
     * @return http code
     */
    public int getHttpStatus() {
        return httpCode;
    }

    /**
     * get a exception when get a exception, otherwise null
     *
     * @return exception
     */
    public Exception getException() {
        return exception;
    }

    /**
     * get errorCode
     *
     * @return error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * get resultStatus
     *
     * @return status
     */
    public int getResultStatus() {
        return resultStatus;
    }

    /**
     * get end time
     *
     * @return end time
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * get start time
     *
     * @return start time
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * get elapsed time
     *
     * @return elapsed time
     */
    public long getElapsedMillis() {
        return elapsedMillis;
    }

    /**
     * get json data
     *
     * @return json data
     */
    public String getJsonData() {
        return jsonData;
    }

    public long getCacheTtl() {
        return retryAfter;
    }

    public String getUrl() {
        return url;
    }
}
