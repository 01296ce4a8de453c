/*
 * Nickname editing page. It prefills the edit box with the injected user's nickname and hands the
 * clear icon and the confirm button to SetNicknameClickListener with actions 0 and 1, each
 * listener built with this activity.
 */
package com.quadebex.ads.ui.uc.mine

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.ui.base.BaseActivity
import callbacks.SetNicknameClickListener

/**
 * @description 设置用户名页面
 **/
@Route(path = "/uc/setNickName")
class SetNicknameActivity: BaseActivity(R.layout.activity_set_nickname) {
    @Autowired(name = "userInfo")
    lateinit var userInfo: UserInfoVO

    override fun initPage(savedInstanceState: Bundle?) {
        val edtContent = findViewById<EditText>(R.id.setting_nickname_edt_content)
        // A null nickname gives an empty box; userInfo must have been injected before initPage or
        // this read throws.
        edtContent.setText(userInfo.nickname ?: "")
        // 第二个参数区分点击动作
        findViewById<ImageView>(R.id.setting_nickname_img_clear).setOnClickListener(SetNicknameClickListener(this,0))
        findViewById<Button>(R.id.setting_nickname_btn_confirm).setOnClickListener(SetNicknameClickListener(this,1))
    }
}
