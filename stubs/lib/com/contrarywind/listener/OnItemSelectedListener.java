// Stand-in for the wheel view of the PickerView library (com.contrarywind:wheelview, part of
// Android-PickerView, not served): told which item the wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
