/*
 * Base row renderer for chat messages that have a sender. render reuses or inflates a left or
 * right bubble row. It shows send progress or a resend button from the message state, loads the
 * sender avatar and, only in group sessions, the sender name. It then hands the bubble area to the
 * subclass through renderContent. Taps, long-presses and resend taps are forwarded to the abstract
 * hooks onContentClick, onContentLongClick and onRetryClicked. These listeners are attached once,
 * when the row is inflated, and read the message from the row's ViewHolder at click time, so
 * render stores the current item there before anything else.
 */
package com.taltevo.android.message.conversation.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.oa.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

public abstract class GeneralMsgHolder extends MessagePackageHolder {

    /**
     * Captured once per holder; it decides both whether sender names are shown and how a portrait
     * tap is routed.
     */
    private final MessageSessionType mMessageSessionType;
    private boolean displayUserName = true;

    public GeneralMsgHolder(Conversation conversation) {
        super(conversation);
        mMessageSessionType = conversation.getConfig().messageSession.getSessionType();
        // Replaces the field's initial true, so names are shown only for GROUP_SESSION; a null
        // session type also yields false.
        displayUserName = null != mMessageSessionType && mMessageSessionType == MessageSessionType.GROUP_SESSION;
    }

    protected String getString(int id) {
        return getContext().getResources().getString(id);
    }

    @Override
    public View render(Object data, View convertView, ViewGroup parent) {
        // Callers must pass a GeneralMsg; any other type fails this cast.
        GeneralMsg item = (GeneralMsg) data;
        if (convertView == null) {
            convertView = initConvertView(item, parent);
        }
        // A reused row already carries its ViewHolder as its tag. Overwriting generalMsg makes the
        // listeners bound at inflation act on the message now shown, not the one the row was first
        // built for.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.generalMsg = item;

        //control progress & resend
        if (viewHolder.progress.getDrawable() != null) {
            ((AnimationDrawable) viewHolder.progress.getDrawable()).stop();
        }
        // Remote messages never show progress or resend, whatever their state.
        if (item.isRemote) {
            setVisibility(viewHolder.progress, false);
            setVisibility(viewHolder.resend, false);
        } else {
            // State 1 shows the progress image and starts its animation, state 2 shows only the
            // resend button, and every other value hides both. The animation stopped just above
            // keeps a recycled row from spinning after it leaves state 1.
            switch (item.state) {
                case 2:
                    setVisibility(viewHolder.progress, false);
                    setVisibility(viewHolder.resend, true);
                    break;
                case 1:
                    setVisibility(viewHolder.progress, true);
                    setVisibility(viewHolder.resend, false);
                    if (viewHolder.progress.getDrawable() != null) {
                        ((AnimationDrawable) viewHolder.progress.getDrawable()).start();
                    }
                    break;
                default:
                    setVisibility(viewHolder.progress, false);
                    setVisibility(viewHolder.resend, false);
                    break;
            }
        }

        //load portrait
        Long senderUid = item.messageDTO.getSenderUid();
        // A null sender uid is passed on to getUserAvatar unchanged; only the uid-2 check below
        // guards against null.
        String userAvatar = conversation.getUserAvatar(senderUid);
        // Sender uid 2 with an empty avatar URL gets the launcher icon. Every other case loads the
        // URL with a transparent placeholder and the default avatar drawable.
        if (null != senderUid && 2 == senderUid && Utils.isNullString(userAvatar)) {
            viewHolder.portrait.setImageResource(R.mipmap.ic_launcher);
        } else {
            RequestManager.applyPortrait(viewHolder.portrait, R.color.bg_transparent, R.drawable.user_avatar_icon, userAvatar);
        }

        //set user name
        if (displayUserName) {
            viewHolder.userName.setText(conversation.getUserName(item.messageDTO.getSenderUid()));
        } else {
            // Clearing the text keeps a recycled row from showing a previous sender's name.
            viewHolder.userName.setText("");
        }

        //render content
        renderContent(item, viewHolder.contentLayout);

        return convertView;
    }

