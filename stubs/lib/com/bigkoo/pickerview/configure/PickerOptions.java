// Stand-in for the PickerView library (com.contrarywind:Android-PickerView, not served): the
// options a picker is built from, as public fields.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    /** The option selected when the picker opens. */
    public int option1;
    public boolean cyclic1;
    public boolean isDialog;
    public boolean cancelable = true;
    public int dividerColor;

    // Time picker options.
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;
    /** The date selected when the picker opens. */
    public Calendar date;
    /** The earliest and latest date that can be picked. */
    public Calendar startDate;
    public Calendar endDate;
    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isCenterLabel;

    /** The type (1: options, 2: time) is fixed by the picker that reads these options. */
    public PickerOptions(int type) {
    }
}
