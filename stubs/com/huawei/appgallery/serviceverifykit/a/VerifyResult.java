// Stand-in for Huawei's service-verify kit result: one verified package and its scores.
package com.huawei.appgallery.serviceverifykit.a;

public class VerifyResult {
    private final String mPackageName;
    private final int mMetaOrder;
    private final int mSignatureMatched;
    private final int mManufacturerFlag;
    private final int mPackageNameMatch;
    private final int mRuleMatchCount;

    public VerifyResult(String packageName, int metaOrder, int signatureMatched, int manufacturerFlag,
                        int packageNameMatch, int ruleMatchCount) {
        this.mPackageName = packageName;
        this.mMetaOrder = metaOrder;
        this.mSignatureMatched = signatureMatched;
        this.mManufacturerFlag = manufacturerFlag;
        this.mPackageNameMatch = packageNameMatch;
        this.mRuleMatchCount = ruleMatchCount;
    }
}
