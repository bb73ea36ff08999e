package com.baidu.platform.core.g;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.baidu.platform.base.e;
import com.taltevo.android.app.StringFog;

public class d extends e {
    public d(SuggestionSearchOption option) {
        this.a(option);
    }

    private void a(SuggestionSearchOption option) {
        this.a.a(StringFog.decrypt(""), option.mKeyword);
        this.a.a(StringFog.decrypt(""), option.mCity);
        if (option.mLocation != null) {
            LatLng latLng = new LatLng(option.mLocation.latitude, option.mLocation.longitude);
            if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
                latLng = CoordTrans.gcjToBaidu(latLng);
            }

            this.a.a(StringFog.decrypt(""), latLng.latitude + StringFog.decrypt("") + latLng.longitude);
        }

        if (option.mCityLimit) {
            this.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            this.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        this.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
        this.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    @Override
    public String a(com.baidu.platform.domain.c req) {
        return req.d();
    }
}
