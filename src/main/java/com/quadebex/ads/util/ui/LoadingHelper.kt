/*
 * Keeps one non-cancelable AlertDialog per helper, built on the first showLoading and reused by
 * later calls.
 */
package com.quadebex.ads.util.ui

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.quadebex.ads.arch.UiPage

/** A page's loading dialog, shown while its request runs. */
class LoadingHelper(private val context: Context) {
    private var dialog: Dialog? = null

    fun showLoading(@StringRes textRes: Int) {
        // Once built, the dialog keeps its first message, whatever textRes later calls pass.
        val shown = dialog ?: AlertDialog.Builder(context).setMessage(textRes).setCancelable(false).create()
        dialog = shown
        shown.show()
    }

    fun hideLoading() {
        dialog?.dismiss()
    }
}

/**
 * Fragments supply requireContext(); any other page must itself be a Context.
 */
fun UiPage.loadingHelper(): LoadingHelper = LoadingHelper((this as? Fragment)?.requireContext() ?: this as Context)
