/*
 * Hands createViewModelLazy the host activity's store, so the fragment's view model is kept and
 * looked up there.
 */
package com.quadebex.ads.ui.report.target

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 使用 Activity 的 ViewModelStore，Fragment 销毁的时候依旧能缓存 ViewModel
 */
class ViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
