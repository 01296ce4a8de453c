/*
 * Second step of the flow. It binds the new-phone send-SMS button and the confirm button to
 * CpStep2ClickListener with actions 0 and 1, and shares the activity-scoped ChangePhoneViewModel
 * with step one.
 */
package com.quadebex.ads.ui.uc.mine

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.quadebex.amzad.cn.R
import com.quadebex.ads.ui.base.BaseFragment
import callbacks.CpStep2ClickListener

/**
 * @description 绑定新的手机号码
 **/
class CpStep2Fragment: BaseFragment(R.layout.fragment_change_phone_new) {
    /**
     * Held by the fragment itself, so unlike viewModel.newPhone it resets when the fragment is
     * recreated.
     */
    var newPhone:String? = null
    val viewModel by activityViewModels<ChangePhoneViewModel>()

    override fun initPage(savedInstanceState: Bundle?) {
        // 第二个参数区分点击动作
        requireView().findViewById<Button>(R.id.cp_btn_new_send_sms).setOnClickListener(CpStep2ClickListener(this,0))
        requireView().findViewById<Button>(R.id.cp_btn_confirm).setOnClickListener(CpStep2ClickListener(this,1))
    }
}
