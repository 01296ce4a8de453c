/*
 * First step of changing the phone number. It shows the old number formatted by
 * CountdownButton.formatPhone and attaches one CpStep1ClickListener class to two buttons: the
 * send-SMS button gets action 0 and the next button gets 1.
 */
package com.quadebex.ads.ui.uc.mine

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.ads.ui.CountdownButton
import com.quadebex.amzad.cn.R
import com.quadebex.ads.ui.base.BaseFragment
import callbacks.CpStep1ClickListener

/**
 * @description 验证码校验
 **/
class CpStep1Fragment: BaseFragment(R.layout.fragment_change_phone_old) {
    /**
     * Scoped to the host activity, so this is the same instance in which ChangePhoneActivity set
     * oldPhone; oldPhone must already be set or the read in initPage throws.
     */
    val viewModel by activityViewModels<ChangePhoneViewModel>()

    override fun initPage(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.cp_tv_old_phone).setText(CountdownButton.formatPhone( viewModel.oldPhone))
        // 第二个参数区分点击动作
        requireView().findViewById<Button>(R.id.cp_btn_old_send_sms).setOnClickListener(CpStep1ClickListener(this,0))
        requireView().findViewById<Button>(R.id.cp_btn_next).setOnClickListener(CpStep1ClickListener(this,1))
    }
}
