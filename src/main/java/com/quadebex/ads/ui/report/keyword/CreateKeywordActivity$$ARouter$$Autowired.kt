/*
 * Copies the launching intent's extras into a CreateKeywordActivity. The two ids fall back to
 * their current field values when absent, and the keyword list is assigned only when present.
 */
package com.quadebex.ads.ui.report.keyword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateKeywordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CreateKeywordActivity
    substitute.campaignId = substitute.getIntent().getLongExtra("campaignId", substitute.campaignId)
    substitute.groupId = substitute.getIntent().getLongExtra("groupId", substitute.groupId)
    // If this extra is missing, keywords stays uninitialized, and initPage reads it right away.
    val keywords = substitute.getIntent().getSerializableExtra("keywords") as ArrayList<String>?
    if (keywords != null) {
      substitute.keywords = keywords
    }
  }
}
