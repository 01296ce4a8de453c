/*
 * Supplies the host activity's default factory, rather than the fragment's, as the lambda that
 * createViewModelLazy calls when the view model is first needed.
 */
package com.quadebex.ads.ui.report.target

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 使用 Activity 的 ViewModelProvider.Factory，Fragment 销毁的时候依旧能缓存 ViewModel
 */
class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory  = fragment.requireActivity().defaultViewModelProviderFactory
}
