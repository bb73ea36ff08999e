package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.utils.Utils;

/**
 * What the user may do in a conversation: open its details and write in it. A group chat and a
 * talk with a user allow both; messages of a category (system messages) allow details only; a
 * read-only conversation allows no writing.
 */
public class ConversationAccessControl {

    public enum Access {
        NONE(0, false, false),
        SYSTEM_MESSAGE(1, true, false),
        U2U_MESSAGE(2, true, true),
        U2G_MESSAGE(3, true, true),
        READ_ONLY(4, false, false);

        private final int code;
        private final boolean detailAccess;
        private final boolean inputAccess;

        Access(int code, boolean detailAccess, boolean inputAccess) {
            this.code = code;
            this.detailAccess = detailAccess;
            this.inputAccess = inputAccess;
        }

        public int getCode() {
            return code;
        }

        public boolean isDetailAccess() {
            return detailAccess;
        }

        public boolean isInputAccess() {
            return inputAccess;
        }

        public static Access fromCode(int code) {
            for (Access access : values()) {
                if (access.code == code) {
                    return access;
                }
            }
            return NONE;
        }
    }

    public Access access;
    /** The user or group the details are about. */
    public long targetEntityId;
    public boolean hasCategoryId;

    public static ConversationAccessControl check(Context context, ConversationConfig config) {
        ConversationAccessControl cac = new ConversationAccessControl();
        cac.access = Access.NONE;
        if (config == null || config.messageSession == null) {
            return cac;
        }
        MessageSession session = config.messageSession;
        MessageSessionType type = session.getSessionType();
        Long peer = session.getSessionPeerMemberId(UserInfoCache.getUid());
        cac.targetEntityId = peer == null ? 0 : peer;
        cac.hasCategoryId = !Utils.isNullString(session.getCategoryId());
        if (type == null) {
            return cac;
        }
        switch (type) {
            case GROUP_SESSION:
                cac.access = Access.U2G_MESSAGE;
                break;
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION:
                if (cac.hasCategoryId) {
                    cac.access = Access.SYSTEM_MESSAGE;
                    try {
                        cac.targetEntityId = Long.parseLong(session.getCategoryId());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    cac.access = Access.U2U_MESSAGE;
                }
                break;
            default:
                cac.access = Access.READ_ONLY;
                break;
        }
        if (Boolean.TRUE.equals(config.readOnly) && cac.access.isInputAccess()) {
            cac.access = Access.READ_ONLY;
        }
        return cac;
    }
}
