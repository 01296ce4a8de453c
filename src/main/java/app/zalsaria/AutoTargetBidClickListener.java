/*
 * Click handler shared by two buttons on the auto target bid screen, with classId choosing the
 * action. Case 0 calls bindAllTargets on the screen. Any other value builds one update request for
 * each of four match sections (close match, loose match, substitutes, complements) from their
 * layouts. Only when all four are non-null does it submit them together through the screen's view
 * model, with a loading message, and AutoTargetBidSavedHandler handles success.
 */
package app.zalsaria;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq;
import com.quadebex.ads.ui.report.group.AutoTargetBidActivity;
import com.quadebex.ads.ui.report.group.AutoTargetBidViewModel;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AutoTargetBidClickListener implements View.OnClickListener {
   /**
    * 0 selects bindAllTargets; any other value selects the save path.
    */
   public final int classId;
   public final AutoTargetBidActivity activity;

   public AutoTargetBidClickListener(AutoTargetBidActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (classId) {
         case 0: {
            AutoTargetBidActivity owner = activity;
            int ZERO = AutoTargetBidActivity.ZERO;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.bindAllTargets();
            break;
         }
         default: {
            AutoTargetBidActivity owner = activity;
            int ZERO = AutoTargetBidActivity.ZERO;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            View matchView = owner.findViewById(R.id.auto_target_bid_ll_close_match);
            Intrinsics.checkNotNullExpressionValue(matchView, "auto_target_bid_ll_close_match");
            // Each request is built from its section layout under the key for that match type. A
            // null result ends the nested chain, so nothing is sent unless all four sections
            // produce a request.
            SpUpdateGroupTargetReq closeMatch = owner.buildUpdateRequest("queryHighRelMatches", matchView);
            if (closeMatch != null) {
               matchView = owner.findViewById(R.id.auto_target_bid_ll_loose_match);
               Intrinsics.checkNotNullExpressionValue(matchView, "auto_target_bid_ll_loose_match");
               SpUpdateGroupTargetReq looseMatch = owner.buildUpdateRequest("queryBroadRelMatches", matchView);
               if (looseMatch != null) {
                  matchView = owner.findViewById(R.id.auto_target_bid_ll_substitutes);
                  Intrinsics.checkNotNullExpressionValue(matchView, "auto_target_bid_ll_substitutes");
                  SpUpdateGroupTargetReq substitutes = owner.buildUpdateRequest("asinSubstituteRelated", matchView);
                  if (substitutes != null) {
                     matchView = owner.findViewById(R.id.auto_target_bid_ll_complements);
                     Intrinsics.checkNotNullExpressionValue(matchView, "auto_target_bid_ll_complements");
                     SpUpdateGroupTargetReq complements = owner.buildUpdateRequest("asinAccessoryRelated", matchView);
                     if (complements != null) {
                        AutoTargetBidViewModel viewModel = owner.getViewModel();
                        List requests = CollectionsKt.listOf(new SpUpdateGroupTargetReq[]{closeMatch, looseMatch, substitutes, complements});
                        // The four requests are wrapped in an UpdateTargetsRequest and turned into
                        // LiveData on the view model. That LiveData is observed with the
                        // app_msg_loading_edit loading message; failures go to the default error
                        // handler and the success value to AutoTargetBidSavedHandler.
                        NetworkObservationKt.observeWithLoading(TaskLiveData.asLiveData(new UpdateTargetsRequest(requests), viewModel), owner, R.string.app_msg_loading_edit,
                           NetworkObservationKt.getDefaultOnError(), new AutoTargetBidSavedHandler(owner));
                     }
                  }
               }
            }
         }
      }

   }
}
