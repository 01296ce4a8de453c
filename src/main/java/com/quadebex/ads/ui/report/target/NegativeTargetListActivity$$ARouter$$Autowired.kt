/*
 * Reads the intent's "groupId" long extra into NegativeTargetListActivity's group id when the
 * router injects it.
 */
package com.quadebex.ads.ui.report.target

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NegativeTargetListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is any other type.
    val substitute = target as NegativeTargetListActivity
    // Without a "groupId" extra, the group id keeps its default of 0.
    substitute.groupId = substitute.getIntent().getLongExtra("groupId", substitute.groupId)
  }
}
