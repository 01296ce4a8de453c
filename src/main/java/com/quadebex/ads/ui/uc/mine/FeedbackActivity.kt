/*
 * Routed at /uc/feedback; initPage does nothing except attach a BackClickListener built with this
 * activity to the submit button.
 */
package com.quadebex.ads.ui.uc.mine

import android.os.Bundle
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.ui.base.BaseActivity
import navigation.BackClickListener

@Route(path = "/uc/feedback")
class FeedbackActivity: BaseActivity(R.layout.activity_feedback) {
    override fun initPage(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.feedback_btn_submit).setOnClickListener(BackClickListener(this))
    }
}
