package com.taltevo.android.message.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationStore;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.session.adapter.SessionAdapter;
import com.taltevo.message.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the sessions: those whose name or messages hold the keyword; a found session opens at
 * its newest message that holds it.
 */
public class SessionSearchActivity extends BaseFragmentActivity {

    private SessionAdapter mAdapter;
    private final List<Integer> mMessageIds = new ArrayList<>();

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SessionSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search);
        mAdapter = new SessionAdapter(this);
        ListView listView = findViewById(R.id.list_result);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                SessionUtils.redirectToConversationDetail(this, mAdapter.getItem(position), mMessageIds.get(position)));
        EditText etKeyword = findViewById(R.id.et_keyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        List<MessageSnapshot> found = new ArrayList<>();
        mMessageIds.clear();
        if (!keyword.isEmpty()) {
            ConversationStore store = TaltevoApp.getUserMessageApp().getConversationStore();
            for (MessageSnapshot snapshot : store.getSnapshots()) {
                int messageId = 0;
                List<ConversationMessage> messages = store.getMessages(snapshot.key);
                for (int i = messages.size() - 1; i >= 0 && messageId == 0; i--) {
                    MessageDTO dto = MessageDTO.fromJson(messages.get(i).json);
                    if (dto != null && dto.getBody() != null && dto.getBody().contains(keyword)) {
                        messageId = messages.get(i)._id;
                    }
                }
                if (messageId != 0 || (snapshot.title != null && snapshot.title.contains(keyword))) {
                    found.add(snapshot);
                    mMessageIds.add(messageId);
                }
            }
        }
        mAdapter.setMessageSnapshots(found);
    }
}
