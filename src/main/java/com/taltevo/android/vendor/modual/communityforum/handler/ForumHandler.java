package com.taltevo.android.vendor.modual.communityforum.handler;

import android.app.Activity;

import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.TopicListCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.VotePollCommand;
import com.taltevo.android.vendor.modual.communityforum.rest.AddCommentRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumArticleGetRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumDynamicAddOrUpdateRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumDynamicGetRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumPostsDeleteCommentRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumPostsDeleteRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumPostsListCommentRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumPostsListRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumTopicHotAndRecentlyUsedListRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumTopicHotListRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumTopicSearchListRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumVoteAddOrUpdateRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumVoteGetRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ForumVotePollRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.PostsCancelLikeRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.PostsLikeRequest;
import com.taltevo.android.vendor.modual.communityforum.utils.GenericDataHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateDynamicDTO;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateVoteDTO;
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO;
import com.taltevo.customsp.rest.forum.dto.SearchPostsDTO;
import com.taltevo.customsp.rest.forum.dto.SearchTopicDTO;
import com.taltevo.customsp.rest.forum.vo.PostsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum requests the forum screens send. Each request carries the id the screens switch on
 * in their callbacks; the screen runs it (call) and hears its outcome.
 */
public abstract class ForumHandler extends RequestHandler {

    public static final int REQUEST_ADD_OR_UPDATE_DYNAMIC = 1001;
    public static final int REQUEST_ADD_OR_UPDATE_VOTE = 1002;
    public static final int REQUEST_GET_DYNAMIC = 1003;
    public static final int REQUEST_POSTS_LIST = 1004;
    public static final int REQUEST_POSTS_LIKE = 1005;
    public static final int REQUEST_POSTS_CANCEL_LIKE = 1006;
    public static final int REQUEST_DELETE_POST = 1008;
    public static final int REQUEST_GET_ARTICLE = 1009;
    public static final int REQUEST_GET_VOTE = 1011;
    public static final int REQUEST_DELETE_VOTE = 1012;
    public static final int REQUEST_VOTE_POLL = 1013;
    public static final int REQUEST_HOT_AND_RECENTLY_USED = 1014;
    public static final int REQUEST_TOPIC_HOT_LIST = 10018;
    public static final int REQUEST_TOPIC_SEARCH_LIST = 10019;
    public static final int REQUEST_ADD_COMMENT = 10020;
    public static final int REQUEST_LIST_COMMENT = 10021;
    public static final int REQUEST_DELETE_COMMENT = 10022;

    private static final int PAGE_SIZE = 20;

    protected final Activity mActivity;

    public ForumHandler(Activity activity) {
        mActivity = activity;
    }

    public void forumPostsList(SearchPostsDTO dto) {
        send(new ForumPostsListRequest(mActivity, dto), REQUEST_POSTS_LIST);
    }

    public void forumTopicHotList() {
        send(new ForumTopicHotListRequest(mActivity,
                        new TopicListCommand(GenericDataHelper.getAppId(), GenericDataHelper.getCurrentCommunityId())),
                REQUEST_TOPIC_HOT_LIST);
    }

    public void topicSearchList(int pageNo, String keyword) {
        SearchTopicDTO dto = new SearchTopicDTO();
        dto.setPageNo(pageNo);
        dto.setPageSize(PAGE_SIZE);
        dto.setKeyword(keyword);
        send(new ForumTopicSearchListRequest(mActivity, dto), REQUEST_TOPIC_SEARCH_LIST);
    }

    public void hotAndRecentlyUsed() {
        send(new ForumTopicHotAndRecentlyUsedListRequest(mActivity,
                        new TopicListCommand(GenericDataHelper.getAppId(), GenericDataHelper.getCurrentCommunityId())),
                REQUEST_HOT_AND_RECENTLY_USED);
    }

    public void getDynamic(long postId) {
        send(new ForumDynamicGetRequest(mActivity, new GetPostCommand(postId)), REQUEST_GET_DYNAMIC);
    }

    public void getArticle(long postId) {
        send(new ForumArticleGetRequest(mActivity, new GetPostCommand(postId)), REQUEST_GET_ARTICLE);
    }

    public void getVote(long postId) {
        send(new ForumVoteGetRequest(mActivity, new GetPostCommand(postId)), REQUEST_GET_VOTE);
    }

    public void addOrUpdateDynamic(AddOrUpdateDynamicDTO dto) {
        send(new ForumDynamicAddOrUpdateRequest(mActivity, dto), REQUEST_ADD_OR_UPDATE_DYNAMIC);
    }

    public void addOrUpdateVote(AddOrUpdateVoteDTO dto) {
        send(new ForumVoteAddOrUpdateRequest(mActivity, dto), REQUEST_ADD_OR_UPDATE_VOTE);
    }

    /** The poll request (id 1013) for the vote and the chosen items, not sent yet. */
    public RestRequestBase getVotePollRequest(Long voteId, List<Long> itemIds) {
        RestRequestBase request = new ForumVotePollRequest(mActivity, new VotePollCommand(voteId, new ArrayList<>(itemIds)));
        request.setId(REQUEST_VOTE_POLL);
        return request;
    }

    public void postsLike(PostsVO post) {
        send(new PostsLikeRequest(mActivity, post), REQUEST_POSTS_LIKE);
    }

    public void postsCancelLike(PostsVO post) {
        send(new PostsCancelLikeRequest(mActivity, post), REQUEST_POSTS_CANCEL_LIKE);
    }

    public void deletePost(long postId) {
        send(new ForumPostsDeleteRequest(mActivity, new GetPostCommand(postId)), REQUEST_DELETE_POST);
    }

    public void deleteVote(long postId) {
        send(new ForumPostsDeleteRequest(mActivity, new GetPostCommand(postId)), REQUEST_DELETE_VOTE);
    }

    public void listCommentRequest(int pageNo, long postsId) {
        ListCommentDTO dto = new ListCommentDTO();
        dto.setPageNo(pageNo);
        dto.setPageSize(PAGE_SIZE);
        dto.setPostsId(postsId);
        send(new ForumPostsListCommentRequest(mActivity, dto), REQUEST_LIST_COMMENT);
    }

    public void addCommentRequest(AddCommentDTO dto, int localId) {
        send(new AddCommentRequest(mActivity, dto, localId), REQUEST_ADD_COMMENT);
    }

    public void deleteCommentRequest(long postsId, long commentId) {
        DeleteCommentCommand cmd = new DeleteCommentCommand();
        cmd.setPostsId(postsId);
        cmd.setCommentId(commentId);
        send(new ForumPostsDeleteCommentRequest(mActivity, cmd), REQUEST_DELETE_COMMENT);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
