package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.io.Serializable;
import java.util.Objects;

/** One person of a contact list: his user (0 or null when not signed up) and his entry in the list. */
public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long detailId;
    private String name;
    private String phone;
    private String avatar;

    public static Contact from(SceneContactV2DTO dto) {
        Contact contact = new Contact();
        contact.userId = dto.getUserId();
        contact.detailId = dto.getDetailId();
        contact.name = dto.getContactName();
        contact.phone = dto.getContactToken();
        contact.avatar = dto.getContactAvatar();
        return contact;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    /** The key under which a chosen contact is handed back. */
    public String getKey() {
        return detailId != null ? "d" + detailId : "u" + userId;
    }

    /** The index letter of the contact: the first letter of his name, "#" for others. */
    public String getIndexLetter() {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        return getKey().equals(((Contact) o).getKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getKey());
    }
}
