package com.taltevo.android.vendor.custom.innoplus

/**
 * The member levels of the InnoPlus personal centre, by the server's level text (the level's name);
 * the code is the level of the level-list backgrounds that colour the member card.
 */
enum class AccountLevel(val code: Int, val description: String) {
    SILVER(0, "Silver member"),
    GOLD(1, "Gold member"),
    PLATINUM(2, "Platinum member");

    companion object {
        /** The level of that name (any case); silver for a name this app does not know. */
        @JvmStatic
        fun fromLevel(level: String): AccountLevel {
            return values().firstOrNull { it.name.equals(level, ignoreCase = true) } ?: SILVER
        }
    }
}
