// Stand-in for Huawei GRS's analytics event of a route query.
package com.huawei.hms.framework.network.grs.query.report;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class GrsReportData extends HianalyticsBaseData {
}
