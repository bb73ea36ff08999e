package com.taltevo.android.imageloader;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.app.StringFog;

public class ZLoadingStatusView extends LinearLayout implements View.OnClickListener{
    private TextView mTextView;
    private ImageView mImageView;
    private LottieAnimationView mLottieAnimationView;
    private Runnable mRetryTask;

    public ZLoadingStatusView(Context context, Theme theme, Size size, Runnable runnable){
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        mImageView = (ImageView) findViewById(R.id.image);
        mTextView = (TextView) findViewById(R.id.text);
        mLottieAnimationView = (LottieAnimationView) findViewById(R.id.iv_progress_load);

        mImageView.setVisibility(GONE);
        mTextView.setVisibility(GONE);
        if(size == Size.BIG){
            mLottieAnimationView.setAnimation(theme == Theme.DARK ? R.raw.cycle_big_white : R.raw.cycle_big_black);
        }else{
            mLottieAnimationView.setAnimation(theme == Theme.DARK ? R.raw.cycle_small_white : R.raw.cycle_small_black);
        }
        setBackgroundColor(ContextCompat.getColor(context, theme == Theme.DARK ? R.color.placeholder_dark : R.color.placeholder_light));
        mRetryTask = runnable;
    }

    public void retry(boolean retry) {
        mTextView.setVisibility(retry ? VISIBLE : GONE);
    }

    public void setStatus(int status) {
        View.OnClickListener onClickListener = null;
        switch (status) {
            // loading
            case 1:
                setVisibility(VISIBLE);
                mLottieAnimationView.setVisibility(VISIBLE);
                mImageView.setVisibility(GONE);
                mTextView.setVisibility(GONE);

                if(!mLottieAnimationView.isAnimating()){
                    mLottieAnimationView.playAnimation();
                }
                break;
            // failed: clicking the view retries
            case 3:
                mImageView.setVisibility(VISIBLE);
                mTextView.setText(StringFog.decrypt(""));

                if(mLottieAnimationView.isAnimating()){
                    mLottieAnimationView.cancelAnimation();
                }
                mLottieAnimationView.setVisibility(GONE);
                onClickListener = this;
                break;
            case 4:
                mImageView.setVisibility(GONE);
                mTextView.setVisibility(GONE);

                if(mLottieAnimationView.isAnimating()){
                    mLottieAnimationView.cancelAnimation();
                }
                mLottieAnimationView.setVisibility(GONE);
                break;
            // loaded: hide the whole status view
            case 2:
                mImageView.setVisibility(GONE);
                mTextView.setVisibility(GONE);

                if(mLottieAnimationView.isAnimating()){
                    mLottieAnimationView.cancelAnimation();
                }
                setVisibility(GONE);
                break;

        }
        setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        if(mRetryTask != null) {
            mRetryTask.run();
        }
    }
}
