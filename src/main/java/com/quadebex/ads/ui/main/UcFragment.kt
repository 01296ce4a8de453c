/*
 * The user-center page. It shows the app name with a fixed version string and gives four entries a
 * UcClickListener with ids BASE_ID to BASE_ID + 3. Its list refreshes through a
 * DispatchingListener, once at setup and again after a matching activity result.
 */
package com.quadebex.ads.ui.main

import android.content.Intent
import android.os.Bundle
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.main.fragment_main_uc.*
import ui.home.listeners.DispatchingListener
import ui.home.listeners.UcClickListener
import app.ui.recycler.OnRefreshListener

/**
 * UC页面
 */
class UcFragment : BaseFragment(R.layout.fragment_main_uc), OnRefreshListener {
  override fun initPage(savedInstanceState: Bundle?) {
    // 设置app版本显示
    uc_tv_version_number.text = getString(
      R.string.app_version_number,
      getString(R.string.app_name),
      "1.4.1"
    )

    // 设置各入口的点击监听
    uc_cs_email.setOnClickListener(UcClickListener(this, BASE_ID))
    // Ids are offsets from BASE_ID, so with BASE_ID 0 email is 0, store 1, feedback 2 and FAQ 3.
    uc_cs_manage_store.setOnClickListener(UcClickListener(this, BASE_ID + 1))
    uc_cs_feedback.setOnClickListener(UcClickListener(this, BASE_ID + 2))
    uc_cs_faq.setOnClickListener(UcClickListener(this, BASE_ID + 3))

    uc_srl_mine.setOnRefreshListener(DispatchingListener(this))
    uc_srl_mine.autoRefresh()
  }

  /**
   * Only request code 2000 with result code 1000 triggers a refresh, and every other result is
   * ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 请求代码为2000且结果码为1000时
    if (requestCode == 2000 && resultCode == 1000) {
      // 重新刷新
      uc_srl_mine.autoRefresh()
    }
  }

  companion object {
    const val BASE_ID = 0
  }
}
