/*
 * Start-up screen that makes launch depend on EULA acceptance. If the user has not accepted, it
 * builds a prompt with the EULA and privacy titles turned into blue clickable links and shows a
 * cancel/confirm dialog. Otherwise it runs PrivacyInitBlock once the activity is resumed. Routing
 * then sends the user to a web login page when no auth token is stored, or to the main page, and
 * the splash finishes. As the host's dismiss listener, it exits the app on a forced update and
 * otherwise moves on to routing.
 */
package com.quadebex.ads.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.click.PromptDialogKt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.VersionCheckVo
import com.quadebex.ads.ui.base.BaseActivity
import app.util.navigateFromActivity
import org.mym.ymlib.YmApplication
import prefs.AppPrefs
import privacy.PrivacyCancelClickListener
import privacy.PrivacyConfirmClickListener
import privacy.PrivacyInitBlock

/**
 * The layout id passed up is 0, so the activity constructor inflates no content view.
 */
class SplashActivity : BaseActivity(FLAG_NONE2), DialogInterface.OnDismissListener {

    companion object {
        const val FLAG_NONE2: Int = BaseActivity.FLAG_NONE
    }

    /**
     * Lateinit: it must be assigned before any dialog dismissal reaches onDismiss, or the read
     * there throws UninitializedPropertyAccessException.
     */
    lateinit var versionVo: VersionCheckVo

    override fun initPage(savedInstanceState: Bundle?) {
        val prefs = AppPrefs
        if (!prefs.acceptedEula) {
            val eulaTitle = getString(R.string.app_eula_title)
            val privacyTitle = getString(R.string.app_privacy_title)

            // Both titles are formatted into the prompt text, and the links are later found by
            // searching for those same titles in this formatted string.
            val template: String = getString(R.string.app_privacy_prompt_message, eulaTitle, privacyTitle)
            val sb: SpannableStringBuilder = SpannableStringBuilder()
            sb.append(template)

            val eulaText: String = eulaTitle
            linkPrivacyText(sb, template, eulaText, getString(R.string.app_url_eula))
            val privacyText: String = privacyTitle
            linkPrivacyText(sb, template, privacyText, getString(R.string.app_url_privacy))

            // The builder is copied into an immutable SpannedString, so the dialog gets the text
            // with its spans already fixed.
            val message: Spanned = SpannedString(sb)

            val negativeText: String = getString(R.string.app_privacy_prompt_cancel)
            val positiveText: String = getString(R.string.app_privacy_prompt_confirm)
            PromptDialogKt.showPrompt(
                this, null,
                message,
                false,
                negativeText,
                PrivacyCancelClickListener(this),
                positiveText,
                PrivacyConfirmClickListener(this), 1
            )
        } else {
            // launchWhenResumed holds the block back until the lifecycle reaches the resumed
            // state.
            lifecycleScope.launchWhenResumed(PrivacyInitBlock(this))
        }
    }

    fun jumpToNextPage() {
        val prefs: AppPrefs = AppPrefs
        // A null token and an empty token both lead to the web login route, with url "#/login" and
        // the title bar hidden.
        if (prefs.authToken.isNullOrEmpty()) {
            this.navigateFromActivity(
                path = "/common/web",
                params = mapOf(
                    Pair("url", "#/login"),
                    Pair("hideTitleBar", true)
                )
            )
        } else {
            this.navigateFromActivity(path = "/common/main")
        }

        // Finishing after navigation keeps the splash off the back stack.
        this.finish()
    }

    fun linkPrivacyText(
        sBuilder: SpannableStringBuilder,
        template: String,
        privacyText: String,
        url: String
    ) {
        // The search is case-sensitive and marks only the first occurrence; for example, a title
        // of length 4 found at index 10 gets spans covering [10, 14).
        val privacyPos: Int = template.indexOf(privacyText, 0, false)

        // Each link gets two spans over the same range, one clickable and one colour.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link, and a click
        // navigates using the URL as the path.
        sBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                this@SplashActivity.navigateFromActivity(url)
            }
        }, privacyPos, privacyText.length + privacyPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_2876ff)),
            privacyPos,
            privacyText.length + privacyPos,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A forced update ends the app with exit code -100 instead of continuing to the next page.
        if (versionVo.forceUpdate) {
            YmApplication.instance.exit(-100)
        } else {
            jumpToNextPage()
        }
    }

}
