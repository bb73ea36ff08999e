/*
 * Shows a centred, undimmed, untitled dialog for voice recording with an animated microphone
 * image, a hint text and a background. The constructor builds the window and starts the recording
 * animation. setRecordState then switches between a static cancel look and a restarted recording
 * animation. All view changes are posted through the owning Activity's runOnUiThread, so the
 * context passed in must be an Activity.
 */
package com.taltevo.android.message.conversation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

public class VolumeDialog extends Dialog {

    private final Activity mActivity;
    private final View mLayoutRoot;
    private final TextView mTextView;
    private final ImageView mView;
    private AnimationDrawable mDrawable;

    public VolumeDialog(Context context) {
        super(context);
        // The cast throws ClassCastException for any Context that is not an Activity, and both
        // UI-thread posts depend on it.
        mActivity = (Activity) context;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        params.dimAmount = 0f;
        Window dialogWindow = this.getWindow();

        // requestFeature must run before setContentView below; Android rejects window features
        // requested after content has been added.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawableResource(R.color.bg_transparent); // 背景透明

        // Pushes the changed gravity and dim values to the window, since they were edited on the
        // attributes object directly.
        this.onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_volume);
        mLayoutRoot = findViewById(R.id.layout_root);
        mView = findViewById(R.id.iv_volume_dialog);
        mTextView = findViewById(R.id.tv_volume_dialog);

        // A fresh AnimationDrawable is loaded and started here, so the recording animation runs as
        // soon as the dialog is built.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDrawable = (AnimationDrawable) ContextCompat.getDrawable(mActivity, R.drawable.voice_record);
                mView.setImageDrawable(mDrawable);
                mDrawable.start();
            }
        });
    }

    public void setRecordState(final boolean isCancel) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCancel) {
                    // Setting a plain resource replaces the animated drawable, so the animation
                    // stops showing while the cancel state is displayed.
                    mView.setImageResource(R.drawable.message_chat_intercom_cancel_icon);
                    mTextView.setText(R.string.dialog_voice_cancel);
                    mLayoutRoot.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.message_chat_intercom_cancel_bg_icon));
                } else {
                    // Loads and starts a new animation each time recording resumes, instead of
                    // reusing the one replaced by the cancel icon.
                    mDrawable = (AnimationDrawable) ContextCompat.getDrawable(mActivity, R.drawable.voice_record);
                    mView.setImageDrawable(mDrawable);
                    mDrawable.start();
                    mTextView.setText(R.string.dialog_slip_to_cancel_record);
                    mLayoutRoot.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.message_chat_intercom_recording_bg_icon));
                }
            }
        });
    }
}
