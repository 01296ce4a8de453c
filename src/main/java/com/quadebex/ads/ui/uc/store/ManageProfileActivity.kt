/*
 * Lists profiles grouped by account, one row per account, with that account's profiles laid out in
 * a flex container. The row whose profile id equals the selected one gets a selected border. The
 * selection starts from the default profile in app prefs, refreshes go through a dispatching
 * listener, and profile clicks go to an action listener that receives the profile and the adapter.
 * The confirm button goes back.
 */
package com.quadebex.ads.ui.uc.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.BackClickListener
import app.click.ActionClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.formatHtmlString
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.SortLabelKt.getCountryFlagRes
import image.loadImage
import prefs.AppPrefs
import recycler.setEmptyView
import ui.home.listeners.DispatchingListener

@Route(path = "/uc/manageStore")
class ManageProfileActivity : BaseActivity(R.layout.activity_manage_profile) {

  companion object {
    const val NO_SELECTION = 0
  }

  /**
   * Only read while rows are bound, so a change shows only after the adapter rebinds its rows.
   */
  var selectedProfileId: Long = 0L

  lateinit var adapter: ProfileAdapter

  override fun initPage(savedInstanceState: Bundle?) {
    // Falls back to 0 when there is no default profile, so nothing is marked unless a profile has
    // id 0.
    selectedProfileId = AppPrefs.defaultProfile?.profileId ?: NO_SELECTION.toLong()

    // sellers list
    adapter = ProfileAdapter()
    // empty view: hides the image and shows the "no profile" text
    val emptyProfileViewFactory = {
      val parent = findViewById<RecyclerView>(R.id.mp_recycler)
      val text = parent.context.getString(R.string.manage_profile_msg_no_profile)
      val emptyView = LayoutInflater.from(parent.context)
          .inflate(R.layout.layout_common_empty, parent, false)
      emptyView.findViewById<ImageView>(R.id.common_empty_img).visibility = View.GONE
      emptyView.findViewById<TextView>(R.id.common_empty_text).text = text
      emptyView
    }
    // The factory builds a text-only empty state (image hidden) that the adapter shows when it has
    // no rows.
    findViewById<RecyclerView>(R.id.mp_recycler)
        .setEmptyView(adapter, emptyProfileViewFactory)
    findViewById<SmartRefreshLayout>(R.id.mp_srl).run {
      setOnRefreshListener(DispatchingListener(this@ManageProfileActivity))
      autoRefresh()
    }

    // confirm
    findViewById<Button>(R.id.mp_btn_confirm).setOnClickListener(BackClickListener(this))

  }

  /**
   * Each item pairs an account string with that account's profiles; the adapter starts with no
   * data.
   */
  inner class ProfileAdapter :
      BaseQuickAdapter<Pair<String, List<AdsProfileVo>>?, BaseViewHolder>(R.layout.item_manage_profile, null) {


    override fun convert(helper: BaseViewHolder, item: Pair<String, List<AdsProfileVo>>?) {

      val (account, data) = checkNotNull(item)
      // A null item or an empty profile list throws IllegalStateException instead of drawing an
      // empty row.
      check(!data.isNullOrEmpty())

      // Masks all but the last four characters: "seller123456" becomes "****3456". An account
      // shorter than four characters gives a negative end index and throws.
      helper.itemView.findViewById<TextView>(R.id.item_mp_tv_account).text =
          this@ManageProfileActivity.formatHtmlString(
              R.string.manage_profile_account,
              account.replaceRange(0, account.length - 4, "****")
          )
      helper.itemView.findViewById<FlexboxLayout>(R.id.item_mp_flex_container).run {
        // Recycled holders still hold profile views from their last binding, so they are cleared
        // before adding this item's views.
        removeAllViews()
        data.forEach { profile ->
          val profileView = this@ManageProfileActivity.layoutInflater.inflate(
              R.layout.item_choose_init_store,
              findViewById(R.id.item_mp_flex_container),
              false
          )
          // Uses the bundled flag for a known country code; otherwise it loads the profile's image
          // URL.
          getCountryFlagRes(profile.countryCode)?.run {
            profileView.findViewById<ImageView>(R.id.item_cis_image).setImageResource(this)
          } ?: let {
            profileView.findViewById<ImageView>(R.id.item_cis_image)
                .loadImage(this@ManageProfileActivity, profile.imageUrl) {}
          }
          profileView.findViewById<TextView>(R.id.item_cis_text).text = profile.accountName
          profileView.findViewById<FrameLayout>(R.id.item_cis_fl_border).run {
            isSelected = profile.profileId == selectedProfileId
          }
          profileView.setOnClickListener(
              ActionClickListener(this@ManageProfileActivity, profile, this@ProfileAdapter)
          )


          addView(profileView)
        }
      }

    }
  }
}
