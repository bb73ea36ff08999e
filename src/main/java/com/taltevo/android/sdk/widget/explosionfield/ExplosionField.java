package com.taltevo.android.sdk.widget.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A full-window overlay that plays a short "burst" on a view: the view shrinks and fades away,
 * comes back, and then the listener runs.
 */
public class ExplosionField extends View {

    public interface OnExplodeFinishListener {
        void onExplodeFinish(View v);
    }

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void explode(final View view, final OnExplodeFinishListener listener) {
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(300).withEndAction(() -> {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);
            if (listener != null) {
                listener.onExplodeFinish(view);
            }
        }).start();
    }
}
