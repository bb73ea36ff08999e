package com.taltevo.android.vendor.modual.task

import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp

/**
 * Reminder times and texts of a task. A reminder is stored as signed minutes from the deadline
 * (negative = before it) with the unit it is shown in; its message text is stored with variable
 * fields as placeholders (${title}) and shown with their names ([Task title]).
 */
object TaskRemindUtils {

    /** Before or after the deadline; prefixUnit is the sign of the stored minutes. */
    enum class OffsetTimeType(val type: Int, val prefixUnit: Long) {
        BEFORE(0, -1L),
        AFTER(1, 1L)
    }

    private val VARIABLE_FIELDS = listOf(
        R.string.task_variable_title to "\${title}",
        R.string.task_variable_deadline to "\${deadline}",
        R.string.task_variable_process_user to "\${processUser}"
    )

    @JvmStatic
    fun getOffsetTimeType(type: Int): OffsetTimeType {
        return OffsetTimeType.values().firstOrNull { it.type == type } ?: OffsetTimeType.BEFORE
    }

    /** Minutes in one unit (minute, hour or day as shown); an unknown unit counts as minutes. */
    @JvmStatic
    fun getUnitDivisor(showUnit: String?): Long {
        return when (showUnit) {
            TaltevoApp.getContext().getString(R.string.unit_day) -> 24 * 60L
            TaltevoApp.getContext().getString(R.string.unit_hour) -> 60L
            else -> 1L
        }
    }

    /** The signed minutes for a count typed in a unit; no number counts as 0. */
    @JvmStatic
    fun getOffsetMinutes(count: String?, offsetTimeType: OffsetTimeType, showUnit: String?): Long {
        val value = count?.trim()?.toLongOrNull() ?: 0L
        return offsetTimeType.prefixUnit * value * getUnitDivisor(showUnit)
    }

    /** The units a reminder time can be given in. */
    @JvmStatic
    fun getUnitList(): List<String> {
        return listOf(
            TaltevoApp.getContext().getString(R.string.unit_minute),
            TaltevoApp.getContext().getString(R.string.unit_hour),
            TaltevoApp.getContext().getString(R.string.unit_day)
        )
    }

    /** The names of the variable fields a message can contain. */
    @JvmStatic
    fun getVariableFieldNameList(): List<String> {
        return VARIABLE_FIELDS.map { TaltevoApp.getContext().getString(it.first) }
    }

    /** Shown text to stored text: field names become placeholders. */
    @JvmStatic
    fun transformValue(text: String): String {
        var result = text
        VARIABLE_FIELDS.forEach { result = result.replace(TaltevoApp.getContext().getString(it.first), it.second) }
        return result
    }

    /** Stored text to shown text: placeholders become field names. */
    @JvmStatic
    fun transformName(text: String?): String {
        var result = text ?: ""
        VARIABLE_FIELDS.forEach { result = result.replace(it.second, TaltevoApp.getContext().getString(it.first)) }
        return result
    }
}
