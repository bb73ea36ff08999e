package com.taltevo.android.modual.standardlaunchpad.view.smartcard.model

import com.taltevo.android.vendor.modual.card.CardModel

/** What the launch pad's smart-card widget shows: the cards, and the page to show (null: keep). */
data class SmartCardModel(val viewPagerIndex: Int?, val cardList: List<CardModel>)
