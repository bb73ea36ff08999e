package com.taltevo.android.imageloader;

import android.view.View;

import com.taltevo.android.app.StringFog;

public class ZLoadingAdapter implements ZLoading.Adapter {

    private Theme theme;
    private Size size;

    public ZLoadingAdapter() {
        this.theme = Theme.LIGHT;
        this.size = Size.BIG;
    }

    public ZLoadingAdapter(Theme theme, Size size) {
        this.theme = theme;
        this.size = size;
    }

    @Override
    public View getView(ZLoading.Holder holder, View convertView, int status) {
        ZLoadingStatusView view = null;
        if (convertView != null && convertView instanceof ZLoadingStatusView) {
            view = (ZLoadingStatusView) convertView;
        }
        if (view == null) {
            view = new ZLoadingStatusView(holder.getContext(), theme, size, holder.getRetryTask());
        }
        view.setStatus(status);
        Object data = holder.getData();
        if (status == 3) {
            if (StringFog.decrypt("").equals(data)) {
                view.retry(true);
            } else {
                view.retry(false);
            }
        }
        return view;
    }
}
