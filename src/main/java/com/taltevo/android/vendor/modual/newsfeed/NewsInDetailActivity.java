package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.NewsCache;

/** One news of the launch pad in full: its title, author and text, as the feed last listed it. */
public class NewsInDetailActivity extends BaseFragmentActivity {

    private static final String KEY_NEWS_TOKEN = "news_token";

    public static void actionActivity(Activity activity, String newsToken) {
        Intent intent = new Intent(activity, NewsInDetailActivity.class);
        intent.putExtra(KEY_NEWS_TOKEN, newsToken);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_in_detail);
        News news = NewsCache.get(this, getIntent().getStringExtra(KEY_NEWS_TOKEN));
        if (news == null) {
            finish();
            return;
        }
        setTitle(news.title);
        ((TextView) findViewById(R.id.tv_title)).setText(news.title);
        ((TextView) findViewById(R.id.tv_author)).setText(news.author);
        ((TextView) findViewById(R.id.tv_content)).setText(news.content);
    }
}
