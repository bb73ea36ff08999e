package com.taltevo.android.modual.standardlaunchpad.view.smartcard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.modual.standardlaunchpad.view.smartcard.model.SmartCardModel
import com.taltevo.android.services.GetUserConfigService
import com.taltevo.android.vendor.modual.card.CardPreferences

/**
 * The smart card's data for the launch pad: the kept cards (the user's card only while the user
 * has one with a function shown), and fetching them again from the server.
 */
object SmartCardRepository {

    /** The kept cards; pageIndex the page to go to (0 after the cards changed), null to stay. */
    fun loadSmartCardModel(context: Context, pageIndex: Int?): LiveData<SmartCardModel> {
        val cards = CardPreferences.getCardList()
        val mainCard = cards.firstOrNull { it.cardType == 0 }
        if (mainCard != null && cards.size > 1 && (!CardPreferences.isOpenECard()
                    || !CardPreferences.isSupportPay() && mainCard.smartCardHandlers.isNullOrEmpty())) {
            cards.remove(mainCard)
        }
        return MutableLiveData(SmartCardModel(pageIndex, cards))
    }

    /** Fetches the user's config again; the kept cards change and UpdateUserConfigEvent is posted. */
    fun loadFromService(context: Context) {
        if (LogonHelper.isLoggedIn()) {
            GetUserConfigService.startService(context)
        }
    }
}
