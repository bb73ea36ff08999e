/*
 * Shows the signed-in user's own content as one ViewPager page per category, in one of two modes
 * taken from the host activity's intent. Once the view exists, the mode is read first, then a
 * category list is requested, and its reply builds or refreshes the pager and tab strip. In mode 0
 * a second chain runs alongside it: a topic-filter request yields a forum id, which drives a topic
 * list request whose anchor, total count and posts are cached for the draft-box menu. Every
 * request reports to this fragment's callback, where it is told apart by its request id, and a
 * draft-update event on EventBus re-runs the topic list request.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.activity.PostSearchActivity;
import com.taltevo.android.modual.mine.adapter.PostAndActivityOfMineFragmentPagerAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.zltablayout.ZLTextTabLayout;
import com.taltevo.android.user.account.rest.ListPersonalCenterContentCategoryRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.forum.ForumListTopicsRestResponse;
import com.taltevo.customsp.rest.customsp.ui.forum.UiForumGetTopicQueryFiltersRestResponse;
import com.taltevo.customsp.rest.forum.ListPostCommandResponse;
import com.taltevo.customsp.rest.forum.ListTopicCommand;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.taltevo.customsp.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.customsp.rest.ui.forum.TopicFilterDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryCommand;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryResponse;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryRestResponse;
import com.taltevo.rest.personal_center.PersonalCenterContentCategoryDTO;
import com.taltevo.rest.personal_center.PersonalCenterContentType;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mode 0 adds a search and a draft-box menu item and loads forum topics for drafts; any other mode
 * shows only search and skips the forum requests.
 */
public class PostAndActivityOfMineFragment extends BaseFragment implements RestCallback {

    /**
     * Request ids matched in onRestComplete and onRestError to tell the three replies apart, so
     * each must stay distinct.
     */
    private static final int REST_LOAD_POSTS = 1;
    private static final int REST_LIST_CATEGORY = 2;
    private static final int REST_GET_TOPIC_QUERY_FILTERS = 3;
    /**
     * Extra key for the mode; parseArgument reads it back from the host activity's intent with a
     * default of 0.
     */
    public static final String KEY_ACTION_TYPE = StringFog.decrypt("OxYbJQYABQEWPAw=");
    private ZLTextTabLayout mTabs;
    private ViewPager mViewPager;
    private PostAndActivityOfMineFragmentPagerAdapter mPostAndActivityOfMineFragmentPagerAdapter;
    private UiProgress uiProgress;

    private static final int PAGE_SIZE = 10;

    /**
     * Static, so the list is shared by every instance of this fragment; it is handed as-is to each
     * topic list command.
     */
    private static List<Long> mExcludeCategories = new ArrayList<>();

    /**
     * Set only by a topic list reply, so it stays null until the first one arrives and is 0 when
     * the reply has no count or a count of zero.
     */
    private Integer mTotalCount;
    private Long mForumId;
    /**
     * Overwritten by every topic list reply, including with null, and passed on to the draft
     * screen.
     */
    private Long mNextPageAnchor;
    /**
     * Replaced only when a reply has a non-zero total and a non-null post list, so an empty reply
     * keeps the posts from an earlier one.
     */
    private List<PostDTO> mPostDto;

    /**
     *  0 我的发布 1 我的收藏
     */
    private int actionType = 0;

