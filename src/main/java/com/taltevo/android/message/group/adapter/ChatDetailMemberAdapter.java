package com.taltevo.android.message.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;
import java.util.List;

/** The first members of a group chat, avatar and name, in the grid of its detail page. */
public class ChatDetailMemberAdapter extends BaseAdapter {

    /** One member of the grid. */
    public static class Member {
        private final GroupMemberDTO dto;

        Member(GroupMemberDTO dto) {
            this.dto = dto;
        }

        public Long getUserId() {
            return dto.getMemberId();
        }
    }

    private final Context mContext;
    private final List<Member> mMembers = new ArrayList<>();

    public ChatDetailMemberAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GroupMemberDTO> members) {
        mMembers.clear();
        if (members != null) {
            for (GroupMemberDTO member : members) {
                mMembers.add(new Member(member));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public Member getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_chat_member, parent, false);
        }
        GroupMemberDTO dto = getItem(position).dto;
        RequestManager.applyPortrait((CircleImageView) convertView.findViewById(R.id.iv_avatar), R.drawable.user_avatar_icon, dto.getMemberAvatarUrl());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dto.getMemberNickName());
        return convertView;
    }
}
