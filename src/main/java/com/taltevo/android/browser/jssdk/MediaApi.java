package com.taltevo.android.browser.jssdk;

import android.media.AudioManager;
import android.media.SoundPool;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

public class MediaApi extends ApiWrapper {

    public MediaApi(FeatureProxy proxy) {
        super(proxy);
    }

    /**
     * 根据type播放对应的提示音
     */
    @JsInterface(value = RunOnType.UI_THREAD)
    public void playRingTone(JsContext context){
        if(getContext() == null){
            return;
        }

        try {
            JSONObject jsonObject = context.getArg();
            String type = jsonObject.getString(StringFog.decrypt(""));
            if(type != null){
                if(StringFog.decrypt("").equals(type)){
                    playRingTone(R.raw.zl_notification);
                }else if(StringFog.decrypt("").equals(type)){
                    playRingTone(R.raw.zl_opendoor);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private SoundPool soundPool;

    private void playRingTone(int resId){
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        final int ringTone = soundPool.load(getContext(), resId, 1);
        soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> soundPool1.play(ringTone, 0.5f, 0.5f, 0, 0, 1));
    }
}
