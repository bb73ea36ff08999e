package com.taltevo.android.contacts.widget.module;

import java.util.List;

/** One level of a {@link com.taltevo.android.contacts.widget.view.SectionSelectView}: its entries and the one picked (-1: none). */
public abstract class SectionList<T> {

    public int currentSelectedPosition = -1;
    public List<T> dtoList;

    /** The text an entry shows. */
    public abstract String getName(T item);

    /** The colours of the entries: normal and picked. */
    public abstract int getTextColor();

    public abstract int getSelectedTextColor();
}
