package com.taltevo.android.vendor.modual.communityforum.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.customsp.rest.forum.vo.PostsVO;

/** The text of an article on its detail page. */
public class ArticleContentView extends PostBaseView {

    private TextView mTvContent;

    public ArticleContentView(Activity context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = View.inflate(context, R.layout.view_forum_article_detail, null);
        mTvContent = view.findViewById(R.id.tv_post_content);
        return view;
    }

    @Override
    public void bindData(PostsVO post) {
        mTvContent.setText(post.getContent());
    }
}
