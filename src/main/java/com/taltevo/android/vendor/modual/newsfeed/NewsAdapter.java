package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.Date;

/** The rows of the news feed: title, author and the publish date or time (as the widget's style says). */
public class NewsAdapter extends CursorAdapter {

    private final ListView mListView;
    private TimeWidgetStyle mTimeWidgetStyle;

    public NewsAdapter(Activity activity, ListView listView) {
        super(activity, null, 0);
        mListView = listView;
    }

    public void setmTimeWidgetStyle(TimeWidgetStyle timeWidgetStyle) {
        mTimeWidgetStyle = timeWidgetStyle;
        notifyDataSetChanged();
    }

    /** The news of a row. */
    @Override
    public News getItem(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        return cursor == null ? null : NewsCache.build(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_launchpad_news, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        News news = NewsCache.build(cursor);
        ((TextView) view.findViewById(R.id.tv_title)).setText(news.title);
        ((TextView) view.findViewById(R.id.tv_author)).setText(news.author);
        Date date = new Date(news.publishTime);
        ((TextView) view.findViewById(R.id.tv_time)).setText(mTimeWidgetStyle == TimeWidgetStyle.TIME
                ? DateFormat.getTimeFormat(context).format(date) : DateFormat.getDateFormat(context).format(date));
    }

    @Override
    protected void onContentChanged() {
        super.onContentChanged();
        if (mListView != null) {
            mListView.requestLayout();
        }
    }
}
