package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.filemanager.widget.X5WebView;

/**
 * Shows one file of the office modules (an attachment of a notice or a resource): its name and
 * size, and its content loaded from its URL.
 */
public class FileManagerViewerFragment extends BaseFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_NAME = "name";
    private static final String KEY_URL = "url";
    private static final String KEY_URI = "uri";
    private static final String KEY_ICON_URL = "icon_url";
    private static final String KEY_SIZE = "size";
    private static final String KEY_SHOW_MENU = "show_menu";

    /** Opens the file's viewer; showMenu 1 lets the user act on the file. */
    public static void openFileByRoute(Context context, String title, String name, String url, String uri,
                                       String iconUrl, long size, byte showMenu) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_NAME, name);
        args.putString(KEY_URL, url);
        args.putString(KEY_URI, uri);
        args.putString(KEY_ICON_URL, iconUrl);
        args.putLong(KEY_SIZE, size);
        args.putByte(KEY_SHOW_MENU, showMenu);
        FragmentLaunch.launch(context, FileManagerViewerFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.oa_fragment_file_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        setTitle(args.getString(KEY_TITLE));
        ((TextView) view.findViewById(R.id.tv_name)).setText(args.getString(KEY_NAME));
        long size = args.getLong(KEY_SIZE);
        ((TextView) view.findViewById(R.id.tv_size)).setText(size > 0 ? Formatter.formatFileSize(getContext(), size) : "");
        String url = args.getString(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            ((X5WebView) view.findViewById(R.id.web_view)).loadUrl(url);
        }
    }
}
