/*
 * Copies intent extras into a CreateTargetActivity. campaignId and groupId are read as longs, and
 * each falls back to its current field value. asinList is read as a serializable ArrayList and
 * assigned only when the extra exists; if it is missing, the lateinit field stays unset.
 */
package com.quadebex.ads.ui.report.target

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `CreateTargetActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as CreateTargetActivity
    // With no campaignId extra, the default argument keeps the field's existing value, which is 0
    // unless something set it earlier.
    target.campaignId = target.getIntent().getLongExtra("campaignId", target.campaignId)
    target.groupId = target.getIntent().getLongExtra("groupId", target.groupId)
    (target.getIntent().getSerializableExtra("asinList") as ArrayList<String>?)?.let { target.asinList = it }
  }
}
