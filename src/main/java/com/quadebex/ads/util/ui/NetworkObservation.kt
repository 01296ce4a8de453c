/*
 * Turns suspend network calls into LiveData of ScanState and observes those states in pages.
 * requestAsLiveData emits a loading state and runs the call on IO. It unwraps the Response through
 * extractData, where any non-200 code throws ScanException, then posts success or error.
 * Authorization failures instead clear stored session data and open the login web page. The
 * observe helpers consume the states in three ways: ignoring loading, driving a page's loading
 * helper, or filling a PagingController's adapter and refresh layout.
 */
package com.quadebex.ads.util.ui

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.arch.UiPage
import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.amzad.cn.R
import com.umeng.analytics.MobclickAgent
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mym.ymlib.YmApplication
import app.ads.ui.PagingController
import prefs.AppPrefs
import state.ScanErrorState
import state.ScanException
import state.ScanLoadingState
import state.ScanState
import state.ScanSuccessState

/**
 * Declared as a function value so it can serve as a default argument; every error passed to it
 * goes to ErrorLogger.
 */
val defaultOnError: (Throwable) -> Unit = ErrorLogger

/**
 * 观察数据，忽略loading状态
 */
inline fun <T> LiveData<ScanState<T>>.observeSilently(
    owner: LifecycleOwner,
    noinline onError: (error: Throwable) -> Unit = defaultOnError,
    crossinline onSuccess: (T) -> Unit
) {
    observe(owner, Observer {
        when (it) {
            is ScanErrorState -> onError(it.throwable)
            is ScanSuccessState -> onSuccess(it.data)
            else -> {
            }
        }
    })
}

/**
 * 观察数据，展示UI界面的loading状态
 */
inline fun <T> LiveData<ScanState<T>>.observeWithLoading(
    page: UiPage,
    @StringRes loadingText: Int = R.string.app_msg_loading,
    noinline onError: (error: Throwable) -> Unit = defaultOnError,
    crossinline callback: (T) -> Unit
) {
    // The helper is fetched once, when observing starts, and is reused for every emitted state.
    val loadingHelper = page.loadingHelper()

    observe(page, Observer {
        when (it) {
            is ScanLoadingState -> if (page.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Loading is shown only while the page is at least RESUMED, but error and success
                // still call hideLoading in any lifecycle state.
                loadingHelper.showLoading(loadingText)
            }
            is ScanErrorState -> {
                loadingHelper.hideLoading()
                onError(it.throwable)
            }
            is ScanSuccessState -> {
                loadingHelper.hideLoading()
                callback(it.data)
            }
        }
    })
}

/**
 * 观察列表分页数据，
 * [paginationHelper] 对应负责列表分页UI更新逻辑
 * [owner] 决定了loading状态的展示UI
 * [showLoading] 是否显示菊花loading
 * [callback] 对应该数据更新的额外逻辑
 */
inline fun <T> LiveData<ScanState<PagedObject<T>>>.observePagedList(
    owner: LifecycleOwner,
    paginationHelper: PagingController<T, out BaseViewHolder>,
    showLoading: Boolean = false,
    noinline callback: ((data: PagedObject<T>) -> Unit)? = null
) {
    observe(owner, Observer {
        // A loading helper exists only when showLoading is true and owner is a UiPage; otherwise
        // every loadingHelper call below is skipped.
        val page = if (showLoading) owner as? UiPage else null
        val loadingHelper = page?.loadingHelper()

        when (it) {
            is ScanLoadingState -> {
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    loadingHelper?.showLoading(R.string.app_msg_loading)
                }
            }
            is ScanErrorState -> {
                loadingHelper?.hideLoading()

                val error = it.throwable
                defaultOnError(error)

                // On the first page the pull-to-refresh is ended, and load-more is ended in every
                // case, so no spinner stays running after a failure.
                if (paginationHelper.currentPage == paginationHelper.startPage) {
                    paginationHelper.refreshLayout.finishRefresh()
                }
                paginationHelper.refreshLayout.finishLoadMore()
            }
            is ScanSuccessState -> {
                loadingHelper?.hideLoading()

                // A success that carries null data throws IllegalStateException here.
                val data = checkNotNull(it.data)

                // A null item list counts as empty, so a first page with no items still clears the
                // adapter.
                val newItems = data.data ?: emptyList()
                val pager = data.pager

                // The first page replaces the adapter contents and later pages append to them;
                // with startPage 1, currentPage 1 calls setNewInstance and currentPage 2 calls
                // addData.
                if (paginationHelper.currentPage == paginationHelper.startPage) {
                    paginationHelper.adapter.setNewInstance(newItems.toMutableList())
                } else {
                    paginationHelper.adapter.addData(newItems)
                }

                if (paginationHelper.currentPage == paginationHelper.startPage) {
                    paginationHelper.refreshLayout.finishRefresh()
                }

                // More pages remain while pageCount exceeds currentPage. With pageCount 3,
                // currentPage 2 calls finishLoadMore, 3 calls finishLoadMoreWithNoMoreData.
                if (pager.pageCount > paginationHelper.currentPage) {
                    paginationHelper.refreshLayout.finishLoadMore()
                } else {
                    paginationHelper.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // The extra callback runs only after the adapter and the refresh layout have been
                // updated.
                callback?.invoke(data)
            }
        }
    })
}

