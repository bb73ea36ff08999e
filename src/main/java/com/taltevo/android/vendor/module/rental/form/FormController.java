package com.taltevo.android.vendor.module.rental.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.vendor.module.rental.databinding.ReservationComponentViewerSinglelineBinding;
import com.taltevo.android.vendor.module.rental.databinding.ReservationFormComponentInputSwitchBinding;
import com.taltevo.android.vendor.module.rental.databinding.ReservationFormComponentInputTextBinding;
import com.taltevo.android.vendor.module.rental.databinding.ReservationFormComponentInputUnsupportBinding;
import com.taltevo.customsp.rest.rentalv2.RentalCustomFieldDTO;

import java.util.List;

/**
 * The custom fields a resource asks for with a booking, laid out one under the other: read-only
 * as title and value, or editable as inputs (text fields as text inputs, choice fields showing
 * their value, other kinds as "not supported").
 */
public class FormController {

    public static final String TYPE_SINGLE_LINE_TEXT = "SINGLE_LINE_TEXT";
    public static final String TYPE_MULTI_LINE_TEXT = "MULTI_LINE_TEXT";
    public static final String TYPE_NUMBER_TEXT = "NUMBER_TEXT";
    public static final String TYPE_DROP_BOX = "DROP_BOX";

    private final Context mContext;

    public FormController(Context context) {
        mContext = context;
    }

    public View inflateLayout(List<RentalCustomFieldDTO> fields, boolean editable) {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (fields == null) {
            return container;
        }
        for (RentalCustomFieldDTO field : fields) {
            if (!editable) {
                ReservationComponentViewerSinglelineBinding viewer =
                        ReservationComponentViewerSinglelineBinding.inflate(inflater, container, true);
                viewer.tvTitle.setText(field.getFieldName());
                viewer.tvValue.setText(field.getFieldValue());
                continue;
            }
            String type = field.getFieldType() == null ? "" : field.getFieldType();
            switch (type) {
                case TYPE_SINGLE_LINE_TEXT:
                case TYPE_MULTI_LINE_TEXT:
                case TYPE_NUMBER_TEXT:
                    ReservationFormComponentInputTextBinding text =
                            ReservationFormComponentInputTextBinding.inflate(inflater, container, true);
                    text.tvTitle.setText(field.getFieldName());
                    text.editText.setText(field.getFieldValue());
                    break;
                case TYPE_DROP_BOX:
                    ReservationFormComponentInputSwitchBinding choice =
                            ReservationFormComponentInputSwitchBinding.inflate(inflater, container, true);
                    choice.tvSwitchTitle.setText(field.getFieldName());
                    choice.tvSwitchValue.setText(field.getFieldValue());
                    break;
                default:
                    ReservationFormComponentInputUnsupportBinding.inflate(inflater, container, true);
                    break;
            }
        }
        return container;
    }
}
