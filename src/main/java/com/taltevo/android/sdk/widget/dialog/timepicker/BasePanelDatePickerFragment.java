/*
 * Abstract half-height panel that hosts a picker wheel: initViews() wires the title, cancel, clear
 * and confirm views, inflates the subclass's wheel layout into the container, and then calls
 * initWheelLayout(). The setters can run before or after the views exist, because each one stores
 * its value, updates the view if it is present, and initViews() later applies the stored values.
 * Confirm passes the subclass's getPickerTimeString() and getPickerTime() to the callback. The
 * shared date helpers mostly delegate to DateUtils.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;

import java.util.Calendar;

public abstract class BasePanelDatePickerFragment extends BasePanelHalfFragment{

    public static final String PATTERN_HH_MM = StringFog.decrypt("Ej1VIQQ=");

    public static final String PATTERN_HH_MM_SS = StringFog.decrypt("Ej1VIQRUKQY=");

    /**
     * These patterns are read through TaltevoApp.getContext() when the class loads, so that
     * context must be available before this class is first used.
     */
    public static final String PATTERN_MONTH_DAY_DAYOFWEEK = TaltevoApp.getContext().getString(R.string.date_format_mmddE_cn);

    public static final String PATTERN_DATE = TaltevoApp.getContext().getString(R.string.date_format_yyyyMMdd_cn);

    public static final String PATTERN_DETAIL_TIME = TaltevoApp.getContext().getString(R.string.date_format_yyyyMMdd_HHmm_cn);

    /*
     * views
     */
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvClear;
    private TextView tvConfirm;

    /*
     * attrs
     */
    protected Long initialPickerTime;
    private String title;
    private boolean showClear;
    private String confirmText;
    protected long startLimitTime;
    protected long endLimitTime;

    /**
     * Subclasses set this flag once the wheel holds a valid date; while it is false, confirm does
     * nothing.
     */
    protected boolean isInitDateSuc;

    private TimePickerDialogCallback timePickerDialogCallback;

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                closeDialog();
            } else if (id == R.id.tv_clear) {
                // Clear calls onClear when a callback is set and closes the panel in either case.
                if(timePickerDialogCallback != null){
                    timePickerDialogCallback.onClear();
                }
                closeDialog();
            } else if (id == R.id.tv_confirm) {
                if(timePickerDialogCallback != null && isInitDateSuc){
                    // The panel closes only when the callback returns true, so the callback can
                    // keep it open, for example to reject a value.
                    boolean isCloseDialog = timePickerDialogCallback.onConfirm(getPickerTimeString(), getPickerTime());
                    if(isCloseDialog){
                        closeDialog();
                    }
                }
            }
        }
    };

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    protected abstract int getWheelLayoutId();
    protected abstract void initWheelLayout();

    /**
     * base view initialize
     */
    @Override
    protected void initViews(){
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(mildClickListener);
        tvClear = findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(mildClickListener);
        showClear(showClear);

        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(mildClickListener);
        // When Utils.isNullString reports the stored text, it falls back to the R.string.confirm
        // resource.
        if(Utils.isNullString(confirmText)){
            confirmText = getString(R.string.confirm);
        }
        setConfirmText(confirmText);

        FrameLayout wheelContainer = findViewById(R.id.layout_wheel_container);
        // The layout is attached to the container at once, so initWheelLayout() can look up the
        // wheel views from this point.
        LayoutInflater.from(getContext()).inflate(getWheelLayoutId(), wheelContainer, true);
        initWheelLayout();
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // With no panel title view, this layout's own title TextView carries the title.
        return null;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_layout_panel_picker_base;
    }

    protected abstract long getPickerTime();
    protected abstract String getPickerTimeString();

    /**
     * Subclasses read this value, which may be null when no start time was given.
     */
    public void setInitialPickerTime(Long initialPickerTime){
        this.initialPickerTime = initialPickerTime;
    }

    public void showClear(boolean showClear) {
        this.showClear = showClear;
        if(tvClear != null){
            tvClear.setVisibility(this.showClear ? View.VISIBLE : View.GONE);
        }
    }

    public void setConfirmText(String confirmText){
        // Text that Utils.isNullString reports is ignored, so the previous confirm text stays in
        // place.
        if(Utils.isNullString(confirmText)){
            return;
        }
        this.confirmText = confirmText;
        if(tvConfirm != null){
            tvConfirm.setText(confirmText);
        }
    }

    public void setTitle(String title){
        this.title = title;
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }

    /**
     * Both limits default to 0 until set; subclasses read them as protected fields.
     */
    public void setStartLimitTime(long startLimitTime){
        this.startLimitTime = startLimitTime;
    }

    public void setEndLimitTime(long endLimitTime){
        this.endLimitTime = endLimitTime;
    }

    public void setTimePickerDialogCallback(TimePickerDialogCallback timePickerDialogCallback) {
        this.timePickerDialogCallback = timePickerDialogCallback;
    }

    protected int getIntegerFromString(String value) {
        return DateUtils.getIntegerFromString(value);
    }

    protected int daysBetween(Calendar smdate, Calendar bdate) {
        return DateUtils.daysBetween(smdate, bdate);
    }

    protected boolean isSameYear(Calendar compareDate, Calendar date) {
        return DateUtils.isSameYear(compareDate, date);
    }

    protected boolean isSameMonth(Calendar compareDate, Calendar date) {
        return DateUtils.isSameMonth(compareDate, date);
    }

    protected boolean isSameDay(Calendar compareDate, Calendar date) {
        return DateUtils.isSameDay(compareDate, date);
    }

    protected int getMaxDayByYearMonth(int year, int month) {
        return DateUtils.getMaxDayByYearMonth(year, month);
    }

    /**
     * Both bounds are inclusive, because before() and after() are strict: a date equal to
     * minDateCalendar or maxDateCalendar returns true.
     */
    protected boolean isBetweenDate(Calendar date, Calendar minDateCalendar, Calendar maxDateCalendar) {
        if (date.before(minDateCalendar))
            return false;
        if (date.after(maxDateCalendar))
            return false;
        return true;
    }
}
