// Stand-in for the PickerView library (com.contrarywind:Android-PickerView, not served): a dialog
// with a date picker (year, month, day) that calls the listener with the picked date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public Dialog show() {
        // options.type is ignored and only year, month and day can be picked, while the library
        // shows a wheel for each entry set in type, hours to seconds included.
        DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setView(picker)
                .setCancelable(options.cancelable)
                .setNegativeButton(options.textContentCancel != null ? options.textContentCancel : "取消", null)
                .setPositiveButton(options.textContentConfirm != null ? options.textContentConfirm : "确定", (dialog, which) -> {
                    if (options.timeSelectListener != null) {
                        // The picked day at midnight in the device's time zone.
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        options.timeSelectListener.onTimeSelect(picked.getTime(), picker);
                    }
                })
                .show();
    }
}
