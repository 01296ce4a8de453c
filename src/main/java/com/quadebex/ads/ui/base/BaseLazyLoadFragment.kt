/*
 * Runs loadData only when the fragment is both resumed and not hidden, checking on resume and on
 * every hidden change. It loads once per instance unless reloadEachVisible is set.
 */
package com.quadebex.ads.ui.base

/**
 * 页面初始化后执行若干个数据加载的操作, 这些操作默认只会执行一次 (reloadEachVisible 为 true 时每次可见都会执行), 除非页面被回收重建
 */
abstract class BaseLazyLoadFragment(
    layoutId: Int,
    protected val reloadEachVisible: Boolean = false
) : BaseFragment(layoutId) {

    /**
     * Plain field that is not saved with instance state, so a recreated fragment loads again.
     */
    private var hasLoaded: Boolean = false

    protected abstract fun loadData()

    private fun loadIfVisible() {
        if (this.isResumed && !this.isHidden && (!hasLoaded || reloadEachVisible)) {
            loadData()
            // Set only after loadData returns, so an exception leaves it false and the next
            // visible moment retries.
            hasLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        loadIfVisible()
    }

    override fun onResume() {
        super.onResume()

        loadIfVisible()
    }

}
