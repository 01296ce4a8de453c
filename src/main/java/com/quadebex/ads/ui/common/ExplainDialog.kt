/*
 * A general explanation dialog whose title and content come from its arguments bundle, which the
 * companion create function fills. The close icon and the confirm button share one listener type
 * and differ only in the integer passed, 0 or 1.
 */
package com.quadebex.ads.ui.common

import android.os.Bundle
import androidx.core.os.bundleOf
import callbacks.DialogClickListener
import com.quadebex.ads.ui.base.BaseDialog
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.main.dialog_common_explaination.*

/**
 * 通用的解释说明弹窗
 */
class ExplainDialog : BaseDialog(R.layout.dialog_common_explaination) {
  override fun initPage(savedInstanceState: Bundle?) {
    // A null or missing title falls back to the default title string.
    val title = arguments?.getCharSequence("title") ?: getString(R.string.explain_dialog_title_default)
    val content = arguments?.getCharSequence("content")
    dialog_explain_tv_title.text = title
    dialog_explain_tv_content.text = content

    dialog_explain_img_close.setOnClickListener(DialogClickListener(this, 0))
    dialog_explain_btn_confirm.setOnClickListener(DialogClickListener(this, 1))
  }

  companion object Factory {
    /** The factory itself, as Java callers name it. */
    @JvmField
    val FACTORY: Factory = this

    /**
     * Stores title and content under the same keys that initPage reads. bundleOf keeps a null
     * title, which reads back as null and so brings up the default title.
     */
    fun create(title: CharSequence?, content: CharSequence): ExplainDialog {
      return ExplainDialog().apply {
        arguments = bundleOf(
          "title" to title,
          "content" to content
        )
      }
    }
  }
}
