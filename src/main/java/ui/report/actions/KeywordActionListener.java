/*
 * Click listener for the keyword result screen whose action code, fixed at construction, picks one
 * of six behaviors. The behaviors are: open the batch bid change, go back, pause or archive the
 * selected keywords after confirmation, toggle select-all, or toggle multi-select mode. The pause
 * and archive paths read the adapter's selected items and build one update request per keyword,
 * carrying its id, the new state string and its current bid. They hand that list to a confirmation
 * helper together with a follow-up callback.
 */
package ui.report.actions;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;

import app.ads.ui.ConfirmActions;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作：
 * <br> - 关键字出价调整
 * <br> - 返回
 * <br> - 关键字批量暂停投放
 * <br> - 关键字批量归档
 * <br> - 全选切换
 * <br> - 切换多选
 */
public final class KeywordActionListener implements View.OnClickListener {
    public final KeywordResultActivity activity;
    public final int action;

    public KeywordActionListener(final KeywordResultActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.activity.navigateToBatchChangeBid();
                break;
            case 1:
                this.activity.onBackPressed();
                break;
            case 2: {
                final KeywordResultActivity resultActivity = this.activity;
                // The activity's adapter must be a KeywordReportAdapter, or this cast throws
                // ClassCastException.
                List<SpKeywordRankVo> keywordList = ((KeywordReportAdapter) resultActivity.getAdapter()).getSelectedItems();

                // collectionSizeOrDefault returns the size when the argument is a Collection, so
                // the list is presized to the selection count; 10 applies only to other iterables.
                List<SpUpdateKeywordReq> keywordReqList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywordList, 10));
                for (SpKeywordRankVo item : keywordList) {
                    // The bid is copied from the ranked item, so each request sends the keyword's
                    // current bid alongside "paused".
                    keywordReqList.add(new SpUpdateKeywordReq(item.getKeywordId(), "paused", item.getBid()));
                }
                // After pausing, KeywordResultRefresher follows, while archiving in the next case
                // is followed by KeywordResultReloader.
                ConfirmActions.confirmPauseKeywords(resultActivity, resultActivity, keywordReqList, new KeywordResultRefresher(resultActivity));
                break;
            }
            case 3: {
                final KeywordResultActivity resultActivity = this.activity;
                List<SpKeywordRankVo> keywordList = ((KeywordReportAdapter) resultActivity.getAdapter()).getSelectedItems();

                List<SpUpdateKeywordReq> keywordReqList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywordList, 10));
                for (SpKeywordRankVo item : keywordList) {
                    keywordReqList.add(new SpUpdateKeywordReq(item.getKeywordId(), "archived", item.getBid()));
                }
                ConfirmActions.confirmArchiveKeywords(resultActivity, resultActivity, keywordReqList, new KeywordResultReloader(resultActivity));
                break;
            }
            case 4:
                // The clicked view's selected flag is inverted first, and then the adapter toggles
                // its own select-all state; the two flags are flipped independently.
                view.setSelected(!view.isSelected());
                KeywordReportAdapter reportAdapter = (KeywordReportAdapter) this.activity.getAdapter();
                reportAdapter.toggleSelectAll();
                break;
            default:
                // Any code outside 0 to 4 lands here and passes the clicked view to
                // onSelectModeToggle.
                this.activity.onSelectModeToggle(view);
                break;
        }
    }
}
