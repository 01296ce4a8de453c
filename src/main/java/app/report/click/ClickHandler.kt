/*
 * One click listener serves four screens. Each constructor stores a command code from 0 to 3 and
 * two untyped references. onClick casts the references back by that code and runs the matching
 * action.
 */
package app.report.click

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.ads.ui.SearchWebKt
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.repo.entity.vo.SpNegativeTargetVo
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo
import com.quadebex.ads.ui.report.target.NegativeTargetListActivity
import com.quadebex.ads.ui.report.target.TargetReportAdapter
import com.quadebex.ads.ui.uc.LoginActivity
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R

class ClickHandler : View.OnClickListener {
    private val command: Int
    private val activity: Any
    private val item: Any

    /**
     * In this case the activity field holds the rank value and the item field holds the adapter,
     * the reverse of the other constructors.
     */
    constructor(vo: SpTargetRankVo, adapter: TargetReportAdapter) {
        command = 1
        activity = vo
        item = adapter
    }

    constructor(activity: NegativeTargetListActivity, vo: SpNegativeTargetVo) {
        command = 0
        this.activity = activity
        item = vo
    }

    constructor(activity: LoginActivity, url: String) {
        command = 2
        this.activity = activity
        item = url
    }

    constructor(activity: ChooseInitialStoreActivity, profile: AdsProfileVo) {
        command = 3
        this.activity = activity
        item = profile
    }

    override fun onClick(v: View?) {
        // The else branch covers code 3 and any other value.
        when (command) {
            0 -> {
                val theActivity = activity as NegativeTargetListActivity
                val theItem = item as SpNegativeTargetVo
                val targetId = theItem.targetId
                // Archives the negative target by id while a loading message shows. The block
                // passed to observeWithLoading refreshes the list through loadHelper.
                theActivity.requestAsLiveData { archiveItemCoroutine(targetId) }
                    .observeWithLoading(theActivity, R.string.negative_target_delete_in_progress) {
                        theActivity.loadHelper.refresh()
                    }
            }
            1 -> {
                val vo = activity as SpTargetRankVo
                val adapter = item as TargetReportAdapter
                // Uses the first "asinSameAs" expression only. If there is none, or its resolved
                // value is null, nothing opens.
                val asinAsUrl = vo.expressions.find { it.type == "asinSameAs" }?.resolvedValue
                if (asinAsUrl != null) SearchWebKt.openSearchWeb(adapter.activity, asinAsUrl)
            }
            2 -> {
                val theActivity = activity as LoginActivity
                val authUrl = item as String
                // "clipboard" is the Context.CLIPBOARD_SERVICE name. The URL is used as both the
                // clip label and its text, and a toast confirms the copy.
                val clipboard = theActivity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(authUrl, authUrl))
                theActivity.presenter.showToast(R.string.login_msg_auth_url_copied)
            }
            else -> {
                val theActivity = activity as ChooseInitialStoreActivity
                val theItem = item as AdsProfileVo
                // Writing the profile id into selectedProfileId is the whole action; the activity
                // reacts to that value.
                theActivity.selectedProfileId.value = theItem.profileId
            }
        }
    }
}
