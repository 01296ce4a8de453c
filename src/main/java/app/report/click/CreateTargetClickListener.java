/*
 * Handles the two buttons of the create-target screen, chosen by kind: kind 0 closes the screen,
 * and any other kind checks the pending targets in the activity's adapter and then calls submit.
 * Checking stops at the first failure and shows one message through the presenter, so submit runs
 * only for a non-empty list whose bids are all non-zero.
 */
package app.report.click;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq;
import com.quadebex.ads.ui.report.target.CreateTargetActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 新建目标点击监听
 */
public final class CreateTargetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 means close and every other value means validate and
     * submit.
     */
    public final int kind;
    public final CreateTargetActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity act = activity;
                int NO_FLAG = CreateTargetActivity.NO_FLAG;
                act.finish();
                return;

            default:
                CreateTargetActivity act1 = activity;
                int NO_FLAG1 = CreateTargetActivity.NO_FLAG;
                BaseQuickAdapter adapter = act1.adapter;
                // An empty list is rejected here, so the scan below always sees at least one
                // target.
                if ((adapter.getData()).isEmpty()) {
                    act1.getPresenter().showMessage(R.string.group_message_selection_empty);
                    return;
                }

                // true when any selected target has a zero bid
                boolean flag;

                label100:
                {
                    List targets = (List) (act1.adapter.getData());
                    Iterator it = targets.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            SpCreateTargetReq req = (SpCreateTargetReq) it.next();
                            // compareTo ignores scale, so a bid of 0.00 counts as zero here even
                            // though 0.00.equals(BigDecimal.ZERO) is false.
                            if (req.getBid().compareTo(BigDecimal.ZERO) == 0) {
                                break;
                            }
                        } else {
                            flag = false;
                            break label100;
                        }
                    }
                    flag = true;
                }

                if (flag) {
                    act1.getPresenter().showMessage(R.string.create_keyword_msg_zero_bid);
                    return;
                }

                act1.submit();

        }
    }

    public CreateTargetClickListener(CreateTargetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
