package com.taltevo.android.vendor.module.rental.utils;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;
import com.taltevo.customsp.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.customsp.rest.rentalv2.TimeIntervalDTO;
import com.taltevo.customsp.rest.rentalv2.admin.RentalOrderRuleDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The arithmetic of a day's reservation grid: 48 half-hour cells, the cell of a time, the state of
 * a time rule, and the texts shown about the chosen time and the resource.
 */
public class ReserveUtils {

    /** Cells a day has. */
    public static final int HALF_HOURS_OF_DAY = 48;
    private static final long HALF_HOUR = 30 * 60 * 1000L;

    /** A rule that can still be booked. */
    public static final int STATUS_AVAILABLE = 1;
    /** A rule whose resources are all booked. */
    public static final int STATUS_RESERVED = 2;

    public static boolean isSampleday(long millis1, long millis2) {
        return DateUtils.isSameDay(millis1, millis2);
    }

    /** The half-hour cell of a time on the day that starts at dayStart. */
    public static int getIndex(long time, long dayStart) {
        return (int) ((time - dayStart) / HALF_HOUR);
    }

    /** 1 while a rule has resources left, 2 once they are all booked. */
    public static int getStatus(RentalSiteRulesDTO rule) {
        if (rule.getCounts() != null && rule.getCounts() <= 0) {
            return STATUS_RESERVED;
        }
        return STATUS_AVAILABLE;
    }

    /** "HH:mm" of the start of a half-hour cell; cell 48 is "24:00". */
    public static String getHourMinutes(int index) {
        return FormatUtils.getFormatNum2(index / 2) + ":" + (index % 2 == 0 ? "00" : "30");
    }

    /** The first cell that can be booked, or 0. */
    public static int getFirstVisiblePosition(List<ReservationTimeModel> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isVisible()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /** A day's 48 cells, labelled by their start time; whether each can be booked is set later. */
    public static List<ReservationTimeModel> getReservationTimeModelList(List<TimeIntervalDTO> enableTimeRanges) {
        List<ReservationTimeModel> list = new ArrayList<>(HALF_HOURS_OF_DAY);
        for (int i = 0; i < HALF_HOURS_OF_DAY; i++) {
            ReservationTimeModel model = new ReservationTimeModel();
            model.setTime(getHourMinutes(i));
            model.setVisible(true);
            list.add(model);
        }
        return list;
    }

    /** The chosen rules as time ranges, adjoining rules joined: "09:00-10:30, 14:00-15:00". */
    public static String getTimeStr(LongSparseArray<RentalSiteRulesDTO> rules) {
        List<long[]> ranges = new ArrayList<>();
        for (int i = 0; i < rules.size(); i++) {
            RentalSiteRulesDTO rule = rules.valueAt(i);
            if (rule != null && rule.getBeginTime() != null && rule.getEndTime() != null) {
                ranges.add(new long[]{rule.getBeginTime(), rule.getEndTime()});
            }
        }
        Collections.sort(ranges, (a, b) -> Long.compare(a[0], b[0]));
        StringBuilder sb = new StringBuilder();
        long begin = -1;
        long end = -1;
        for (long[] range : ranges) {
            if (begin >= 0 && range[0] <= end) {
                end = Math.max(end, range[1]);
                continue;
            }
            appendRange(sb, begin, end);
            begin = range[0];
            end = range[1];
        }
        appendRange(sb, begin, end);
        return sb.toString();
    }

    private static void appendRange(StringBuilder sb, long begin, long end) {
        if (begin < 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append(DateUtils.getHourAndMinTime(begin)).append('-').append(DateUtils.getHourAndMinTime(end));
    }

    /** The days the resource is open: every day, or working days only. */
    public static String getOpenDateStr(Byte holidayType, Byte holidayOpenFlag) {
        if (holidayOpenFlag != null && holidayOpenFlag == 1) {
            return TaltevoApp.getContext().getString(R.string.rental_open_every_day);
        }
        return TaltevoApp.getContext().getString(R.string.rental_open_working_days);
    }

    /** How bookings of the resource may be cancelled. */
    public static String getCancellationPolicyStr(List<RentalOrderRuleDTO> rules, Byte refundStrategy) {
        if (refundStrategy != null && refundStrategy == 0) {
            return TaltevoApp.getContext().getString(R.string.rental_cancel_not_allowed);
        }
        return TaltevoApp.getContext().getString(R.string.rental_cancel_before_start);
    }

    /** The name of the resource, or a general word for it. */
    public static String getRentalName(String rentalName) {
        return TextUtils.isEmpty(rentalName) ? TaltevoApp.getContext().getString(R.string.rental_resource) : rentalName;
    }

    /** The day shown above the grid, e.g. "05-18 Mon". */
    public static String changeDateString(long millis) {
        return new SimpleDateFormat("MM-dd EEE", Locale.getDefault()).format(new Date(millis));
    }
}
