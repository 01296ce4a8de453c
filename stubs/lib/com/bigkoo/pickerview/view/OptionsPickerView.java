// Stand-in for the PickerView library (com.contrarywind:Android-PickerView, not served): a
// single-choice dialog over the options that calls the listener with the chosen index.
package com.bigkoo.pickerview.view;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Reports the tapped item's index at once, with 0, 0 and a null view, unlike the library, which
 * reports all three wheels when confirm is pressed.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public Dialog show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return new AlertDialog.Builder(options.context)
                .setCancelable(options.cancelable)
                .setSingleChoiceItems(labels, options.option1, (dialog, which) -> {
                    dialog.dismiss();
                    if (options.optionsSelectListener != null) {
                        options.optionsSelectListener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .show();
    }
}
