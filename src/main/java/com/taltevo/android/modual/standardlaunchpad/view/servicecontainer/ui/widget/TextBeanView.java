package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** A container's own title text (its content layout config's icon text); hidden without one. */
public class TextBeanView extends AppCompatTextView {

    public TextBeanView(Context context) {
        super(context);
    }

    public TextBeanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextBean(String text) {
        setText(text == null ? "" : text);
        setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
