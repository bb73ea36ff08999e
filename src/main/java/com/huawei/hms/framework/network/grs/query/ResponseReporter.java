package com.huawei.hms.framework.network.grs.query;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.network.grs.query.report.GrsReportData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response reporter
 */
public class ResponseReporter {

    /**
     * report responses
     *
     * @param responses         responses
     * @param elapsed           elapsed
     * @param reporter          reporter
     * @param applicationContext context
     */
    public static void report(
        final ArrayList<GrsResponse> responses, final long elapsed, final JSONArray reporter,
        final Context applicationContext) {
        if (applicationContext == null || responses == null || responses.size() <= 0) {
            return;
        }
        if (!HianalyticsHelper.getInstance().isEnableReportNoSeed(applicationContext)) {
            return;
        }

        HianalyticsHelper.getInstance().getReportExecutor().submit(new Runnable() {
            @Override
            public void run() {
                final HianalyticsBaseData baseData = new GrsReportData();
                // overall elapsed
                long netType;
                baseData.put(StringFog.decrypt(""), elapsed);

                // current network type
                netType = NetworkUtil.netWork(applicationContext);
                baseData.put(StringFog.decrypt(""), netType);

                boolean findSuccess = false;
                Iterator<GrsResponse> iterator = responses.iterator();
                while (iterator.hasNext()) {
                    GrsResponse response = iterator.next();
                    if (response.isSuccess()) {
                        baseData.put(buildParams(response));
                        iterator.remove();
                        findSuccess = true;
                        break;
                    }
                }
                if (!findSuccess && responses.size() > 0) {
                    GrsResponse response = responses.get(responses.size() - 1);
                    baseData.put(buildParams(response));
                    responses.remove(response);
                }
                if (responses.size() > 0) {
                    for (GrsResponse response : responses) {
                        JSONObject reportObj = new JSONObject(buildParams(response));
                        reporter.put(reportObj);
                    }
                }
                if (reporter.length() > 0) {
                    String reporterString = reporter.toString();
                    baseData.put(StringFog.decrypt(""), reporterString);
                }

                Object formatBody;
                formatBody = new JSONObject(baseData.get());
                Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt(""), formatBody);
                HianalyticsHelper.getInstance()
                    .onEvent(baseData.get(), StringFog.decrypt(""));
            }
        });
    }

    private static LinkedHashMap<String, String> buildParams(GrsResponse response) {
        LinkedHashMapPack result = new LinkedHashMapPack();
        // A recorded exception takes the place of the http status
        final Exception exception = response.getException();
        if (exception != null) {
            long errorcode = ExceptionCode.getErrorCodeFromException(exception);
            result.put(StringFog.decrypt(""), errorcode);
            String exceptionName = exception.getClass()
                .getSimpleName();
            result.put(StringFog.decrypt(""), exceptionName);
            String message = exception.getMessage();
            message = StringUtils.anonymizeMessage(message);
            result.put(StringFog.decrypt(""), message);
        } else {
            long httpStatus = response.getHttpStatus();
            result.put(StringFog.decrypt(""), httpStatus);
            long failedCode = response.getErrorCode();
            result.put(StringFog.decrypt(""), failedCode);
        }

        // Set url host
        try {
            final URL url = new URL(response.getUrl());
            result.put(StringFog.decrypt(""), url.getHost());
        } catch (MalformedURLException e) {
            Logger.w(StringFog.decrypt(""),
                StringFog.decrypt(""), e);
        }

        // Set start time
        long value;
        value = response.getStartTime();
        result.put(StringFog.decrypt(""), value);

        // Set end time
        value = response.getEndTime();
        result.put(StringFog.decrypt(""), value);

        // Set elapsed
        value = response.getElapsedMillis();
        result.put(StringFog.decrypt(""), value);

        return result.getAll();
    }
}
