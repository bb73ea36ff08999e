// Stand-in for Huawei GRS's query values (app name and the service, registration and issue countries).
package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class GrsBaseInfo {
    private String appName;
    private String serCountry;
    private String regCountry;
    private String issueCountry;

    public String getAppName() {
        return appName;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public String getRegCountry() {
        return regCountry;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    /** Key of the cached answers of these values (with the app's package name when asked). */
    public String getGrsParasKey(boolean encode, boolean withPackage, Context context) {
        StringBuilder sb = new StringBuilder();
        if (withPackage && context != null) {
            sb.append(context.getPackageName());
        }
        sb.append(uniqueCode());
        return sb.toString();
    }

    /** The values as a URL query, with the given app name in place of the own one when it is not empty. */
    public String getGrsReqParamJoint(boolean encode, boolean withPackage, String otherAppName, Context context) {
        Uri.Builder builder = new Uri.Builder();
        String name = TextUtils.isEmpty(otherAppName) ? appName : otherAppName;
        if (!TextUtils.isEmpty(name)) {
            builder.appendQueryParameter("appName", name);
        }
        if (!TextUtils.isEmpty(serCountry)) {
            builder.appendQueryParameter("serCountry", serCountry);
        }
        if (!TextUtils.isEmpty(regCountry)) {
            builder.appendQueryParameter("regCountry", regCountry);
        }
        if (!TextUtils.isEmpty(issueCountry)) {
            builder.appendQueryParameter("issueCountry", issueCountry);
        }
        if (withPackage && context != null) {
            builder.appendQueryParameter("packageName", context.getPackageName());
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    public String uniqueCode() {
        return String.valueOf(appName) + '#' + serCountry + '#' + regCountry + '#' + issueCountry;
    }
}
