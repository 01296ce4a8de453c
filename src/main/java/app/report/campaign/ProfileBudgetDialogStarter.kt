package app.report.campaign

import androidx.fragment.app.Fragment
import com.quadebex.ads.arch.UiPage
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.report.campaign.SpCampaignListFragment
import com.quadebex.ads.ui.report.campaign.SpCampaignListRefreshAction
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData

/**
 * The account daily-budget dialog (the SP list's account-out-of-budget label): loads the
 * profiles, then UpdateBudgetDialogShower shows the dialog for the profile in use. A change
 * reloads the SP campaign list.
 */
fun showProfileBudgetDialog(fragment: Fragment) {
    val page = fragment as UiPage
    val onSuccess: () -> Unit =
        if (fragment is SpCampaignListFragment) SpCampaignListRefreshAction(fragment) as () -> Unit else ({})
    @Suppress("UNCHECKED_CAST")
    fragment.requestAsLiveData { run() as Response<List<AdsProfileVo>> }
        .observeWithLoading(page) { profiles ->
            UpdateBudgetDialogShower(fragment.requireContext(), page, onSuccess).invoke(profiles)
        }
}
