// Stand-in for the Baidu map SDK's place-suggestion search result.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiChildrenInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    private List<SuggestionInfo> mSuggestionInfo;

    public void setSuggestionInfo(List<SuggestionInfo> suggestionInfo) {
        this.mSuggestionInfo = suggestionInfo;
    }

    public static class SuggestionInfo {
        private String mKey;
        private String mCity;
        private String mDistrict;
        private String mUid;
        private String mTag;
        private String mAddress;
        private LatLng mPt;
        private List<PoiChildrenInfo> mPoiChildrenInfoList;

        public void setKey(String key) {
            this.mKey = key;
        }

        public void setCity(String city) {
            this.mCity = city;
        }

        public void setDistrict(String district) {
            this.mDistrict = district;
        }

        public void setUid(String uid) {
            this.mUid = uid;
        }

        public void setTag(String tag) {
            this.mTag = tag;
        }

        public void setAddress(String address) {
            this.mAddress = address;
        }

        public void setPt(LatLng pt) {
            this.mPt = pt;
        }

        public void setPoiChildrenInfoList(List<PoiChildrenInfo> poiChildrenInfoList) {
            this.mPoiChildrenInfoList = poiChildrenInfoList;
        }
    }
}
