package com.taltevo.android.browser.jssdk;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadDialogActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 文件 接口
 * 方便jssdk使用native进行文件上传；
 */
public class FileApi extends ApiWrapper {
    private static final String TAG = FileApi.class.getSimpleName();

    private static final String OPTION_PICK_FILES = StringFog.decrypt("");//选定文件

    public FileApi(FeatureProxy proxy) {
        super(proxy);
    }

    /**
     * 设置上限不超过9个
     */
    private final int MAX_PICK_NUM = 9;
    /**
     * 文件大小上限，10M
     */
    private final int MAX_PICK_PER_SIZE =  10*1024*1024;

    @Override
    protected void onRecycle() {
        super.onRecycle();
    }

    @JsInterface(value = RunOnType.UI_THREAD)
    public void pickFiles(JsContext jsContext){
        try {
            String message = StringFog.decrypt("")+jsContext.toString();
            ELog.d(TAG, message);

            JSONObject jsonObject = jsContext.getArg();
            Integer limitCount = MAX_PICK_NUM;
            Integer limitPerSize = null;
            List<UploadFileInfo> infos = null;
            if(jsonObject != null){
                if(jsonObject.has(StringFog.decrypt(""))){
                    limitCount = jsonObject.getInt(StringFog.decrypt(""));
                }
                if(jsonObject.has(StringFog.decrypt(""))){
                    limitPerSize = jsonObject.getInt(StringFog.decrypt(""));
                }
                //转换UploadFileInfo已上传的文件列表
                String uploadFileInfoStr = null;
                if(jsonObject.has(StringFog.decrypt(""))){
                    uploadFileInfoStr = jsonObject.getString(StringFog.decrypt(""));
                    infos = GsonHelper.fromJson(uploadFileInfoStr, new TypeToken<List<UploadFileInfo>>() {}.getType());
                }
            }

            BusinessUploadInfo info = new BusinessUploadInfo();
            info.setLimitCount(limitCount);
            info.setLimitPerSize((limitPerSize == null || limitPerSize == 0) ? MAX_PICK_PER_SIZE : limitPerSize);
            info.setUploadType(UploadSupportType.ALL_TYPE.getType());
            info.setInfos(infos == null ? new ArrayList<UploadFileInfo>() : infos);
            Intent fileUploadIntent = new Intent(getContext(), FileUploadDialogActivity.class);
            fileUploadIntent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(info));
            int requestCode = contextIdGenerator();
            newJsContext(requestCode, jsContext, OPTION_PICK_FILES);
            startActivityForResult(requestCode, fileUploadIntent);
        } catch (JSONException e) {
            e.printStackTrace();
            jsContext.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        JsContext context = getJsContext(requestCode);
        String option = getOption(requestCode);
        expiredJsContext(requestCode);
        if (context == null)
            return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if(OPTION_PICK_FILES.equals(option)){
                String resultJSON = data.getStringExtra(StringFog.decrypt(""));
                Gson gson = GsonHelper.newGson();

                ArrayList<UploadFileInfo> res = gson.fromJson(resultJSON, new TypeToken<ArrayList<UploadFileInfo>>() {
                }.getType());
                context.success(result4PickFiles(res));
            }else{
                context.cancel();
            }
        } else {
            context.cancel();
        }
    }

    private JSONObject result4PickFiles(ArrayList<UploadFileInfo> res){
        JSONObject bodyJsonObject = new JSONObject();
        JSONArray listJsonArray = new JSONArray();
        if(CollectionUtils.isNotEmpty(res)){
            for(UploadFileInfo oldFileInfo : res){
                JSONObject fileJsonObject = new JSONObject();
                fileJsonObject.put(StringFog.decrypt(""), oldFileInfo.getUri());
                fileJsonObject.put(StringFog.decrypt(""), oldFileInfo.getUrl());
                fileJsonObject.put(StringFog.decrypt(""), oldFileInfo.getFileName());
                fileJsonObject.put(StringFog.decrypt(""), oldFileInfo.getSize());
                listJsonArray.put(fileJsonObject);
            }
        }
        bodyJsonObject.put(StringFog.decrypt(""), listJsonArray);
        return bodyJsonObject;
    }
}
