package com.quadebex.ads.util.ui

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.quadebex.ads.arch.UiPage
import com.quadebex.amzad.cn.R
import state.ScanState

/**
 * observeWithLoading under the name the analyze screens use: loading shown on the page, errors to
 * onError, the data to onSuccess.
 */
inline fun <T> LiveData<ScanState<T>>.observeWithErrorHandling(
    page: UiPage,
    @StringRes loadingText: Int = R.string.app_msg_loading,
    noinline onError: (error: Throwable) -> Unit = defaultOnError,
    crossinline onSuccess: (T) -> Unit
) = observeWithLoading(page, loadingText, onError) { onSuccess(it) }
