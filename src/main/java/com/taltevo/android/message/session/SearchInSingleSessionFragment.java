package com.taltevo.android.message.session;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.databinding.FragmentContactSearchSimpleResultBinding;
import com.taltevo.android.message.contacts.itembinder.DividerItemBinder;
import com.taltevo.android.message.contacts.itembinder.SearchResultSectionItemBinder;
import com.taltevo.android.message.contacts.model.LineDivider;
import com.taltevo.android.message.contacts.model.Section;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.ConversationRecord;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.session.itembinder.ConversationRecordItemBinder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.BaseSearchV2Fragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchInSingleSessionFragment extends BaseSearchV2Fragment {

    private FragmentContactSearchSimpleResultBinding mViewBinding;

    private static final String KEY_SESSION_IDENTIFIER = StringFog.decrypt("");
    private static final String KEY_KEYWORD = StringFog.decrypt("");
    private static final String KEY_SCOPE = StringFog.decrypt("");
    private static final String KEY_SNAPSHOT = StringFog.decrypt("");

    private BaseBinderAdapter mAdapter;
    private ArrayList<Object> mData;

    private String mSessionIdentifier;
    private MessageSnapshot mMessageSnapshot;
    private int mSearchSeq;

    public SearchInSingleSessionFragment() {
        mAdapter = new BaseBinderAdapter();
        mData = new ArrayList<>();
    }

    private ConversationRecordItemBinder.OnClickListener onRecordClickListener = new ConversationRecordItemBinder.OnClickListener() {
        @Override
        public void onClick(ConversationRecord model) {

            SessionUtils.redirectToConversationDetail(getContext(),
                    model.getMessageSimpleSnapshot(), model.getMsgId());
        }
    };

    public static SearchInSingleSessionFragment newInstance(String sessionIdentifier, String scope, MessageSnapshot snapshot, String keyword) {
        SearchInSingleSessionFragment fragment = new SearchInSingleSessionFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SESSION_IDENTIFIER, sessionIdentifier);
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putString(KEY_SCOPE, scope);
        if (snapshot != null) {
            bundle.putSerializable(KEY_SNAPSHOT, snapshot);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentContactSearchSimpleResultBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        parseArguments();
        super.onViewCreated(view, savedInstanceState);
        mAdapter.addItemBinder(Section.class, new SearchResultSectionItemBinder())
                .addItemBinder(ConversationRecord.class, new ConversationRecordItemBinder(onRecordClickListener))
                .addItemBinder(LineDivider.class, new DividerItemBinder());
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerview.setAdapter(mAdapter);

        onSearchRequest();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mSessionIdentifier = bundle.getString(KEY_SESSION_IDENTIFIER);
        mMessageSnapshot = (MessageSnapshot) bundle.getSerializable(KEY_SNAPSHOT);
        searchScope = bundle.getString(KEY_SCOPE);
    }

    @Override
    public void onEditTextChange(String editText) {
        keyword = editText;
        onSearchRequest();
    }

    @Override
    public void onSearchRequest() {
        final int searchSeq = ++mSearchSeq;
        mViewBinding.recyclerview.setVisibility(View.GONE);
        mViewBinding.layoutEmpty.setVisibility(View.GONE);
        if (Utils.isNullString(keyword)) {
            mViewBinding.ivProgressLoading.setVisibility(View.GONE);
            return;
        }

        mViewBinding.ivProgressLoading.setVisibility(View.VISIBLE);

        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<ArrayList<Object>>() {
            @Override
            public ArrayList<Object> run(ThreadPool.JobContext jc) {
                List<ConversationRecord> conversations = ConversationMessageBuilder.search(mSessionIdentifier, keyword);

                ArrayList<Object> res = new ArrayList<>();

                if (CollectionUtils.isNotEmpty(conversations)) {
                    res.add(new Section(0, getStaticString(R.string.conversation_records)));
                    for(ConversationRecord record : conversations){
                        if (mMessageSnapshot != null) {
                            record.setName(mMessageSnapshot.title);

                            record.setMessageSimpleSnapshot(mMessageSnapshot);
                        }
                        if(record.getLatestMsg() != null) {
                            record.setLatestMsg(record.getLatestMsg().replace(keyword,
                                    TaltevoApp.getResources().getString(R.string.msg_highlight_keyword, keyword)));
                        }
                        res.add(record);
                        res.add(new LineDivider());
                    }
                    res.remove(res.size()-1);
                }

                return res;
            }
        }, new FutureListener<ArrayList<Object>>() {
            @Override
            public void onFutureDone(Future<ArrayList<Object>> future) {
                if (searchSeq != mSearchSeq) {
                    return;
                }
                mData.clear();
                if (future != null) {
                    if (future.get() != null) {
                        mData.addAll(future.get());
                    }
                }

                mAdapter.setList(mData);

                if (mAdapter.getItemCount() == 0) {
                    showResultEmptyHint();
                } else {
                    mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                    mViewBinding.layoutEmpty.setVisibility(View.GONE);
                    mViewBinding.ivProgressLoading.setVisibility(View.GONE);

                }
            }
        }, true, 1073741824);
    }

    private void showResultEmptyHint() {
        mViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
        mViewBinding.recyclerview.setVisibility(View.GONE);
        mViewBinding.ivProgressLoading.setVisibility(View.GONE);

        if (!Utils.isNullString(keyword)) {
            String hint = getString(R.string.search_empty_tip, keyword);
            SpannableString spannable = new SpannableString(hint);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008)), hint.indexOf(keyword), hint.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvEmptyTip.setText(spannable);
        }
    }
}
