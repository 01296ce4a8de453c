package navigation

import android.view.View
import android.widget.EditText
import com.quadebex.ads.ui.uc.store.AcScanFragment
import app.ui.store.fetchProfiles
import app.ui.store.setDefaultProfile
import app.ui.store.submitData
import app.util.navigateFromActivity
import app.util.navigateFromFragment
import callbacks.FeedbackSuccessCallback
import callbacks.submit
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.main.HomeFragment
import com.quadebex.ads.ui.uc.mine.FeedbackActivity
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreActivity
import com.quadebex.ads.ui.uc.store.ManageProfileActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import prefs.AppPrefs

// The kinds of the catch-all BackClickListener (BackClickListener.kt) whose targets are screens of
// the user centre and the home tab. They stand here, next to those screens and out of the build
// with them, because the hub itself is built with the start chain; `BackClickListener(target)`
// picks the kind by the target's type as the hub's constructors do.

/** Home "start analyse": the analysis starts from the campaign list. */
fun BackClickListener(target: HomeFragment): View.OnClickListener = View.OnClickListener {
    target.navigateFromFragment("/campaign/list")
}

/** The authorisation scan page's toolbar back: closes the screen that hosts it. */
fun BackClickListener(target: AcScanFragment): View.OnClickListener = View.OnClickListener {
    target.requireActivity().onBackPressed()
}

/** Feedback submit: sends the typed text (empty text is not sent), then FeedbackSuccessCallback. */
fun BackClickListener(target: FeedbackActivity): View.OnClickListener = View.OnClickListener {
    val content = target.findViewById<EditText>(R.id.feedback_edt_content).text.toString().trim()
    if (content.isEmpty()) {
        target.presenter.showMessage(R.string.app_msg_input_empty)
    } else {
        target.requestAsLiveData { target.submit(content) }
            .observeWithLoading(target, callback = { FeedbackSuccessCallback(target).invoke(it) })
    }
}

/** Manage stores confirm: checks the chosen store's link (SubmitDataContinuation). */
fun BackClickListener(target: ManageProfileActivity): View.OnClickListener = View.OnClickListener {
    val profile = target.adapter.data.flatMap { it?.second.orEmpty() }
        .firstOrNull { it.profileId == target.selectedProfileId }
    target.requestAsLiveData { submitData(target) }
        .observeWithLoading(target) { linked -> onLinkChecked(target, profile, linked) }
}

/** Choose the first store confirm: checks the chosen store's link (SetDefaultProfileContinuation). */
fun BackClickListener(target: ChooseInitialStoreActivity): View.OnClickListener = View.OnClickListener {
    val profileId = target.selectedProfileId.value ?: return@OnClickListener
    target.requestAsLiveData { setDefaultProfile(profileId) }
        .observeWithLoading(target) { linked ->
            if (linked == true) {
                // The chosen card keeps only its id; the store itself comes from the list again.
                target.requestAsLiveData { fetchProfiles() }
                    .observeWithLoading(target) { list ->
                        onLinkChecked(target, list?.firstOrNull { it.profileId == profileId }, true)
                    }
            } else {
                onLinkChecked(target, null, linked)
            }
        }
}

/**
 * A linked store becomes the default store and the main screen opens; a store that is not linked
 * yet goes to the authorisation check.
 */
private fun onLinkChecked(activity: BaseActivity, profile: AdsProfileVo?, linked: Boolean?) {
    if (linked == true && profile != null) {
        AppPrefs.defaultProfile = profile
        activity.navigateFromActivity("/common/main")
        activity.finish()
    } else {
        activity.navigateFromActivity("/uc/authCheck")
    }
}
