package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Logger;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Date;

public class DatePickerDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener, TimePickerDialogCallback {
    private EditText editStart;
    private EditText editEnd;
    private EditText editSelect;
    private long startLimitTime;
    private long endLimitTime;
    private long selectedTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringFog.decrypt(""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panel_time_picker_demo, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        editStart = (EditText) view.findViewById(R.id.edit_start);
        editEnd = (EditText) view.findViewById(R.id.edit_end);
        editSelect = (EditText) view.findViewById(R.id.edit_select);

        view.findViewById(R.id.tv_picker_0).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_1).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_2).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_3).setOnClickListener(this);
        view.findViewById(R.id.tv_picker_4).setOnClickListener(this);
    }

    private void update() {
        String startString = editStart.getEditableText().toString().trim();
        String endString = editEnd.getEditableText().toString().trim();
        String selectString = editSelect.getEditableText().toString().trim();

        Date startDate = DateUtils.changeString2DateTime(startString);
        Date endDate = DateUtils.changeString2DateTime(endString);
        Date selectDate = DateUtils.changeString2DateTime(selectString);

        startLimitTime = (startDate == null ? 0 : startDate.getTime());
        endLimitTime = (endDate == null ? 0 : endDate.getTime());
        selectedTime = (selectDate == null ? 0 : selectDate.getTime());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        TimePickerDialog dialog;

        update();

        if (id == R.id.tv_picker_0) {
            dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);
            dialog.showClear(true);
            dialog.setStartLimitTime(startLimitTime);
            dialog.setEndLimitTime(endLimitTime);
            dialog.setInitialPickerTime(selectedTime);
            dialog.show(getActivity());
            dialog.setConfirmText(getString(R.string.button_done));
        } else if (id == R.id.tv_picker_1) {
            dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);
            dialog.setStartLimitTime(startLimitTime);
            dialog.setEndLimitTime(endLimitTime);
            dialog.setInitialPickerTime(selectedTime);
            dialog.show(getActivity());
            dialog.showClear(true);
        } else if (id == R.id.tv_picker_2) {
            dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);
            dialog.setStartLimitTime(startLimitTime);
            dialog.setEndLimitTime(endLimitTime);
            dialog.setInitialPickerTime(selectedTime);
            dialog.show(getActivity());
            dialog.showClear(false);
        } else if (id == R.id.tv_picker_3) {
            dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.HH_MM);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);
            dialog.show(getActivity());
            dialog.showClear(false);
        } else if (id == R.id.tv_picker_4) {
            dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.HH_MM_SS);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);
            dialog.show(getActivity());
            dialog.showClear(false);
        }

    }

    @Override
    public void onShow() {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    @Override
    public void onDismiss() {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    @Override
    public void onClear() {
        ToastManager.show(getContext(), StringFog.decrypt(""));
    }

    @Override
    public boolean onConfirm(String selected, long millisecond) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + selected + StringFog.decrypt("") + millisecond);
        ToastManager.show(getContext(), selected);
        return true;
    }
}
