// Stand-in for the PickerView library (com.contrarywind:Android-PickerView, not served): the
// options a picker is built from, as public fields.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    /** The option selected when the picker opens. */
    public int option1;
    public boolean cyclic1;
    public boolean isDialog;
    public boolean cancelable = true;
    public int dividerColor;

    /** The type (1: options, 2: time) is fixed by the picker that reads these options. */
    public PickerOptions(int type) {
    }
}
