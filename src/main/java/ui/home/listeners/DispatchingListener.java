/*
 * One listener object serves pull-to-refresh, option-picker and date-picker callbacks for several
 * screens, and the constructor used decides its behaviour. Each constructor stores its argument in
 * target and a fixed code in kind; onRefresh switches on kind, casts target back and starts that
 * screen's reload requests. onOptionsSelect and onTimeSelect pass the picked value to a stored
 * Kotlin function. Each reload wraps a request in LiveData through NetworkObservationKt and
 * observes it with the screen as lifecycle owner, so the result handlers run against that screen.
 */
package ui.home.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.ads.ui.main.UcFragment;
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreActivity;
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreViewModel;
import com.quadebex.ads.ui.uc.store.ManageProfileActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;

import app.ui.store.FetchProfilesContinuation;
import app.ui.store.ManageProfileErrorHandler;
import app.ui.store.ManageProfileSuccessHandler;
import app.ui.store.ProfileListRenderer;
import app.ui.store.RefreshDataContinuation;
import app.ui.store.StoreListRenderer;
import ui.report.actions.FilterListUpdater;
import ui.report.actions.RecommendFiltersBinder;
import ui.report.actions.RefreshErrorHandler;
import ui.report.actions.RequestDataByIdCoroutine;
import ui.report.actions.RequestDataCoroutine;

import java.util.Objects;

public final class DispatchingListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.bigkoo.pickerview.listener.OnOptionsSelectListener, com.bigkoo.pickerview.listener.OnTimeSelectListener {
    /**
     * Holds the screen or callback given to the constructor; being final, its runtime type stays
     * matched to kind.
     */
    public final Object target;
    // Tells which type the target has and so which screen's reload runs.
    public final int kind;

    /**
     * Kind 4: refresh reloads the store profiles for the initial store choice.
     */
    public DispatchingListener(ChooseInitialStoreActivity target) {
        this.target = target;
        this.kind = 4;
    }

    /**
     * Kind 6: the callback that receives the option picker's selected position.
     */
    public DispatchingListener(kotlin.jvm.functions.Function1 target) {
        this.target = target;
        this.kind = 6;
    }

    /**
     * Kind 2: the callback that receives the picked date and the picker's view.
     */
    public DispatchingListener(kotlin.jvm.functions.Function2 target) {
        this.target = target;
        this.kind = 2;
    }

    /**
     * Kind 5: refresh reloads the profile management screen through onRefresh's default branch.
     */
    public DispatchingListener(ManageProfileActivity target) {
        this.target = target;
        this.kind = 5;
    }

    /**
     * Kind 0: refresh reloads the four home screen sections.
     */
    public DispatchingListener(HomeFragment target) {
        this.target = target;
        this.kind = 0;
    }

    /**
     * Kind 1: refresh refetches user info for UcFragment behind a loading message.
     */
    public DispatchingListener(UcFragment target) {
        this.target = target;
        this.kind = 1;
    }

