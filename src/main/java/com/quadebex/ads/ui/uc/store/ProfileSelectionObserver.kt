/*
 * Sets a profile item's border selected only when the emitted value is a non-null Long equal to
 * this profile's id. A value of any other type fails the cast.
 */
package com.quadebex.ads.ui.uc.store

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.amzad.cn.R

class ProfileSelectionObserver<T>(
  val itemView: View,
  val profile: AdsProfileVo
) : Observer<T> {

  override fun onChanged(value: T?) {
    val profileId = value as Long?
    itemView.findViewById<FrameLayout>(R.id.item_cis_fl_border).run {
      isSelected = profileId != null && profile.profileId == profileId
    }
  }
}
