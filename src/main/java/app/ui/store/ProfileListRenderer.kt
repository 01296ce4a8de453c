/*
 * Renders profile cards into the activity's cis_flex_profiles container and always ends the
 * cis_srl refresh. Every card observes the activity's shared selectedProfileId LiveData and gets a
 * ClickHandler, so the current selection reaches all cards through that one value. A null or empty
 * list leaves the existing cards untouched.
 */
package app.ui.store

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.report.click.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreActivity
import com.quadebex.ads.ui.uc.store.ProfileSelectionObserver
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import util.dp

/**
 * 将 Profile 列表按区域（NA、EU、FE）分组渲染到 [FlexboxLayout]，区域之间以横线分隔
 */
class ProfileListRenderer(private val activity: ChooseInitialStoreActivity) : (List<AdsProfileVo>?) -> Unit {

    override fun invoke(list: List<AdsProfileVo>?) {
        if (!list.isNullOrEmpty()) {
            // 渲染点位信息元素
            activity.selectedProfileId.removeObservers(activity)
            activity.findViewById<FlexboxLayout>(R.id.cis_flex_profiles).removeAllViews()
            // The selection is reset to list[0] in input order, before the new observers attach,
            // so each card receives this value when it starts observing.
            activity.selectedProfileId.value = list[0].profileId
            // Upper-casing makes "na" and "NA" one group. Regions other than NA, EU and FE get no
            // card.
            val groupedList = list.groupBy { it.region.uppercase() }
            listOf("NA", "EU", "FE")
                .mapNotNull { region -> groupedList[region]?.takeIf { it.isNotEmpty() } }
                .flatMapIndexed { index, profiles ->
                    // 渲染横线分割位信息部件
                    buildList {
                        // The index counts only non-empty groups. With EU and FE but no NA, one
                        // divider goes before FE.
                        if (index > 0) {
                            add(
                                View(activity.findViewById<FlexboxLayout>(R.id.cis_flex_profiles).context)
                                    .apply {
                                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp.toInt())
                                        setBackgroundResource(R.drawable.shape_divider_primary)
                                    }
                            )
                        }
                        // 渲染点位卡片信息
                        addAll(profiles.map { profile ->
                            activity.layoutInflater.inflate(
                                R.layout.item_choose_init_store,
                                activity.findViewById<FlexboxLayout>(R.id.cis_flex_profiles),
                                false
                            ).apply {
                                Glide.with(activity).load(profile.imageUrl).circleCrop()
                                    .into(findViewById<ImageView>(R.id.item_cis_image))
                                with(findViewById<TextView>(R.id.item_cis_text)) {
                                    text = profile.countryCode
                                }
                                activity.selectedProfileId.observe(activity, ProfileSelectionObserver(this, profile))
                                setOnClickListener(ClickHandler(activity, profile))
                            }
                        })
                    }
                }
                .forEach { view ->
                    activity.findViewById<FlexboxLayout>(R.id.cis_flex_profiles).addView(view)
                }
        }

        // This runs even for empty input, so the refresh indicator always stops.
        activity.findViewById<SmartRefreshLayout>(R.id.cis_srl).finishRefresh()
    }
}
