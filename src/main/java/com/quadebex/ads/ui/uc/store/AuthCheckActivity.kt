/*
 * Hosts the auth check flow in one container. It shows the scan fragment on first creation and
 * switches to the result fragment when the view model gets a non-null auth result. It can then
 * open that result's URL in the web page and close itself.
 */
package com.quadebex.ads.ui.uc.store

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.vo.AdsAuthVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import router.navigateTo

@Route(path = "/uc/authCheck")
class AuthCheckActivity : BaseActivity(R.layout.activity_auth_check) {

  val viewModel by viewModels<AuthCheckViewModel>()

  override fun initPage(savedInstanceState: Bundle?) {
    viewModel.authResult.observe(this, object : Observer<AdsAuthVo?> {
      override fun onChanged(value: AdsAuthVo?) {
        value?.let {
          supportFragmentManager.beginTransaction()
              .replace(R.id.ac_fl_container, AcResultFragment())
              .commit()
        }
      }
    })
    // Only on a fresh start: after recreation the fragment manager restores the current fragment,
    // and replacing it here would reset the flow to scanning.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.ac_fl_container, AcScanFragment()).commit()
    }
  }

  fun navigateToWebAndFinish() {
    // Throws if no result or URL is set yet, so call it only once the result is shown.
    val authUrl = requireNotNull(viewModel.authResult.value?.authUrl)
    navigateTo("/common/web") {
      withString("url", authUrl)
    }
    finish()
  }
}
