package com.taltevo.android.sdk.widget.mildlistener;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The OA screens' name for {@link MildClickListener}: same single-click filtering.
 */
public abstract class OAMildClickListener extends MildClickListener {
}
