package com.taltevo.android.sdk.widget.marqueeview;

/**
 * How a marquee row is drawn: the launchpad bulletin look or the OA bulletin look (smaller text
 * with a leading dot).
 */
public enum BulletinItemViewType {
    DEFAULT, OA_BULLETIN_ITEM_VIEW
}
