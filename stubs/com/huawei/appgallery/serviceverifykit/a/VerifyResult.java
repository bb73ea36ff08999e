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

    public String getPackageName() {
        return mPackageName;
    }

    /** Orders by package-name match, rule matches, signature match, manufacturer match, then the meta-data order. */
    public int compareTo(VerifyResult other) {
        int[] mine = {mPackageNameMatch, mRuleMatchCount, mSignatureMatched, mManufacturerFlag, mMetaOrder};
        int[] theirs = {other.mPackageNameMatch, other.mRuleMatchCount, other.mSignatureMatched, other.mManufacturerFlag, other.mMetaOrder};
        for (int i = 0; i < mine.length; i++) {
            if (mine[i] != theirs[i]) {
                return Integer.compare(mine[i], theirs[i]);
            }
        }
        return 0;
    }
}
