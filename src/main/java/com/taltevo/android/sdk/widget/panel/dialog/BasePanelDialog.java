package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows panel fragments in a dialog: the first panel comes from the panel builder, and a panel can
 * open the next one (the navigator of a later panel goes back). The dialog is a DialogFragment of
 * the activity, so the panels live in its child fragment manager.
 */
public abstract class BasePanelDialog implements BasePanelFragment.PanelHost {

    public interface OnShowPanelFragmentListener {
        void onShowPanelFragment(BasePanelFragment panelFragment);
    }

    private static final Map<String, BasePanelDialog> SHOWING = new HashMap<>();
    private static int sNextKey;

    protected Context mContext;
    private BasePanelFragment.PanelBuilder<?> mPanelFragmentBuilder;
    private OnDialogStatusListener mOnDialogStatusListener;
    private OnShowPanelFragmentListener mOnShowPanelFragmentListener;
    private boolean mDraggable = true;
    private boolean mOutsideTouchable = true;
    private int mPanelBackgroundColor = Color.WHITE;
    private PanelDialogFragment mDialogFragment;
    private BasePanelFragment mTopLevelPanel;

    protected BasePanelDialog(Context context) {
        mContext = context;
    }

    /** true: the panel fills the screen; false: it sits at the bottom. */
    public abstract boolean isFullPanel();

    protected void setPanelFragmentBuilder(BasePanelFragment.PanelBuilder<?> builder) {
        mPanelFragmentBuilder = builder;
    }

    public void setOnDialogStatusListener(OnDialogStatusListener listener) {
        mOnDialogStatusListener = listener;
    }

    void setOnShowPanelFragmentListener(OnShowPanelFragmentListener listener) {
        mOnShowPanelFragmentListener = listener;
    }

    void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    void setOutsideTouchable(boolean outsideTouchable) {
        mOutsideTouchable = outsideTouchable;
    }

    void setPanelBackgroundColor(int color) {
        mPanelBackgroundColor = color;
    }

    @Override
    public boolean isDraggable() {
        return mDraggable;
    }

    public void show() {
        show(mContext);
    }

    public void show(Context context) {
        FragmentActivity activity = findActivity(context != null ? context : mContext);
        if (activity == null || mPanelFragmentBuilder == null || mDialogFragment != null) {
            return;
        }
        String key = String.valueOf(++sNextKey);
        SHOWING.put(key, this);
        mDialogFragment = PanelDialogFragment.newInstance(key);
        mDialogFragment.show(activity.getSupportFragmentManager(), PanelDialogFragment.class.getName() + key);
    }

    public void dismiss() {
        if (mDialogFragment != null) {
            mDialogFragment.dismissAllowingStateLoss();
        }
    }

    /** The panel is in place (also for a next panel). */
    protected void onShowPanelFragment(BasePanelFragment panelFragment) {
        if (mOnShowPanelFragmentListener != null) {
            mOnShowPanelFragmentListener.onShowPanelFragment(panelFragment);
        }
    }

    /** The dialog was closed. */
    protected void onDismiss() {
        if (mOnDialogStatusListener != null) {
            mOnDialogStatusListener.onDismiss();
        }
    }

    // ---------------------------------------------------------------- PanelHost

    @Override
    public void dismissPanel() {
        dismiss();
    }

    @Override
    public void showNextPanel(BasePanelFragment.PanelBuilder<?> builder) {
        if (mDialogFragment != null) {
            mDialogFragment.addPanel(builder, true);
        }
    }

    @Override
    public boolean backPanel() {
        return mDialogFragment != null && mDialogFragment.popPanel();
    }

