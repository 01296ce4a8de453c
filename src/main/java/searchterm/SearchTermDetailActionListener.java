/*
 * A single click-listener class serves several buttons of SearchTermDetailActivity, with actionId
 * picking the branch. Ids 0 and 2 open the ad-group chooser wired to a share or an export action.
 * Ids 1 and 3 navigate to the /group/createNegativeTarget or /group/addNegativeKeyword route for
 * the current search term, and any other id opens the date-range chooser. All branches read state
 * from the activity passed in at construction, most of it late-initialised.
 */
package searchterm;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.repo.entity.vo.SpSearchTermDetailVo;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.term.SearchTermDetailActivity;
import com.quadebex.amzad.cn.R;
import app.util.CommonUtilsKt;
import app.ads.attributed.ChooseGroupDialogs;

public final class SearchTermDetailActionListener implements View.OnClickListener {
  // selects which of the activity's buttons this listener serves
  public final int actionId;
  public final SearchTermDetailActivity activity;

  public SearchTermDetailActionListener(SearchTermDetailActivity searchTermDetailActivity, int actionId) {
    this.actionId = actionId;
    this.activity = searchTermDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    // Boxed 2, given to showChooseAdGroupDialog$default; branch 0 pairs it with 3 in the following
    // slot and branch 2 with 2, which is their only difference besides the callback.
    Integer num = 2;
    switch (this.actionId) {
      case 0:
        SearchTermDetailActivity searchTermDetailActivity = this.activity;
        int defaultPosition = SearchTermDetailActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(searchTermDetailActivity, "this$0");
        SpGroupInfoVo spGroupInfoVo = searchTermDetailActivity.groupInfo;
        // groupInfo is late-initialised; a click before it is assigned throws
        // UninitializedPropertyAccessException.
        if (spGroupInfoVo == null) {
          Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
          throw null;
        }
        // The dialog gets the group's neGroupType, and SearchTermDetailShareAction is handed over
        // as its callback rather than run here.
        ChooseGroupDialogs.showChooseAdGroupDialog$default(searchTermDetailActivity, spGroupInfoVo.getNeGroupType(), null, num, 3, null, null, new SearchTermDetailShareAction(searchTermDetailActivity), 50);
        break;
      case 1:
        SearchTermDetailActivity searchTermDetailActivity2 = this.activity;
        int defaultPosition2 = SearchTermDetailActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(searchTermDetailActivity2, "this$0");
        SpSearchTermDetailVo spSearchTermDetailVo = searchTermDetailActivity2.searchTermDetail;
        // searchTermDetail is nullable: while it is null the click does nothing, and campaignInfo
        // and groupInfo are not checked at all.
        if (spSearchTermDetailVo != null) {
          kotlin.Pair[] pairArr = new kotlin.Pair[3];
          SpCampaignSummaryVo spCampaignSummaryVo = searchTermDetailActivity2.campaignInfo;
          // campaignInfo is checked before groupInfo, so if both are unset the exception names
          // campaignInfo.
          if (spCampaignSummaryVo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
            throw null;
          }
          // This route receives plain ids, campaignId from campaignInfo.getId and groupId from
          // groupInfo.getGroupId.
          pairArr[0] = new kotlin.Pair("campaignId", spCampaignSummaryVo.getId());
          SpGroupInfoVo spGroupInfoVo2 = searchTermDetailActivity2.groupInfo;
          if (spGroupInfoVo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
            throw null;
          }
          pairArr[1] = new kotlin.Pair("groupId", spGroupInfoVo2.getGroupId());
          // The query text goes into a one-element list under the asinList key, so a term of shoes
          // yields asinList = [shoes].
          pairArr[2] = new kotlin.Pair("asinList", kotlin.collections.CollectionsKt.arrayListOf(new String[]{spSearchTermDetailVo.getQueryText()}));
          CommonUtilsKt.navigateFromActivity(searchTermDetailActivity2, "/group/createNegativeTarget", kotlin.collections.MapsKt.mapOf(pairArr), -1, null, null);
        }
        break;
      case 2:
        SearchTermDetailActivity searchTermDetailActivity3 = this.activity;
        int defaultPosition3 = SearchTermDetailActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(searchTermDetailActivity3, "this$0");
        SpGroupInfoVo spGroupInfoVo3 = searchTermDetailActivity3.groupInfo;
        if (spGroupInfoVo3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
          throw null;
        }
        ChooseGroupDialogs.showChooseAdGroupDialog$default(searchTermDetailActivity3, spGroupInfoVo3.getNeGroupType(), null, num, num, null, null, new SearchTermDetailExportAction(searchTermDetailActivity3), 50);
        break;
      case 3:
        SearchTermDetailActivity searchTermDetailActivity4 = this.activity;
        int defaultPosition4 = SearchTermDetailActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(searchTermDetailActivity4, "this$0");
        SpSearchTermDetailVo spSearchTermDetailVo2 = searchTermDetailActivity4.searchTermDetail;
        // Same null guard as branch 1: without a searchTermDetail, the click is ignored.
        if (spSearchTermDetailVo2 != null) {
          kotlin.Pair[] pairArr2 = new kotlin.Pair[3];
          SpCampaignSummaryVo spCampaignSummaryVo2 = searchTermDetailActivity4.campaignInfo;
          if (spCampaignSummaryVo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
            throw null;
          }
          // Unlike branch 1, this route receives the whole campaign and group objects under
          // adCampaign and adGroup instead of their ids.
          pairArr2[0] = new kotlin.Pair("adCampaign", spCampaignSummaryVo2);
          SpGroupInfoVo spGroupInfoVo4 = searchTermDetailActivity4.groupInfo;
          if (spGroupInfoVo4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
            throw null;
          }
          pairArr2[1] = new kotlin.Pair("adGroup", spGroupInfoVo4);
          // The term travels as a one-element list under the keywords key.
          pairArr2[2] = new kotlin.Pair("keywords", kotlin.collections.CollectionsKt.arrayListOf(new String[]{spSearchTermDetailVo2.getQueryText()}));
          CommonUtilsKt.navigateFromActivity(searchTermDetailActivity4, "/group/addNegativeKeyword", kotlin.collections.MapsKt.mapOf(pairArr2), -1, null, null);
        }
        break;
      default:
        SearchTermDetailActivity searchTermDetailActivity5 = this.activity;
        int defaultPosition5 = SearchTermDetailActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(searchTermDetailActivity5, "this$0");
        ChooseDateRangeViewModel viewModel = searchTermDetailActivity5.getViewModel();
        FragmentManager supportFragmentManager = searchTermDetailActivity5.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The chooser is shown in search_term_detail_fl_cdr_container through the activity's
        // fragment manager; this default branch also catches any actionId below 0 or above 3.
        viewModel.show(supportFragmentManager, R.id.search_term_detail_fl_cdr_container, false);
        break;
    }
  }
}
