/*
 * A dialog that offers an app update. It reads a VersionInfoVo from its "versionInfo" argument,
 * puts that version name into the update message, and gives its cancel and update buttons
 * listeners built from this dialog.
 */
package com.quadebex.ads.ui.common

import android.os.Bundle
import app.click.ClickDispatcher
import navigation.BackClickListener
import com.quadebex.ads.repo.entity.vo.VersionInfoVo
import com.quadebex.ads.ui.base.BaseDialog
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.main.dialog_app_update.*

/**
 * App更新对话框
 */
class AppUpdateDialog : BaseDialog(R.layout.dialog_app_update) {
  override fun initPage(savedInstanceState: Bundle?) {
    // Without a VersionInfoVo under "versionInfo", or without any arguments bundle, setup throws
    // IllegalArgumentException.
    val versionInfo = arguments?.getParcelable<VersionInfoVo>("versionInfo")
      ?: throw IllegalArgumentException("Required value was null.")
    dialog_update_tv_message.text = getString(R.string.check_update_message, versionInfo.versionName)
    dialog_update_btn_cancel.setOnClickListener(BackClickListener(this))
    dialog_update_btn_update.setOnClickListener(ClickDispatcher(versionInfo, this))
  }
}