    @Override
    public boolean isTopLevelPanel(BasePanelFragment panel) {
        return panel == mTopLevelPanel;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The dialog window; it finds its BasePanelDialog by the key in its arguments. */
    public static class PanelDialogFragment extends DialogFragment {

        private static final String KEY = "panel_dialog_key";
        private BasePanelDialog mHost;
        private FrameLayout mContainer;

        static PanelDialogFragment newInstance(String key) {
            PanelDialogFragment fragment = new PanelDialogFragment();
            Bundle args = new Bundle();
            args.putString(KEY, key);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mHost = getArguments() == null ? null : SHOWING.get(getArguments().getString(KEY));
            if (mHost == null) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mHost != null) {
                dialog.setCanceledOnTouchOutside(mHost.mOutsideTouchable);
            }
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            mContainer = new FrameLayout(inflater.getContext());
            mContainer.setId(View.generateViewId());
            if (mHost != null) {
                mContainer.setBackgroundColor(mHost.mPanelBackgroundColor);
                if (!mHost.isFullPanel() && mHost.mPanelFragmentBuilder instanceof BasePanelHalfFragment.Builder) {
                    BasePanelHalfFragment.Builder builder =
                            (BasePanelHalfFragment.Builder) mHost.mPanelFragmentBuilder;
                    if (builder.getMinHeight() > 0) {
                        mContainer.setMinimumHeight(builder.getMinHeight());
                    }
                    if (builder.getFixedHeight() <= 0 && builder.getMaxHeight() > 0) {
                        final int maxHeight = builder.getMaxHeight();
                        mContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                Dialog dialog = getDialog();
                                if (v.getHeight() > maxHeight && dialog != null && dialog.getWindow() != null) {
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                                }
                            }
                        });
                    }
                }
            }
            return mContainer;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (mHost != null && savedInstanceState == null) {
                addPanel(mHost.mPanelFragmentBuilder, false);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog == null || dialog.getWindow() == null || mHost == null) {
                return;
            }
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mHost.isFullPanel()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (mHost.mPanelFragmentBuilder instanceof BasePanelHalfFragment.Builder) {
                    BasePanelHalfFragment.Builder builder =
                            (BasePanelHalfFragment.Builder) mHost.mPanelFragmentBuilder;
                    if (builder.getFixedHeight() > 0) {
                        height = builder.getFixedHeight();
                    } else if (builder.getMaxHeight() > 0 && mContainer.getHeight() > builder.getMaxHeight()) {
                        height = builder.getMaxHeight();
                    }
                }
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            if (mHost.mOnDialogStatusListener != null) {
                mHost.mOnDialogStatusListener.onShow();
            }
            if (mHost.mTopLevelPanel != null) {
                mHost.mTopLevelPanel.onExpandedByDialog();
            }
        }

        void addPanel(BasePanelFragment.PanelBuilder<?> builder, boolean next) {
            if (builder == null || builder.getPanelClassName() == null) {
                dismissAllowingStateLoss();
                return;
            }
            Fragment fragment;
            try {
                fragment = getChildFragmentManager().getFragmentFactory()
                        .instantiate(requireContext().getClassLoader(), builder.getPanelClassName());
            } catch (Exception e) {
                dismissAllowingStateLoss();
                return;
            }
            if (!(fragment instanceof BasePanelFragment)) {
                dismissAllowingStateLoss();
                return;
            }
            BasePanelFragment panel = (BasePanelFragment) fragment;
            panel.setArguments(builder.getPanelArguments());
            panel.setPanelHost(mHost);
            if (!next) {
                mHost.mTopLevelPanel = panel;
            }
            FragmentManager fm = getChildFragmentManager();
            Fragment current = fm.findFragmentById(mContainer.getId());
            if (next) {
                fm.beginTransaction().replace(mContainer.getId(), panel).addToBackStack(null).commit();
                if (current instanceof BasePanelFragment) {
                    ((BasePanelFragment) current).onHiddenByNextPanel();
                }
            } else {
                fm.beginTransaction().replace(mContainer.getId(), panel).commitNow();
            }
            mHost.onShowPanelFragment(panel);
        }

        boolean popPanel() {
            FragmentManager fm = getChildFragmentManager();
            if (fm.getBackStackEntryCount() == 0) {
                return false;
            }
            fm.popBackStackImmediate();
            Fragment current = fm.findFragmentById(mContainer.getId());
            if (current instanceof BasePanelFragment) {
                ((BasePanelFragment) current).onShownAgain();
            }
            return true;
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            if (mHost != null) {
                BasePanelDialog host = mHost;
                mHost = null;
                SHOWING.values().remove(host);
                host.mDialogFragment = null;
                host.mTopLevelPanel = null;
                host.onDismiss();
            }
        }
    }
}
