/*
 * Click listener that makes the captured text view the selected member of its SelectionGroup. The
 * action number only separates the two pages it serves, and both branches make the same select
 * call.
 */
package app.report.campaign;

import android.view.View;
import android.widget.TextView;

import selection.SelectionGroup;

public final class GroupToggleClickListener implements View.OnClickListener {

    public final int action;
    public final SelectionGroup group;
    public final TextView textView;

    public GroupToggleClickListener(SelectionGroup selectionGroup, TextView textView, int i) {
        this.action = i;
        this.group = selectionGroup;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // strategy group of the bidding page
                group.select(textView);
                return;
            default:
                // percent mutex of the sponsored brands campaign page
                group.select(textView);
                return;
        }
    }
}