    /**
     * The side is chosen from item.myself only when a row is first inflated; a reused row keeps
     * the layout it was built with.
     */
    private View initConvertView(GeneralMsg item, ViewGroup parent) {
        View convertView = null;
        final ViewHolder viewHolder = new ViewHolder();
        if (item.myself) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_right, parent, false);
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_left, parent, false);
        }

        convertView.setTag(viewHolder);

        View layout_container = convertView.findViewById(R.id.layout_container);
        // marginTop comes from the base holder; when it is null the container gets a default top
        // padding of 8dp. The other three paddings keep their layout values.
        if (null != marginTop) {
            layout_container.setPadding(layout_container.getPaddingLeft(), marginTop,
                    layout_container.getPaddingRight(), layout_container.getPaddingBottom());
        } else {
            layout_container.setPadding(layout_container.getPaddingLeft(), DensityUtils.dp2px(getContext(), 8),
                    layout_container.getPaddingRight(), layout_container.getPaddingBottom());
        }

        viewHolder.contentLayout = (ViewGroup) convertView.findViewById(R.id.message_item_content_parent);
        viewHolder.portrait = (CircleImageView) convertView.findViewById(R.id.message_item_in_portrait);
        viewHolder.progress = (ImageView) convertView.findViewById(R.id.message_item_content_progress);
        viewHolder.resend = (ImageView) convertView.findViewById(R.id.message_item_user_sendstatus);

        // Some layouts may lack the resend view, so its listener is attached only when the view
        // exists.
        if (null != viewHolder.resend) {
            viewHolder.resend.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    onRetryClicked(viewHolder.generalMsg);
                }
            });
        }

        viewHolder.contentLayout.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onContentClick(viewHolder.generalMsg, viewHolder.contentLayout);
            }
        });

        // The subclass's return value decides whether the long press is consumed.
        viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onContentLongClick(viewHolder.generalMsg, viewHolder.contentLayout);
            }
        });

        viewHolder.portrait.setConfig(new NetworkImageView.Config(1));
        viewHolder.portrait.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // When the conversation config carries any conversationId, a portrait tap does
                // nothing.
                if (null != getConversation() && null != getConversation().getConfig() &&
                        null != getConversation().getConfig().conversationId) {
                    return;
                }

                Long senderUid = viewHolder.generalMsg.messageDTO.getSenderUid();
                if (null != senderUid) {
                    // Tapping your own avatar opens your profile editor instead of a user page.
                    if (senderUid.longValue() == UserInfoCache.getUid()) {
                        MyProfileEditorActivity.actionActivity(getContext());
                        return;
                    }
                    if (null != mMessageSessionType && mMessageSessionType == MessageSessionType.GROUP_SESSION) {
                        // The group id is parsed from the first participant's channel token;
                        // Long.valueOf throws NumberFormatException if that token is not numeric.
                        long messageSessionId = Long.valueOf(((MessageChannel) conversation.getConfig().messageSession.getParticipants().get(0)).getChannelToken());
                        // The organisation contact page opens only when the group is cached and
                        // its discriminator is ENTERPRISE. A cache miss or any other group type
                        // falls through to the general user page.
                        GroupDTO groupDTO = GroupCacheSupport.getByGroupId(getContext(), messageSessionId);
                        if (null != groupDTO) {
                            GroupDiscriminator discriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
                            if (null != discriminator && GroupDiscriminator.ENTERPRISE == discriminator) {
                                ContactInfoFragment.newInstanceByOrganizationUser(getContext(), senderUid, null, groupDTO.getOrgId());
                                return;
                            }
                        }
                    }
                    UserInfoActivity.actionActivity(getContext(), senderUid);
                }
            }
        });

        viewHolder.userName = (TextView) convertView.findViewById(R.id.message_item_user_name);
        // Outside group sessions the name view is removed from layout and gets no click listener.
        viewHolder.userName.setVisibility(displayUserName ? View.VISIBLE : View.GONE);
        if (displayUserName) {
            viewHolder.userName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long senderUid = viewHolder.generalMsg.messageDTO.getSenderUid();
                    if (null != conversation.getOnOperationListener()) {
                        // Passes the sender uid and display name to the operation listener; with
                        // no listener set, the tap does nothing.
                        conversation.getOnOperationListener().onApplyUser(senderUid, conversation.getUserName(senderUid));
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Tolerates views that are absent from the inflated layout.
     */
    private void setVisibility(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shared by subclasses for long-press menus. It returns the popup already shown at the anchor,
     * so callers can dismiss it later. It keeps 20dp from the screen edges and shifts 5dp when
     * placed below the anchor.
     */
    protected QMUIPopup showPopupMenu(View anchor, View operationView) {
        return QMUIPopups.popup(getContext())
                .preferredDirection(0)
                .view(operationView)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 5))
                .arrowSize(18, 12)
                .shadow(true)
                .arrow(true)
                .animStyle(3)
                .show(anchor);
    }

    protected abstract void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout);

    protected abstract boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup contentLayout);

    protected abstract void renderContent(GeneralMsg item, ViewGroup contentLayout);

    protected abstract void onRetryClicked(GeneralMsg item);

    @Override
    public boolean isContent() {
        return true;
    }

    /**
     * One instance per inflated row, stored as the row's tag. generalMsg is rewritten on every
     * render.
     */
    private class ViewHolder {
        ViewGroup contentLayout;
        CircleImageView portrait;
        ImageView progress;
        ImageView resend;
        TextView userName;
        GeneralMsg generalMsg;
    }
}
