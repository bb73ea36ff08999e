package com.taltevo.android.vendor.module.aclink.main.wallet

import android.content.Context
import com.hw.passsdk.WalletPassApi

/** The phone wallet's pass interface for this app. */
fun createWalletPassApi(context: Context): WalletPassApi = WalletPassApi(context)
