package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

/**
 * A fragment shown as a panel inside a panel dialog: an optional {@link PanelTitleView} from
 * createPanelTitleView() above the content layout, then initViews(). The panel can close its
 * dialog (closeDialog) or open the next panel in the same dialog (actionNextPanel); the title's
 * navigator goes back to the previous panel, or closes the dialog on the first one.
 */
public abstract class BasePanelFragment extends BaseFragment {

    /** How a panel dialog shows this panel; set by the dialog before the panel is added. */
    public interface PanelHost {
        void dismissPanel();

        void showNextPanel(PanelBuilder<?> builder);

        boolean backPanel();

        boolean isTopLevelPanel(BasePanelFragment panel);

        boolean isFullPanel();

        boolean isDraggable();
    }

    /** What a panel dialog needs to make a panel: its class, arguments and height limits. */
    @SuppressWarnings("unchecked")
    public abstract static class PanelBuilder<B extends PanelBuilder<B>> {
        private String panelClassName;
        private Bundle panelArguments;

        public B setPanelClassName(String panelClassName) {
            this.panelClassName = panelClassName;
            return (B) this;
        }

        public B setPanelArguments(Bundle panelArguments) {
            this.panelArguments = panelArguments;
            return (B) this;
        }

        public String getPanelClassName() {
            return panelClassName;
        }

        public Bundle getPanelArguments() {
            return panelArguments;
        }
    }

    private PanelHost mPanelHost;
    private PanelTitleView mPanelTitleView;
    private View mRootView;

    public void setPanelHost(PanelHost panelHost) {
        mPanelHost = panelHost;
    }

    protected abstract int getContentLayoutResId();

    /** The title bar of this panel, or null for none. */
    protected abstract PanelTitleView createPanelTitleView();

    /** Called once the content is in place; findViewById works from here on. */
    protected abstract void initViews();

    /** The panel became the visible one. */
    protected abstract void show();

    /** Another panel covered this one. */
    protected abstract void hide();

    /** The dialog finished opening with this panel. */
    protected void onExpanded() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mPanelTitleView = createPanelTitleView();
        if (mPanelTitleView != null) {
            if (mPanelHost != null) {
                mPanelTitleView.setTopLevelPanel(mPanelHost.isTopLevelPanel(this));
                mPanelTitleView.setFullPanel(mPanelHost.isFullPanel());
                mPanelTitleView.setDraggable(mPanelHost.isDraggable());
            } else {
                mPanelTitleView.setTopLevelPanel(true);
            }
            mPanelTitleView.updateView();
            mPanelTitleView.setOnClickNavigatorListener(this::onNavigatorClick);
            root.addView(mPanelTitleView.getView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        View content = inflater.inflate(getContentLayoutResId(), root, false);
        boolean full = mPanelHost != null && mPanelHost.isFullPanel();
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                full ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, full ? 1 : 0));
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (mPanelTitleView != null) {
            mPanelTitleView.destroy();
            mPanelTitleView = null;
        }
        mRootView = null;
        super.onDestroyView();
    }

    private void onNavigatorClick() {
        hideSoftKeyBoard();
        if (mPanelHost == null || !mPanelHost.backPanel()) {
            closeDialog();
        }
    }

    /** Called by the panel dialog when it has opened with this panel. */
    public final void onExpandedByDialog() {
        onExpanded();
        show();
    }

    /** Called by the panel dialog when a next panel covers this one. */
    public final void onHiddenByNextPanel() {
        hide();
    }

    /** Called by the panel dialog when this panel is back on top. */
    public final void onShownAgain() {
        show();
    }

    public PanelTitleView getPanelTitleView() {
        return mPanelTitleView;
    }

    /** Closes the dialog that shows this panel. */
    public void closeDialog() {
        hideSoftKeyBoard();
        if (mPanelHost != null) {
            mPanelHost.dismissPanel();
        }
    }

    /** Opens the panel of builder in the same dialog; its navigator comes back here. */
    public void actionNextPanel(PanelBuilder<?> builder) {
        if (mPanelHost != null) {
            hideSoftKeyBoard();
            mPanelHost.showNextPanel(builder);
        }
    }

    public void hideSoftKeyBoard() {
        hideSoftInputFromWindow();
    }
}
