package app.ui.store

import android.view.View
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.uc.store.AcPromptFragment
import com.quadebex.ads.ui.uc.store.AcResultFragment
import com.quadebex.ads.ui.uc.store.AuthCheckActivity
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreActivity
import com.quadebex.ads.ui.uc.store.ManageProfileActivity
import com.quadebex.ads.util.ui.defaultOnError
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.coroutines.Continuation

// The store screens' listeners and requests that the screens and DispatchingListener name.

/** fetchProfiles as a suspend block Java can build (`new FetchProfilesContinuation(null)`). */
class FetchProfilesContinuation(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<List<AdsProfileVo>> {
    override suspend fun invoke(): Response<List<AdsProfileVo>> = fetchProfiles()
}

/** refreshData as a suspend block Java can build (`new RefreshDataContinuation(null)`). */
class RefreshDataContinuation(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<List<AdsProfileVo>> {
    override suspend fun invoke(): Response<List<AdsProfileVo>> = refreshData()
}

/** Choose the first store: a failed load is reported and the refresh ends. */
class StoreListRenderer(private val activity: ChooseInitialStoreActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        defaultOnError(error)
        activity.findViewById<SmartRefreshLayout>(R.id.cis_srl).finishRefresh()
    }
}

/**
 * Manage stores: the stores grouped by account, in the order the accounts first come, one list
 * item per account; then the refresh ends.
 */
class ManageProfileSuccessHandler(private val activity: ManageProfileActivity) : (List<AdsProfileVo>?) -> Unit {
    override fun invoke(list: List<AdsProfileVo>?) {
        val accounts = list.orEmpty().groupBy { it.accountId }
            .map { (accountId, profiles) -> Pair(accountId, profiles) }
        activity.adapter.setList(accounts)
        activity.findViewById<SmartRefreshLayout>(R.id.mp_srl).finishRefresh()
    }
}

/** Manage stores: a failed load is reported and the refresh ends. */
class ManageProfileErrorHandler(private val activity: ManageProfileActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        defaultOnError(error)
        activity.findViewById<SmartRefreshLayout>(R.id.mp_srl).finishRefresh()
    }
}

/** The result page's buttons: 0 back, 1 next, 2 next despite the risk (asks first). */
class ResultButtonListener(private val fragment: AcResultFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            0 -> fragment.requireActivity().finish()
            1 -> (fragment.requireActivity() as AuthCheckActivity).navigateToWebAndFinish()
            else -> AcPromptFragment().show(fragment.parentFragmentManager, null)
        }
    }
}

/** The risk prompt's buttons: 0 cancel, 1 continue to the authorisation page. */
class PromptButtonListener(private val fragment: AcPromptFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss()
        if (which == 1) {
            (fragment.requireActivity() as AuthCheckActivity).navigateToWebAndFinish()
        }
    }
}
