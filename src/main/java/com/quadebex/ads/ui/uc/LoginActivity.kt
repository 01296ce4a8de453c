/*
 * Runs a phone-and-code login screen. Each edit is copied into phone or code, and the send-code
 * and login buttons are re-enabled or disabled after it. The send-code button is also gated by
 * sendCodeEnabled. Both buttons hand clicks to LoginClickListener, each with a different int. The
 * agreement line gets clickable, colored spans over the EULA and privacy titles, and the web-auth
 * tip passes its URL to ClickHandler.
 */
package com.quadebex.ads.ui.uc

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import app.login.LoginClickListener
import app.report.click.ClickHandler
import app.util.navigateFromActivity
import app.util.KeyboardUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.formatHtmlString
import com.quadebex.amzad.cn.R

@Route(path = "/uc/loginByMobile")
class LoginActivity : BaseActivity(R.layout.activity_login) {

    companion object {
        /**
         * Passed to LoginClickListener by the send-code button, while the login button passes 1.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Send-code needs a non-empty phone and a value of exactly true; a null value disables it.
         * Only emptiness is checked here, so a phone of " " enables send-code but not login.
         */
        fun LoginActivity.updateSendCodeButton() {
            val btnSendCode = findViewById<Button>(R.id.login_btn_send_code)
            btnSendCode.isEnabled = phone.isNotEmpty() && sendCodeEnabled.value == true
        }

        /**
         * Login needs both phone and code to contain non-whitespace characters.
         */
        fun LoginActivity.updateLoginButton() {
            val loginButton = findViewById<Button>(R.id.login_btn_login)
            loginButton.isEnabled = phone.isNotBlank() && code.isNotBlank()
        }
    }

    val viewModel: LoginViewModel by viewModels()

    /**
     * Its observer re-checks the send-code button on every change.
     */
    var sendCodeEnabled = MutableLiveData(true)

    var phone = ""

    var codeToken = ""

    var code = ""

    override fun initPage(savedInstanceState: Bundle?) {
        // Because the initial value is true, the observer runs once the activity becomes active,
        // setting the button's first state.
        sendCodeEnabled.observe(this) { updateSendCodeButton() }
        val edtPhone = findViewById<EditText>(R.id.login_edt_phone)
        edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Phone affects both buttons, so both are re-evaluated after each edit.
                phone = KeyboardUtils.getText(findViewById<EditText>(R.id.login_edt_phone))
                updateSendCodeButton()
                updateLoginButton()
            }
        })
        val edtCode = findViewById<EditText>(R.id.login_edt_code)
        edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Code only affects the login button.
                code = KeyboardUtils.getText(findViewById<EditText>(R.id.login_edt_code))
                updateLoginButton()
            }
        })
        val sendCodeButton = findViewById<Button>(R.id.login_btn_send_code)
        sendCodeButton.setOnClickListener(LoginClickListener(this, DEFAULT_VALUE))
        val loginButton = findViewById<Button>(R.id.login_btn_login)
        loginButton.setOnClickListener(LoginClickListener(this, 1))
        // agreement
        val tvAgreement: TextView = findViewById(R.id.login_tv_agreement)
        val eulaHint = getString(R.string.app_eula_title)
        val privacyHint = getString(R.string.app_privacy_title)
        // The titles are inserted into the message, so their positions in agreementHint match
        // those in the builder that setAgreementLink marks.
        val agreementHint = getString(R.string.login_eula_msg, eulaHint, privacyHint)
        val agreementSpan = SpannableStringBuilder()
        agreementSpan.append(agreementHint)
        val eulaUrl = getString(R.string.app_url_eula)
        setAgreementLink(agreementSpan, agreementHint, eulaHint, eulaUrl)
        val privacyUrl = getString(R.string.app_url_privacy)
        setAgreementLink(agreementSpan, agreementHint, privacyHint, privacyUrl)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvAgreement.text = SpannedString(agreementSpan)
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // web_auth
        val webAuthUrl = getString(R.string.login_web_auth_url)
        val webAuthTips = findViewById<TextView>(R.id.login_tv_web_auth)
        webAuthTips.text = formatHtmlString(R.string.login_web_auth_tips, webAuthUrl)
        // A tap anywhere on the tip view passes the same URL that was formatted into its text.
        webAuthTips.setOnClickListener(ClickHandler(this, webAuthUrl))
    }

    /**
     * agreementMessage must be the builder's exact text, and target must occur in it. Only the
     * first occurrence gets a span.
     */
    fun setAgreementLink(
        spannableString: SpannableStringBuilder,
        agreementMessage: String,
        target: String,
        url: String
    ) {
        // For "Read EULA and Privacy" with target "EULA", index is 5, so characters 5 to 9 are
        // spanned.
        val index = agreementMessage.indexOf(target)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@LoginActivity.navigateFromActivity(url)
            }
        }, index, index + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans cover the same range, so the colored text is exactly the clickable text.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_2876ff)),
            index,
            index + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
