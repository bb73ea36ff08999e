package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * A list adapter of sections: each section is a header followed by its rows. Subclasses give the
 * sections, their rows and views; the positions of the flat list are worked out here.
 */
public abstract class BaseSectionsAdapter extends BaseAdapter {

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int row);

    public abstract View getItemView(int section, int row, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /** The view type of a row, 0 .. getViewTypeCount() - 1. */
    public int getItemViewType(int section, int row) {
        return 0;
    }

    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getCountForSection(section);
        }
        return count;
    }

    /** {section, row} of a list position; row -1 is the section's header. */
    public int[] getSectionAndRow(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getCountForSection(section);
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        return new int[]{-1, -1};
    }

    /** The list position of a section's header. */
    public int getPositionForSection(int section) {
        int position = 0;
        for (int i = 0; i < section && i < getSectionCount(); i++) {
            position += 1 + getCountForSection(i);
        }
        return position;
    }

    public boolean isSectionHeader(int position) {
        int[] sectionRow = getSectionAndRow(position);
        return sectionRow[0] >= 0 && sectionRow[1] < 0;
    }

    @Override
    public Object getItem(int position) {
        int[] sectionRow = getSectionAndRow(position);
        return sectionRow[0] < 0 || sectionRow[1] < 0 ? null : getItem(sectionRow[0], sectionRow[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int[] sectionRow = getSectionAndRow(position);
        if (sectionRow[0] < 0 || sectionRow[1] < 0) {
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        return getItemViewType(sectionRow[0], sectionRow[1]);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] sectionRow = getSectionAndRow(position);
        return sectionRow[0] >= 0 && sectionRow[1] >= 0 && isRowEnabled(sectionRow[0], sectionRow[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] sectionRow = getSectionAndRow(position);
        if (sectionRow[1] < 0) {
            return getSectionHeaderView(sectionRow[0], null, parent);
        }
        return getItemView(sectionRow[0], sectionRow[1], convertView, parent);
    }
}
