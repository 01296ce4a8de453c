/*
 * Screen with a profile list that refreshes itself on open and a confirm button that goes back.
 * Refresh handling is delegated to a listener built around this activity.
 */
package com.quadebex.ads.ui.uc.store

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import navigation.BackClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.home.listeners.DispatchingListener

@Route(path = "/uc/chooseInitialStore")
class ChooseInitialStoreActivity : BaseActivity(R.layout.activity_choose_initial_store) {

  companion object {
    const val NO_SELECTION = 0
  }

  val viewModel by viewModels<ChooseInitialStoreViewModel>()

  val selectedProfileId = MutableLiveData<Long>()


  override fun initPage(savedInstanceState: Bundle?) {
    // profiles list
    findViewById<SmartRefreshLayout>(R.id.cis_srl).run {
      setOnRefreshListener(DispatchingListener(this@ChooseInitialStoreActivity))
      // Starts the first refresh without the user pulling down, so the list loads when the screen
      // opens.
      autoRefresh()
    }

    // Confirm only navigates back.
    findViewById<Button>(R.id.cis_btn_confirm).setOnClickListener(BackClickListener(this))
  }
}