    /**
     * Kind 3: refresh reloads recommended filters and the filter list for one ad group.
     */
    public DispatchingListener(AnalyzeHomeActivity target) {
        this.target = target;
        this.kind = 3;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        // Kind 5 is handled by the default branch.
        switch (kind) {
            case 0: {
                HomeFragment receiver = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The duration must be set before a refresh, or this throws
                // IllegalArgumentException; it is read once and passed to both requests that take
                // it.
                Object durationValue = receiver.selectedDuration.getValue();
                if (durationValue == null) throw new IllegalArgumentException("Required value was null.".toString());
                int selectedDuration = ((Number) durationValue).intValue();
                // The four requests run independently, each with its own handler; SummaryRenderer,
                // ResultListRenderer and RankRenderer each finish the refresh indicator.
                // observeSilently gets no loading message, while the other branches pass
                // R.string.app_msg_loading.
                NetworkObservationKt.observeSilently(NetworkObservationKt.requestAsLiveData(receiver, new KeywordSearchTermBackCallback(selectedDuration, null)), receiver, NetworkObservationKt.getDefaultOnError(), new SummaryRenderer(receiver));
                NetworkObservationKt.observeSilently(NetworkObservationKt.requestAsLiveData(receiver, new KeywordSearchTermRangeCallback(receiver, null)), receiver, NetworkObservationKt.getDefaultOnError(), new ResultListRenderer(receiver));
                NetworkObservationKt.observeSilently(NetworkObservationKt.requestAsLiveData(receiver, new SbKeywordSearchTermBackCallback(selectedDuration, null)), receiver, NetworkObservationKt.getDefaultOnError(), new RankRenderer(receiver));
                NetworkObservationKt.observeSilently(NetworkObservationKt.requestAsLiveData(receiver, new SbKeywordSearchTermRangeCallback(null)), receiver, NetworkObservationKt.getDefaultOnError(), new AccountExpiryHandler(receiver));
                return;
            }
            case 1: {
                UcFragment receiver = (UcFragment) target;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Errors go to RefreshOnError instead of the default handler, and UserInfoBinder
                // fills the screen on success.
                NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(receiver, new FetchUserInfoCoroutine(null)), receiver, com.quadebex.amzad.cn.R.string.app_msg_loading, new RefreshOnError(receiver), new UserInfoBinder(receiver));
                return;
            }
            case 3: {
                AnalyzeHomeActivity receiver = (AnalyzeHomeActivity) target;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // This request starts before the group id is resolved, so it still runs when the
                // id check below throws.
                NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(receiver, new RequestDataCoroutine(receiver, null)), receiver, com.quadebex.amzad.cn.R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new RecommendFiltersBinder(receiver));
                // The id comes from the SP group when one is set and has an id, otherwise from the
                // SB campaign's main group id; with neither, IllegalStateException is thrown.
                SpGroupInfoVo spGroup = receiver.spGroup;
                Number groupId;
                if (spGroup == null) {
                    groupId = null;
                } else {
                    groupId = spGroup.getGroupId();
                }

                if (groupId == null) {
                    SbCampaignSummaryVo sbCampaign = receiver.sbCampaign;
                    groupId = sbCampaign == null ? null : sbCampaign.getNeMainGroupId();
                }

                if (groupId == null) throw new IllegalStateException("Required value was null.".toString());
                long groupIdValue = groupId.longValue();
                // This second request needs the resolved id and reports errors through
                // RefreshErrorHandler.
                NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(receiver, new RequestDataByIdCoroutine(groupIdValue, receiver, null)), receiver, com.quadebex.amzad.cn.R.string.app_msg_loading, new RefreshErrorHandler(receiver), new FilterListUpdater(receiver));
                return;
            }
            case 4: {
                ChooseInitialStoreActivity receiver = (ChooseInitialStoreActivity) target;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Here the request is built on the activity's view model rather than on the
                // screen, while the activity remains the lifecycle owner; StoreListRenderer sits
                // in the error position and ProfileListRenderer in the success position.
                ChooseInitialStoreViewModel viewModel = receiver.getViewModel();
                Objects.requireNonNull(viewModel);
                NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(viewModel, new FetchProfilesContinuation(null)), receiver, com.quadebex.amzad.cn.R.string.app_msg_loading, new StoreListRenderer(receiver), new ProfileListRenderer(receiver));
                return;
            }
            default: {
                ManageProfileActivity receiver = (ManageProfileActivity) target;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(receiver, new RefreshDataContinuation(null)), receiver, com.quadebex.amzad.cn.R.string.app_msg_loading, new ManageProfileErrorHandler(receiver), new ManageProfileSuccessHandler(receiver));
                return;
            }
        }
    }

    /**
     * This needs target to be a kotlin.jvm.functions.Function1, which only the kind-6 constructor guarantees. For any
     * other target, the cast can throw.
     */
    @Override
    public void onOptionsSelect(int position, int row, int column, View view) {
        kotlin.jvm.functions.Function1 onSelected = (kotlin.jvm.functions.Function1) target;
        // The position is boxed to an Integer; row, column and view are not passed on.
        onSelected.invoke(position);
    }

    /**
     * The date picker's pick (kind 2): target is the (Date, View) callback given to the
     * kotlin.jvm.functions.Function2 constructor.
     */
    @Override
    public void onTimeSelect(java.util.Date date, View view) {
        kotlin.jvm.functions.Function2 onDateSet = (kotlin.jvm.functions.Function2) target;
        onDateSet.invoke(date, view);
    }
}
