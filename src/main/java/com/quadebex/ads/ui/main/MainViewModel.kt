/*
 * Exposes the SavedStateHandle from the factory, so MainActivity can read state that survives the
 * process being killed.
 */
package com.quadebex.ads.ui.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * [MainActivity]的视图模型.
 *
 * 如果[MainActivity]被系统杀死，它保存和恢复[MainActivity]的状态
 */
class MainViewModel(state: SavedStateHandle) : ViewModel() {
  val savedState: SavedStateHandle = state
}