/**
 * Ties the request to viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
fun <T> ViewModel.requestAsLiveData(block: suspend () -> Response<T>): LiveData<ScanState<T>> =
    requestAsLiveData(viewModelScope, block)

/**
 * Ties the request to lifecycleScope, so it is cancelled when the owner is destroyed.
 */
fun <T> LifecycleOwner.requestAsLiveData(block: suspend () -> Response<T>): LiveData<ScanState<T>> =
    requestAsLiveData(lifecycleScope, block)

fun <T> requestAsLiveData(
    scope: CoroutineScope,
    block: suspend () -> Response<T>
): LiveData<ScanState<T>> {

    // The LiveData is returned at once; states arrive later from the launched coroutine.
    val data = MutableLiveData<ScanState<T>>()
    scope.launch {
        // With viewModelScope or lifecycleScope this runs on the main thread, where setting value
        // directly is allowed; inside the IO block postValue is used instead.
        data.value = ScanLoadingState()
        withContext(Dispatchers.IO) {
            try {
                data.postValue(ScanSuccessState(requestBlocking(block)))
            } catch (e: Throwable) {
                val authorizeException = e.run {
                    // An authorization failure is either an HTTP 401 from Retrofit or a
                    // ScanException with code 24001.
                    val isUnauthorized = this is HttpException && this.code() == 401
                    val isAuthorizeError = this is ScanException && this.code == 24001
                    isUnauthorized || isAuthorizeError
                }
                // On this path no error state is posted, so the LiveData's last value stays the
                // loading state.
                if (authorizeException) {
                    // 清除登录信息并跳转到登录页
                    AppPrefs.clearSession()
                    // The web_prefs store is wiped in addition to the session kept by AppPrefs.
                    val sp = YmApplication.instance.getSharedPreferences("web_prefs", Context.MODE_PRIVATE)
                    sp.edit { clear() }
                    MobclickAgent.onProfileSignOff()
                    // NEW_TASK with CLEAR_TASK opens the login web page in a cleared task, so back
                    // navigation cannot return to the signed-out screens.
                    ARouter.getInstance().build("/common/web")
                        .withString("url", "#/login")
                        .withBoolean("hideTitleBar", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                } else {
                    // Only a ScanException carries extra data; any other error posts a null extra.
                    val extra = (e as? ScanException)?.data
                    data.postValue(ScanErrorState(extra, e))
                }
            }
        }
    }

    return data
}

/**
 * 阻塞请求网络数据，同时抛出错误异常
 */
suspend fun <T> requestBlocking(
    block: suspend (() -> Response<T>)
): T {
    // Awaits the block, then unwraps its Response, so a failed code reaches the caller as a thrown
    // ScanException.
    return block.invoke().extractData()
}

fun <T> Response<T>.extractData(): T {
    // Any code other than 200 is an error; a Response with code 24001 becomes ScanException(24001,
    // message, data), which requestAsLiveData treats as an authorization failure.
    if (code != 200) {
        throw ScanException(code, message, data)
    }

    return data
}
