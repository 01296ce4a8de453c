/*
 * Personal center page. It shows the nickname and formatted phone of the injected user and routes
 * taps on the nickname row, phone row and logout button to PersonalCenterClickListener as actions
 * 0, 1 and 2. When a child activity returns RESULT_OK, it sets its own result to 1000 and runs
 * RefreshUserInfoContinuation through requestAsLiveData with a loading indicator.
 * UserInfoUpdateCallback receives the refreshed data, and showUserInfo can be called again to
 * redraw both fields.
 */
package com.quadebex.ads.ui.uc.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import app.ads.ui.CountdownButton
import callbacks.PersonalCenterClickListener
import callbacks.RefreshUserInfoContinuation
import callbacks.UserInfoUpdateCallback

/**
 * @description 个人信息中心页
 **/
@Route(path = "/uc/personalCenter")
class PersonalCenterActivity: BaseActivity(R.layout.activity_personal_center) {
    @Autowired(name = "userInfo")
    lateinit var mUserInfoVo: UserInfoVO

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is handled alike, so a cancelled or failed child leaves the page and
        // its result unchanged.
        if(resultCode != Activity.RESULT_OK) return
        // Set before the refresh completes and whatever its outcome; the caller receives 1000, not
        // RESULT_OK.
        setResult(1000)
        requestAsLiveData(RefreshUserInfoContinuation(null))
            .observeWithLoading(this, callback = UserInfoUpdateCallback(this))
    }

    override fun initPage(savedInstanceState: Bundle?) {
        showUserInfo(mUserInfoVo)
        // 第二个参数区分点击动作
        findViewById<LinearLayout>(R.id.pc_ll_nickname).setOnClickListener(PersonalCenterClickListener(this,0))
        findViewById<LinearLayout>(R.id.pc_ll_phone).setOnClickListener(PersonalCenterClickListener(this,1))
        findViewById<Button>(R.id.pc_btn_logout).setOnClickListener(PersonalCenterClickListener( this,2))
    }

    fun showUserInfo(vo: UserInfoVO){
        // A null nickname shows as an empty field rather than the text "null".
        findViewById<TextView>(R.id.pc_tv_nickname).text = vo.nickname ?: ""
        findViewById<TextView>(R.id.pc_tv_phone).text = CountdownButton.formatPhone( vo.mobile)
    }
}
