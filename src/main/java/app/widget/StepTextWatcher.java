package app.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.quadebex.ads.ui.widget.StepValueEditView;

import java.math.BigDecimal;

/**
 * Keeps the value the user types into the stepper's field as its current value. Text that is no
 * number (empty, "-", ".") leaves the last value in place.
 */
public final class StepTextWatcher implements TextWatcher {
    public final StepValueEditView editView;

    public StepTextWatcher(StepValueEditView stepValueEditView) {
        editView = stepValueEditView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        BigDecimal typed;
        try {
            typed = new BigDecimal(s.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Only a different number is stored: the setter rewrites the text, so "1.50" or "2." stay
        // as typed while they equal the current value.
        if (typed.compareTo(editView.getCurrentValue()) != 0) {
            editView.setCurrentValue(typed);
        }
    }
}
