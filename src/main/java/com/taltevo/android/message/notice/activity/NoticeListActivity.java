package com.taltevo.android.message.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.message.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of a session whose messages are notices (not a talk): each notice with its time,
 * newest first. Opening it reads them.
 */
public class NoticeListActivity extends BaseFragmentActivity {

    private static final String KEY_SESSION_IDENTIFIER = "session_identifier";

    public static void actionActivity(Context context, String sessionIdentifier, Long targetId, int messageSessionType, Long scene) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        intent.putExtra(KEY_SESSION_IDENTIFIER, sessionIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        String sessionIdentifier = getIntent().getStringExtra(KEY_SESSION_IDENTIFIER);
        List<String> rows = new ArrayList<>();
        List<ConversationMessage> messages = TaltevoApp.getUserMessageApp().getConversationStore().getMessages(sessionIdentifier);
        for (int i = messages.size() - 1; i >= 0; i--) {
            ConversationMessage message = messages.get(i);
            MessageDTO dto = MessageDTO.fromJson(message.json);
            rows.add(MessageUtils.getConversationTime(this, message.createTime) + "\n" + (dto == null ? "" : dto.getBody()));
        }
        ListView listView = findViewById(R.id.list_notice);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        MessageSession session = TaltevoApp.getUserMessageApp().getMessageSession(sessionIdentifier);
        if (TaltevoApp.getUserMessageApp().getConversationStore().markRead(sessionIdentifier) && session != null) {
            ConversationUtils.conversationUpdateMessageSnapshot(this, session);
        }
    }
}
