/*
 * Handles a click on a step button of a StepValueEditView by moving its current value one step
 * length up or down. The result is clamped to the view's maximum or minimum.
 */
package app.widget;

import android.view.View;

import com.quadebex.ads.ui.widget.StepValueEditView;

import java.math.BigDecimal;

public final class StepClickListener implements View.OnClickListener {
    public StepClickListener(StepValueEditView stepValueEditView, int direction) {
        this.direction = direction;
        editView = stepValueEditView;
    }

    // 0 steps the value up, any other value steps it down
    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                BigDecimal bigDecimal2 = this.editView.getMaxValue();
                BigDecimal add = this.editView.getCurrentValue().add(this.editView.getStepLength());
                // Clamps at the maximum: current 9.5, step 1 and max 10 give min(10, 10.5) = 10.
                BigDecimal min = bigDecimal2.min(add);
                this.editView.setCurrentValue(min);
                return;
            default:
                BigDecimal bigDecimal = this.editView.getMinValue();
                BigDecimal subtract = this.editView.getCurrentValue().subtract(this.editView.getStepLength());
                // Clamps at the minimum the same way, so this click never sets a value below
                // getMinValue.
                BigDecimal max = bigDecimal.max(subtract);
                this.editView.setCurrentValue(max);
                return;
        }
    }

    public final int direction;
    public final StepValueEditView editView;
}
