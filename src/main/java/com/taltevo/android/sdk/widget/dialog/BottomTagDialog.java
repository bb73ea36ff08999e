package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;

import java.util.List;

/**
 * The tag picker sheet of the forum list; it is a {@link BottomDialog} of tag items.
 */
public class BottomTagDialog extends BottomDialog {

    public BottomTagDialog(Context context, List<BottomDialogItem> items) {
        super(context, items);
    }
}
