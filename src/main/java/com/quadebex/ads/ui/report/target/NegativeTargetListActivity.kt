/*
 * Shows a paged list of an ad group's negative targets under a row of state tabs. initPage builds
 * the tabs from a list of string-resource and state pairs and hands the same list to
 * NegativeTargetTabSelectedHandler. It then binds the adapter and swipe-refresh layout to
 * loadHelper and starts the first load with refresh. Each page request goes through requestData,
 * which turns a coroutine call into LiveData and feeds the result back into the same loadHelper.
 * Each row shows the first matching expression, a delete icon for enabled targets only, and a
 * state badge whose stroke and text colour follow the state.
 */
package com.quadebex.ads.ui.report.target

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import util.dp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpNegativeTargetVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import app.ads.ui.PagingController
import app.log.Logger
import app.report.click.ClickHandler
import app.report.click.NegativeTargetTabSelectedHandler
import app.report.click.requestDataCoroutine
import recycler.bindAdapter
import recycler.setLinearLayoutManager
import tabs.TabSelectionListener
import views.getColorCompat

@Route(path = "/group/negativeTarget")
class NegativeTargetListActivity : BaseActivity(R.layout.activity_negative_target_list) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * ARouter injects this from the "groupId" extra; it stays 0 if nothing is injected.
     */
    @Autowired(name = "groupId")
    @JvmField
    var groupId: Long = 0

    @JvmField
    var label: String? = null

    lateinit var adapter: NegativeTargetAdapter
    /**
     * Shared by the binding in initPage and the observer in requestData, so both sides drive the
     * same paging state.
     */
    @JvmField
    val loadHelper = PagingController<SpNegativeTargetVo, BaseViewHolder>()
    override fun initPage(savedInstanceState: Bundle?) {
        val tabs = findViewById<TabLayout>(R.id.negative_target_tab)
        // The same list goes to the tab handler, so tab order and list order must match; the first
        // entry carries null instead of a state string.
        val states = listOf(
            R.string.negative_target_state_all to null,
            R.string.negative_target_state_enabled to "enabled"
            , R.string.negative_target_state_archived to "archived"
        )
        states.forEach {
            val tab = tabs.newTab().setText(it.first)
            tabs.addTab(tab)
        }
        // TabLayout selects the first tab as it is added, so a listener attached after the tabs
        // are added gets no callback for that initial selection; the first load comes from the
        // refresh below.
        tabs.addOnTabSelectedListener(
            TabSelectionListener(onTabSelected = NegativeTargetTabSelectedHandler(this, states))
        )

        adapter = NegativeTargetAdapter()
        findViewById<RecyclerView>(R.id.negative_target_recycler).apply { bindAdapter(this@NegativeTargetListActivity.adapter) }
        findViewById<RecyclerView>(R.id.negative_target_recycler).setLinearLayoutManager()
        // The controller calls requestData with the page and page size it wants, both for refresh
        // and for loading more.
        loadHelper.bindTo(
            findViewById(R.id.negative_target_srl),
            adapter,
            ::requestData
        )
        loadHelper.refresh()
    }

    /**
     * Each call creates a new LiveData for one page and observes it with the activity as lifecycle
     * owner, so results stop arriving once the activity is destroyed.
     */
    private fun requestData(page: Int, pageSize: Int) {
        val data = this.requestAsLiveData {
            requestDataCoroutine(
                this@NegativeTargetListActivity,
                page,
                pageSize
            )
        }
        data.observePagedList(this, loadHelper)
    }

    inner class NegativeTargetAdapter :
        BaseQuickAdapter<SpNegativeTargetVo, BaseViewHolder>(R.layout.item_negative_target) {
        override fun convert(holder: BaseViewHolder, vo: SpNegativeTargetVo) {
            checkNotNull(vo)
            holder.itemView.apply {
                findViewById<TextView>(R.id.item_negative_target_tv_text).apply {
                    // 按顺序取第一个匹配到的表达式作为显示文本
                    var s = ""
                    // List order sets priority. If a target has both an asinBrandSameAs and an
                    // asinSameAs expression, the ASIN text is shown. With no match, or null
                    // expressions, the text stays empty.
                    for (pair in listOf(
                        "asinSameAs" to R.string.target_expression_asin_with_value,
                        "asinCategorySameAs" to R.string.target_expression_category_with_value,
                        "asinBrandSameAs" to R.string.target_expression_brand_with_value
                    )) {
                        val expr = vo.expressions?.firstOrNull { i -> i.type == pair.first }
                        if (expr != null) {
                            s = this@NegativeTargetAdapter.context.getString(pair.second, expr.resolvedValue)
                            break
                        }
                    }
                    text = s
                }
                findViewById<ImageView>(R.id.item_negative_target_img_delete).apply {
                    // The comparison ignores case, so "Enabled" also shows the delete icon; any
                    // other state hides it.
                    visibility = if (vo.state.equals("enabled", true)) View.VISIBLE else View.GONE
                }
                // ClickHandler receives the activity and this row's vo, so the click acts on the
                // item bound at that moment.
                findViewById<ImageView>(R.id.item_negative_target_img_delete).setOnClickListener(
                    ClickHandler(
                        this@NegativeTargetListActivity,
                        vo
                    )
                )

                // Only the two known states restyle the badge; an unknown state only logs a
                // warning and leaves the badge text and colours as they were.
                when {
                    vo.state.equals("enabled", true) -> {
                        findViewById<TextView>(R.id.item_negative_target_tv_state).apply {
                            applyStateStyle(
                                R.string.negative_target_state_enabled,
                                R.color.orange_fea207
                            )
                        }
                    }
                    vo.state.equals("archived", true) -> {
                        findViewById<TextView>(R.id.item_negative_target_tv_state).apply {
                            applyStateStyle(
                                R.string.negative_target_state_archived,
                                R.color.blue_brand_light
                            )
                        }
                    }
                    else -> {
                        Logger.warn("未知状态 ${vo.state}")
                    }
                }
            }
        }

        /**
         * The view's background must be a GradientDrawable, or the cast throws ClassCastException;
         * the stroke is 1 dp converted to whole pixels, and the stroke and text share the resolved
         * colour.
         */
        fun TextView.applyStateStyle(
            @StringRes textRes: Int,
            colorRes: Int
        ) {
            setText(textRes)
            val color = this@NegativeTargetListActivity.getColorCompat(colorRes)
            (this.background as GradientDrawable).setStroke(
                1.dp.toInt(),
                color
            )
            setTextColor(color)
        }

    }

}
