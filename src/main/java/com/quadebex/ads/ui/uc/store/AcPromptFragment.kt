/*
 * Shows a dialog whose message depends on which of the two flags in the shared auth result is set,
 * and gives its cancel and continue buttons a PromptButtonListener with codes 0 and 1.
 */
package com.quadebex.ads.ui.uc.store

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.quadebex.ads.ui.base.BaseDialog
import com.quadebex.amzad.cn.R
import app.ui.store.PromptButtonListener

class AcPromptFragment :
    BaseDialog(R.layout.dialog_ac_prompt) {

    /**
     * Scoped to the activity, so this reads the same authResult that the scan fragment writes.
     */
    private val viewModel: AuthCheckViewModel by viewModels({ requireActivity() })

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws if authResult has no value yet, so the dialog can only be opened
        // after a result has been stored.
        val state = requireNotNull(viewModel.authResult.value)
        val resId: Int
        // The combined case is tested first. If neither flag is set, the chain throws, so the
        // dialog must only be shown when at least one flag is true.
        if (state.isIpUsed && state.isDeviceUsed)
            resId = R.string.auth_check_prompt_both
        else if (state.isIpUsed)
            resId = R.string.auth_check_prompt_only_ip
        else if (state.isDeviceUsed)
            resId = R.string.auth_check_prompt_only_device
        else
            throw IllegalStateException("Should not show this dialog")

        requireView().findViewById<TextView>(R.id.ac_prompt_tv_message).setText(resId)
        requireView().findViewById<Button>(R.id.ac_prompt_btn_cancel).setOnClickListener(
            PromptButtonListener(this, 0)
        )
        requireView().findViewById<Button>(R.id.ac_prompt_btn_continue).setOnClickListener(
            PromptButtonListener(this, 1)
        )
    }
}
