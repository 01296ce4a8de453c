/*
 * Shows the ASIN list passed in through ARouter as rows of negative targets, and each row has a
 * delete icon. The ARouter injector fills campaignId, groupId and asinList from the intent, and
 * this must happen before initPage reads asinList. The confirm button and each row's delete icon
 * both use ResolvedClickListener, built with different arguments. The view-list text returns
 * through BackClickListener.
 */
package com.quadebex.ads.ui.report.target

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import app.click.ClickDispatcher as ResolvedClickListener
import recycler.addDivider
import recycler.setEmptyView
import navigation.BackClickListener

@Route(path = "/group/createNegativeTarget")
class CreateNegativeTargetActivity : BaseActivity(R.layout.activity_create_negative_target) {

    /**
     * Stays 0 when the intent carries no campaignId extra, because the injector uses the current
     * value as the fallback.
     */
    @Autowired(name = "campaignId")
    @JvmField
    var campaignId: Long = 0

    @Autowired(name = "groupId")
    @JvmField
    var groupId: Long = 0

    @Autowired(name = "asinList")
    lateinit var asinList: ArrayList<String>

    override fun initPage(savedInstanceState: Bundle?) {
        val adapter = NegativeTargetAdapter(asinList)
        findViewById<RecyclerView>(R.id.create_negative_target_recycler)
            .setEmptyView(adapter)
        findViewById<RecyclerView>(R.id.create_negative_target_recycler)
            .addDivider()
        findViewById<Button>(R.id.create_negative_target_btn_confirm)
            .setOnClickListener(ResolvedClickListener(adapter, this))
        findViewById<TextView>(R.id.create_negative_target_tv_view_list)
            .setOnClickListener(BackClickListener(this))
    }

    inner class NegativeTargetAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_create_negative_target, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.itemView.run {
                findViewById<ImageView>(R.id.item_create_negative_target_img_delete)
                    .setOnClickListener(ResolvedClickListener(this@NegativeTargetAdapter, item))

                // The last remaining entry cannot be deleted
                findViewById<ImageView>(R.id.item_create_negative_target_img_delete)
                    .isVisible = data.size > 1

                // Each row shows the ASIN string itself as its expression text.
                findViewById<TextView>(R.id.item_create_negative_target_tv_expr).text = item
            }
        }
    }

}
