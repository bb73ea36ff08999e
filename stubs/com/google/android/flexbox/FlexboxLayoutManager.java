// Stand-in for Google's flexbox library (FlexboxLayoutManager), which no registry here serves: lays items out one after another.
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FlexboxLayoutManager extends LinearLayoutManager {

    public FlexboxLayoutManager(Context context) {
        super(context);
    }
}
