/*
 * Turns user key info into two flags: whether codeInfo.status equals VALID, and whether
 * codeInfo.codeStatus equals SYNCING. A null response, null codeInfo or null field makes the
 * matching flag false.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.yunding.CodeStatusEnum

class PasswordDetailViewModelStatusMapper : Function<GetUserKeyInfoResponse?, Pair<Boolean, Boolean>> {
    override fun apply(response: GetUserKeyInfoResponse?): Pair<Boolean, Boolean> {
        val isAuditSuccess = response?.codeInfo?.status != null
                && response?.codeInfo?.status == CodeStatusEnum.VALID.code
        val isSyncing = response?.codeInfo?.codeStatus != null
                && response?.codeInfo?.codeStatus == CodeStatusEnum.SYNCING.code
        return Pair(isAuditSuccess, isSyncing)
    }
}
