package com.baidu.platform.core.g;

import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiChildrenInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c extends com.baidu.platform.base.d {
    private static final String b = c.class.getSimpleName();

    public c() {
    }

    private LatLng a(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            double latitude = json.optDouble(StringFog.decrypt(""));
            double longitude = json.optDouble(StringFog.decrypt(""));
            LatLng point;
            if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
                point = new LatLng(latitude, longitude);
                return CoordTrans.baiduToGcj(point);
            } else {
                point = new LatLng(latitude, longitude);
                return point;
            }
        }
    }

    private List<PoiChildrenInfo> a(JSONArray json) {
        if (json != null && json.length() != 0) {
            ArrayList childrenList = new ArrayList();

            for(int i = 0; i < json.length(); ++i) {
                JSONObject childJson = json.optJSONObject(i);
                if (childJson != null && childJson.length() != 0) {
                    PoiChildrenInfo childInfo = new PoiChildrenInfo();
                    childInfo.setUid(childJson.optString(StringFog.decrypt("")));
                    childInfo.setName(childJson.optString(StringFog.decrypt("")));
                    childInfo.setShowName(childJson.optString(StringFog.decrypt("")));
                    childInfo.setTag(childJson.optString(StringFog.decrypt("")));
                    childInfo.setAddress(childJson.optString(StringFog.decrypt("")));
                    childrenList.add(childInfo);
                }
            }

            return childrenList;
        } else {
            return null;
        }
    }

    private boolean a(String jsonStr, SuggestionResult suggestionResult) {
        JSONObject totalJson = null;

        try {
            totalJson = new JSONObject(jsonStr);
        } catch (JSONException e) {
            Log.e(b, StringFog.decrypt(""), e);
            suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
            return false;
        }

        if (totalJson != null && totalJson.length() != 0) {
            int error = totalJson.optInt(StringFog.decrypt(""));
            if (error == 0) {
                return this.a(totalJson, suggestionResult);
            } else {
                switch(error) {
                    case 1:
                        suggestionResult.error = ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                        break;
                    case 2:
                        suggestionResult.error = ERRORNO.SEARCH_OPTION_ERROR;
                        break;
                    default:
                        suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
                }

                return false;
            }
        } else {
            suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
            return false;
        }
    }

    private boolean a(JSONObject json, SuggestionResult suggestionResult) {
        if (json != null && json.length() != 0) {
            suggestionResult.error = ERRORNO.NO_ERROR;
            JSONArray results = json.optJSONArray(StringFog.decrypt(""));
            if (results != null && results.length() != 0) {
                ArrayList suggestionInfoList = new ArrayList();

                for(int i = 0; i < results.length(); ++i) {
                    JSONObject temp = (JSONObject)results.opt(i);
                    if (temp != null && temp.length() != 0) {
                        SuggestionInfo r = new SuggestionInfo();
                        r.setKey(temp.optString(StringFog.decrypt("")));
                        r.setCity(temp.optString(StringFog.decrypt("")));
                        r.setDistrict(temp.optString(StringFog.decrypt("")));
                        r.setUid(temp.optString(StringFog.decrypt("")));
                        r.setTag(temp.optString(StringFog.decrypt("")));
                        r.setAddress(temp.optString(StringFog.decrypt("")));
                        r.setPt(this.a(temp.optJSONObject(StringFog.decrypt(""))));
                        JSONArray poiChildrenArr = temp.optJSONArray(StringFog.decrypt(""));
                        if (poiChildrenArr != null && poiChildrenArr.length() != 0) {
                            r.setPoiChildrenInfoList(this.a(poiChildrenArr));
                        }

                        suggestionInfoList.add(r);
                    }
                }

                suggestionResult.setSuggestionInfo(suggestionInfoList);
                return true;
            } else {
                suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public SearchResult a(String res) {
        SuggestionResult suggestionResult = new SuggestionResult();
        if (res != null && !res.isEmpty()) {
            JSONObject totalJson = null;

            try {
                totalJson = new JSONObject(res);
            } catch (JSONException e) {
                Log.e(b, StringFog.decrypt(""), e);
                suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
                return suggestionResult;
            }

            if (totalJson != null && totalJson.length() != 0) {
                JSONObject permissionCheck;
                String selfRequest;
                if (totalJson.has(StringFog.decrypt(""))) {
                    permissionCheck = totalJson.optJSONObject(StringFog.decrypt(""));
                    if (permissionCheck.has(StringFog.decrypt(""))) {
                        suggestionResult.error = ERRORNO.PERMISSION_UNFINISHED;
                        return suggestionResult;
                    }

                    if (permissionCheck.has(StringFog.decrypt(""))) {
                        selfRequest = permissionCheck.optString(StringFog.decrypt(""));
                        byte errorKind = -1;
                        switch(selfRequest.hashCode()) {
                            case -879828873:
                                if (selfRequest.equals(StringFog.decrypt(""))) {
                                    errorKind = 0;
                                }
                                break;
                            case 1470557208:
                                if (selfRequest.equals(StringFog.decrypt(""))) {
                                    errorKind = 1;
                                }
                        }

                        switch(errorKind) {
                            case 0:
                                suggestionResult.error = ERRORNO.NETWORK_ERROR;
                                break;
                            case 1:
                                suggestionResult.error = ERRORNO.REQUEST_ERROR;
                                break;
                            default:
                                suggestionResult.error = ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                        }

                        return suggestionResult;
                    }
                }

                if (!this.a(res, suggestionResult, false)) {
                    this.a(res, suggestionResult);
                }
            } else {
                suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
            }

            return suggestionResult;
        } else {
            suggestionResult.error = ERRORNO.RESULT_NOT_FOUND;
            return suggestionResult;
        }
    }

    @Override
    public void a(SearchResult searchResult, Object listener) {
        if (listener != null) {
            if (listener instanceof OnGetSuggestionResultListener) {
                OnGetSuggestionResultListener suggestionListener = (OnGetSuggestionResultListener)listener;
                suggestionListener.onGetSuggestionResult((SuggestionResult)searchResult);
            }

        }
    }
}