    /**
     * Copies one string from the given bundle under the same key the titled launcher uses for the
     * title, and fixes the mode at 1.
     */
    public static void actionActivity(Context context,Bundle bundle) {
        Bundle args = new Bundle();
        args.putString(StringFog.decrypt("PhwcPAUPIzsOIQw="),bundle.getString(StringFog.decrypt("PhwcPAUPIzsOIQw=")));
        args.putInt(KEY_ACTION_TYPE, 1);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }
    /**
     * Same as the bundle launcher above, but fixes the mode at 0, the mode that adds the draft-box
     * menu item.
     */
    public static void actionFavActivity(Context context,Bundle bundle) {
        Bundle args = new Bundle();
        args.putString(StringFog.decrypt("PhwcPAUPIzsOIQw="),bundle.getString(StringFog.decrypt("PhwcPAUPIzsOIQw=")));
        args.putInt(KEY_ACTION_TYPE, 0);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    public static void actionActivity(Context context, int actionType) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    /**
     * The title goes under the key that parseArgument reaches through mActionBarTitle, where it
     * overrides the title resource picked for the mode.
     */
    public static void actionActivity(Context context, int actionType, String title) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        args.putString(StringFog.decrypt("PhwcPAUPIzsOIQw="), title);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initViews, because the category request sent there picks its content
        // type from actionType.
        parseArgument();
        initViews(view);
        // The guard stops a second registration when the view is created again for the same
        // instance, which EventBus would reject; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.clearMenu();

        // The item ids given here are the ones onMenuClick switches on, so id 1 (drafts) can only
        // be clicked in mode 0.
        if (actionType == 0) {
            zlNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal);
            zlNavigationBar.addIconMenuView(1, R.drawable.navigation_bart_draft_box_icon);
        } else {
            zlNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal);
        }
    }

    @Override
    public boolean onMenuClick(int itemId) {

        String postJson = "";
        // Search gets the current mode. Drafts get the cached topic data: the total count may
        // still be null, and the JSON stays an empty string when no posts have been cached.
        switch (itemId) {
            case 0:
                PostSearchActivity.actionActivity(getContext(), actionType);
                break;
            case 1:
                if (mPostDto != null) {
                    postJson = GsonHelper.toJson(mPostDto);
                }

                DraftActivity.actionActivity(getActivity(), mTotalCount, postJson, mForumId, mNextPageAnchor);
                break;
        }

        return true;
    }

    private void initViews(View v) {
        // Empty, error and network-blocked states all retry the same category request, which first
        // puts the view back into loading.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                listPersonalCenterContentCategoryRequest();
            }

            @Override
            public void todoAfterError() {
                listPersonalCenterContentCategoryRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                listPersonalCenterContentCategoryRequest();
            }
        });
        // Overlays the progress states on the view's content area; this must happen before the
        // category request below calls loading().
        uiProgress.attach((ViewGroup) v, v.findViewById(R.id.layout_content));
        mTabs = (ZLTextTabLayout) v.findViewById(R.id.tabs);
        mViewPager = (ViewPager) v.findViewById(R.id.view_pager);

        listPersonalCenterContentCategoryRequest();
    }

    private void parseArgument() {
        // Reads the host activity's intent rather than fragment arguments; any value other than 0
        // or 1 keeps the default title and loads no forum data.
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTION_TYPE, 0);
        if(actionType == 0){
            setTitle(R.string.menu_share_of_mine);
            // Only mode 0 starts the filter request, and its reply is what starts the topic list
            // load.
            getTopicQueryFilters();
        }else if(actionType == 1){
            setTitle(R.string.menu_favotite_of_mine);
        }
        // A non-empty title from the base class replaces the resource title set just above.
        if(!Utils.isNullString(mActionBarTitle)){
            setTitle(mActionBarTitle);
        }
    }

    private void listPersonalCenterContentCategoryRequest(){
        uiProgress.loading();
        // Stays 0 and is never set on the command when actionType is neither 0 nor 1.
        byte contentType = 0;
        ListPersonalCenterContentCategoryCommand cmd = new ListPersonalCenterContentCategoryCommand();
        if (actionType == 0) {
            contentType = PersonalCenterContentType.MY_PUBLISH.getCode();
            cmd.setContentType(contentType);
        } else if (actionType == 1) {
            contentType = PersonalCenterContentType.MY_COLLECT.getCode();
            cmd.setContentType(contentType);
        }
        cmd.setNamespaceId(BaseConfig.getInstance(getContext()).getNamespace());
        ListPersonalCenterContentCategoryRequest request = new ListPersonalCenterContentCategoryRequest(getContext(), cmd);
        request.setId(REST_LIST_CATEGORY);
        request.setRestCallback(this);
        executeRequest(request.call());

    }
    private void getTopicQueryFilters() {

        // The filter's reply supplies the forum id; the topic list request needs that id.
        String sceneToken = ForumUtils.getSceneToken();
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(sceneToken);
        cmd.setFilterType(StringFog.decrypt("PhwcLwYYPwcW"));

        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(getContext(), cmd);

        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        // Sent through RestRequestManager with this fragment passed alongside it, not through
        // executeRequest as the other two requests are.
        RestRequestManager.addRequest(request.call(), PostAndActivityOfMineFragment.this);
    }


    private void listTopicsRequest() {

        // This runs on every call, including each draft-update event, and the shared list is sent
        // with the command.
        mExcludeCategories.add(1010L);
        ListTopicCommand cmd = new ListTopicCommand();
        // A null anchor requests the first page, so each call reloads from the start and replaces
        // the cached anchor, count and posts.
        cmd.setPageAnchor(null);
        cmd.setNeedTemporary((byte) 2);
        cmd.setExcludeCategories(mExcludeCategories);
        cmd.setForumId(mForumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setMobileClientFlag((byte) 1);

        ListTopicsRequest request = new ListTopicsRequest(getContext(), cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The request id chooses the cast of the response, so each id must stay paired with its
        // request type.
        switch (request.getId()) {

            case REST_LOAD_POSTS:
                ForumListTopicsRestResponse forumListTopicsRestResponse = (ForumListTopicsRestResponse) response;
                ListPostCommandResponse listPostCommandResponse = forumListTopicsRestResponse.getResponse();
                mNextPageAnchor = listPostCommandResponse.getNextPageAnchor();
                // A null or zero total sets the count to 0 and leaves mPostDto as it was; a total
                // such as 5 stores 5 and, when posts come back, replaces the cached list.
                if (listPostCommandResponse.getTotalCount() != null && listPostCommandResponse.getTotalCount() != 0) {
                    mTotalCount = listPostCommandResponse.getTotalCount();
                    if (listPostCommandResponse.getPosts() != null) {
                        mPostDto = listPostCommandResponse.getPosts();
                    }
                } else {
                    mTotalCount = 0;
                }
                break;

            case REST_LIST_CATEGORY:
                ListPersonalCenterContentCategoryRestResponse restResponse = (ListPersonalCenterContentCategoryRestResponse) response;
                ListPersonalCenterContentCategoryResponse response1 = restResponse.getResponse();
                if (response1 != null) {
                    List<PersonalCenterContentCategoryDTO> dtoList = response1.getCenterContentCategoryDTOS();
                    if(CollectionUtils.isNotEmpty(dtoList)){
                        uiProgress.loadingSuccess();
                        // The adapter is built once; later replies, such as a retry, update it
                        // with the new categories.
                        if(mPostAndActivityOfMineFragmentPagerAdapter == null){
                            mPostAndActivityOfMineFragmentPagerAdapter = new PostAndActivityOfMineFragmentPagerAdapter(getContext(),getChildFragmentManager(),dtoList);
                            mViewPager.setAdapter(mPostAndActivityOfMineFragmentPagerAdapter);
                        }else{
                            mPostAndActivityOfMineFragmentPagerAdapter.update(getChildFragmentManager(), dtoList);
                        }
                        // Keeps every page alive: 4 categories give a limit of 3; with one
                        // category the value is 0, which ViewPager raises to its default of 1.
                        mViewPager.setOffscreenPageLimit(mPostAndActivityOfMineFragmentPagerAdapter.getCount() - 1);
                        mTabs.setTabItems(mPostAndActivityOfMineFragmentPagerAdapter.getTabItems());
                        // Runs after the adapter is set so the tabs match its pages; the tab items
                        // come from the same adapter.
                        mTabs.setupWithViewPager(mViewPager);
                    }else {
                        uiProgress.loadingSuccessButEmpty();
                    }
                }else {
                    uiProgress.loadingSuccessButEmpty();
                }
                break;
            case REST_GET_TOPIC_QUERY_FILTERS:
                UiForumGetTopicQueryFiltersRestResponse res = (UiForumGetTopicQueryFiltersRestResponse) response;
                List<TopicFilterDTO> topicFilterDTOS = res.getResponse();
                // An empty filter list ends the chain here, so no forum id is set and no topic
                // list is requested.
                if (topicFilterDTOS == null || topicFilterDTOS.size() == 0) {
                    return false;
                }
                // Only the first filter's forum id is used; any other filters are ignored.
                mForumId = topicFilterDTOS.get(0).getForumId();
                listTopicsRequest();
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a failed category request shows the error view, which offers a retry; failed filter
        // or topic requests leave the cached draft data as it was.
        switch (request.getId()) {
            case REST_LIST_CATEGORY:
                uiProgress.apiError();
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftUpdateEvent(DraftUpdateEvent event) {
        // Any non-null event reloads the topic list; if the filter reply never set a forum id, the
        // request goes out with a null forum id.
        if (event == null) {
            return;
        }
        listTopicsRequest();

    }

    private static final int REQUEST_DRAFT = 0x32;

}
