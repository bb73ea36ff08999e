// Stand-in for Huawei GRS's server answer in the obfuscated API: the project's GrsResponse under short names.
package com.huawei.hms.framework.network.grs.g;

import com.huawei.hms.framework.network.grs.query.GrsResponse;

import java.util.List;
import java.util.Map;

public class e extends GrsResponse {
    public e(int httpCode, Map<String, List<String>> headers, byte[] body, long elapsed) {
        super(httpCode, headers, body, elapsed);
    }

    public e(Exception exception, long elapsed) {
        super(exception, elapsed);
    }

    /** HTTP status */
    public int b() {
        return getHttpStatus();
    }

    /** the services JSON of the answer */
    public String i() {
        return getJsonData();
    }

    /** retry-after time in ms */
    public long j() {
        return getCacheTtl();
    }

    /** the URL asked */
    public String k() {
        return getUrl();
    }

    /** whether the server was unavailable (retry later) */
    public boolean l() {
        return isServiceUnavailable();
    }

    /** whether this is a good answer */
    public boolean m() {
        return isSuccess() && getResultStatus() != 2;
    }
}
