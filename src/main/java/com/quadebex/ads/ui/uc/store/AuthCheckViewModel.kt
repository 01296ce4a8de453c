/*
 * Holds the auth result that the auth check activity observes to swap its fragments.
 */
package com.quadebex.ads.ui.uc.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadebex.ads.repo.entity.vo.AdsAuthVo

class AuthCheckViewModel : ViewModel() {

  val authResult = MutableLiveData<AdsAuthVo>()
}
