/*
 * Routes clicks from many screens through one View.OnClickListener whose behavior is chosen by an
 * integer kind fixed at construction. Each secondary constructor pairs one kind with a specific
 * target type and payload type, and onClick casts both fields back to those types in the matching
 * when branch. Branches navigate by route path with navigateFromActivity or navigateFromFragment,
 * open dialogs and option pickers, edit a list adapter's data, or start a request whose result is
 * observed with a loading indicator. The three fields are immutable, so an instance behaves the
 * same on every click of the view it is attached to.
 */
package app.click

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.Postcard
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SbCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SbKeywordDetailVo
import com.quadebex.ads.repo.entity.vo.SbNegativeKeywordVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpGroupNegativeKeywordVo
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.repo.entity.vo.SpRecommendFilterVo
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.repo.entity.vo.VersionInfoVo
import com.quadebex.ads.ui.common.AppUpdateDialog
import com.quadebex.ads.ui.common.ExplainDialog
import com.quadebex.ads.ui.main.HomeFragment
import com.quadebex.ads.ui.main.UcFragment
import com.quadebex.ads.ui.report.ChooseDateRangeFragment
import com.quadebex.ads.ui.report.ReportUrlNavigator
import com.quadebex.ads.ui.report.SearchTermRankActivity
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity
import com.quadebex.ads.ui.report.analyze.CustomAnalyzeActivity
import com.quadebex.ads.ui.report.analyze.CustomExpressionFragment
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity
import com.quadebex.ads.ui.report.group.CampaignDetailFragment
import com.quadebex.ads.ui.report.group.GroupListNavigatorOne as GroupAutoReportNavigator
import com.quadebex.ads.ui.report.group.GroupListNavigatorTwo as GroupKeywordReportNavigator
import com.quadebex.ads.ui.report.group.GroupListActivity
import com.quadebex.ads.ui.report.group.GroupNegativeKeywordActivity
import com.quadebex.ads.ui.report.group.GroupListNavigatorThree as GroupTargetReportNavigator
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter
import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter
import com.quadebex.ads.ui.report.keyword.SbNegativeKeywordActivity
import com.quadebex.ads.ui.report.target.CreateNegativeTargetActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import app.ads.ui.DateRange
import app.ads.ui.SearchWebKt.buildSearchUrl
import app.ads.ui.SearchWebKt.openSearchWeb
import app.util.navigateFromActivity
import app.util.navigateFromFragment
import app.util.showOptionPicker
import app.log.Logger
import app.report.campaign.BudgetUpdateSubmitter
import app.report.campaign.SbOptionSelectedHandler
import app.zalsaria.AdGroupNavigationAction
import app.zalsaria.SelectedItemCallback
import app.keyword.SbNegativeKeywordResultLambda
import app.keyword.saveSbNegativeKeywords
import app.report.click.createTargetAsinSameAsCoroutine
import app.report.click.NegativeTargetCreatedHandler
import ui.report.actions.SaveFilterExpressionsHandler
import ui.home.listeners.NavigationPostcardConfigurer
import util.requireValue
import selection.SelectionGroup
import app.util.KeyboardUtils
import java.math.BigDecimal

/**
 * The constructor that is called fixes the kind and the types of target and payload together; the
 * constructors set kind only to values 0 through 29.
 */
class ClickDispatcher : View.OnClickListener {

    /**
     * Selects the when branch in onClick; it is assigned only by the constructors, and kind 29 has
     * no branch of its own, so it falls to else.
     */
    val kind: Int
    /**
     * Cast in onClick to the type that this kind's constructor declared; every cast relies on that
     * pairing staying in step with the branch.
     */
    val target: Any
    /**
     * The roles are not uniform across kinds: for kind 6 the target is the row's data and the
     * payload is the activity, while for kind 5 the target is the adapter.
     */
    val payload: Any

    /**
     * Needed because casts to generic types such as ArrayList<SpFilterExpressionVo> and
     * Array<String> cannot be checked at runtime; only the outer class is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val versionInfo = target as VersionInfoVo
                val dialog = payload as AppUpdateDialog
                // The download URL is opened with an ACTION_VIEW intent, so any installed app that
                // handles the URI can take it.
                val uri = Uri.parse(versionInfo.downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // resolveActivity returns null when no installed app can handle the intent, and
                // starting it anyway would throw ActivityNotFoundException; so that case shows a
                // toast and closes the dialog instead, while a successful start leaves the dialog
                // open.
                if (intent.resolveActivity(dialog.requireActivity().packageManager) != null) {
                    dialog.startActivity(intent)
                } else {
                    dialog.presenter.showToast(R.string.app_msg_no_target_app_found)
                    dialog.dismiss()
                }
            }

            1 -> {
                val clickedView = target as View
                val dialog = payload as Dialog
                // The keyboard is hidden through the clicked view before the dialog closes, so
                // soft input does not stay up after the dialog is gone.
                KeyboardUtils.hideSoftInput(clickedView)
                dialog.dismiss()
            }

            2 -> {
                val fragment = target as HomeFragment
                val sortMode = payload as String
                // Navigates to /st/rank with no extras and request code 0; the postcard is
                // configured by NavigationPostcardConfigurer, built from the fragment and the sort
                // mode string, before navigation.
                fragment.navigateFromFragment("/st/rank", null, 0, null) { NavigationPostcardConfigurer(fragment, sortMode).invoke(it) }
            }

            3 -> {
                val fragment = target as UcFragment
                val info = payload as UserInfoVO
                // Passes the user info under key userInfo with request code 2000, where most other
                // branches use 0.
                fragment.navigateFromFragment("/uc/personalCenter", mapOf("userInfo" to info), 2000, null, null)
            }

            4 -> {
                val fragment = target as ChooseDateRangeFragment
                val range = payload as DateRange
                // Assigning the value notifies the range's observers; LiveData allows a direct
                // value assignment only on the main thread, which holds inside a click callback.
                fragment.viewModel.range.value = range
            }

            5 -> {
                val adapter = target as SearchTermRankActivity.SearchTermRankAdapter
                val rank = payload as SearchTermRankVo
                // The query text becomes a search URL, and a ReportUrlNavigator built from that
                // URL configures the postcard for the in-app web route /common/web.
                val url = buildSearchUrl(rank.queryText)
                adapter.activity.navigateFromActivity("/common/web", null, 0, null) { ReportUrlNavigator(url).invoke(it) }
            }

            6 -> {
                // SearchTermRankVo, SearchTermRankActivity
                val rank = target as SearchTermRankVo
                val activity = payload as SearchTermRankActivity
                // Only the campaign id and name come from the rank row; the other summary fields
                // are fixed in this branch to "N/A", "enabled" and BigDecimal.ZERO.
                val campaignInfo = SpCampaignSummaryVo(
                    rank.campaignId,
                    rank.campaignName,
                    "N/A",
                    "enabled",
                    "N/A",
                    BigDecimal.ZERO,
                    "N/A"
                )
                // The group object takes the row's campaign id, group id, group name and group
                // type, with a zero amount and enabled state.
                val adGroup = SpGroupInfoVo(
                    rank.campaignId,
                    rank.adGroupId,
                    rank.adGroupName,
                    rank.neGroupType,
                    BigDecimal.ZERO,
                    "enabled"
                )
                val queryText = rank.queryText
                val dateRange = activity.dateRange
                // The detail screen receives both built objects, the query text and the activity's
                // current date range, so it covers the same period that the list was showing.
                activity.navigateFromActivity(
                    "/group/searchTermDetail",
                    mapOf(
                        "adCampaign" to campaignInfo,
                        "adGroup" to adGroup,
                        "queryText" to queryText,
                        "dateRange" to dateRange
                    ),
                    0, null, null
                )
            }

            7 -> {
                val activity = target as AbsAnalyzeResultActivity<*, *>
                val expressions = payload as ArrayList<*>
                // A range whose lastDays is 0 is refused with a toast; only ranges with a nonzero
                // lastDays reach the input dialog.
                if (activity.getDateRange().lastDays == 0) {
                    activity.presenter.showToast(R.string.analyze_result_msg_custom_range_unsupported)
                } else {
                    // The input dialog is titled with the save action text, and its result goes to
                    // SaveFilterExpressionsHandler together with the activity and the expression
                    // list.
                    InputDialogHelper.showInputDialog(
                        activity,
                        activity.getString(R.string.analyze_result_action_save),
                        null,
                        SaveFilterExpressionsHandler(activity, expressions as ArrayList<SpFilterExpressionVo>)
                    )
                }
            }

            8 -> {
                val activity = target as AnalyzeHomeActivity
                val analyzeObject = payload as String
                // The explanation text is a string resource with the analyze object name inserted;
                // the dialog is shown on the activity's fragment manager with no tag.
                ExplainDialog.create(null, activity.getString(R.string.app_term_explain_analyze, analyzeObject))
                    .show(activity.supportFragmentManager, null)
            }

            9 -> {
                val activity = target as AnalyzeHomeActivity
                val filter = payload as SpRecommendFilterVo
                // The date range is rebuilt from the filter's period length: a periodLength of 7
                // yields DateRange(7, "7d").
                val days = filter.periodLength
                // The route comes from getResultRoute, so this one branch serves whichever result
                // screen the activity selects; searchFilterType is always 2 in this branch.
                activity.navigateFromActivity(
                    activity.getResultRoute(),
                    mapOf(
                        "adCampaign" to activity.spCampaign,
                        "adGroup" to activity.spGroup,
                        "sbCampaignInfo" to activity.sbCampaign,
                        "searchFilterId" to filter.id,
                        "searchFilterType" to 2,
                        "targetType" to activity.targetType,
                        "dateRange" to DateRange(days, days.toString() + "d")
                    ),
                    0, null, null
                )
            }

            10 -> {
                val activity = target as CustomAnalyzeActivity
                val item = payload as CustomAnalyzeActivity.ExpressionItem
                val targetType = activity.targetType
                val exprType = item.exprType
                // 1 when an ad group is set, otherwise 2
                val campaignType = if (activity.adGroup != null) 1 else 2
                val groupId = activity.campaignId
                // The range is read from the date-range view model at click time, so the fragment
                // gets the period selected now, not the one current when the listener was built.
                val dateRange = activity.dateRangeViewModel.range.requireValue()
                val fragment = CustomExpressionFragment()
                // bundleOf puts each value into a Bundle and throws IllegalArgumentException for a
                // value type that a Bundle cannot hold.
                fragment.setArguments(
                    bundleOf(
                        "targetType" to targetType,
                        "exprType" to exprType,
                        "campaignType" to campaignType,
                        "groupId" to groupId,
                        "dateRange" to dateRange
                    )
                )
                fragment.show(activity.supportFragmentManager, null)
            }

            11 -> {
                val activity = target as SbCampaignDetailActivity
                val placements = payload as Array<String>
                // Labels are built in the same order as the placement codes, so the picker's
                // chosen index maps back to placements[index] in SbOptionSelectedHandler, which
                // receives the same array.
                val labels = placements.map { activity.getPlacementLabel(it) }
                // indexOf returns -1 when the activity's current placement is not in the array,
                // and that -1 is passed on as the selected index.
                val selectedIndex = placements.indexOf(activity.placement)
                val callback = SbOptionSelectedHandler(activity, placements)
                activity.showOptionPicker(labels, selectedIndex) { callback.invoke(it) }
            }

            12 -> {
                val activity = target as SbCampaignDetailActivity
                val detail = payload as SbCampaignDetailVo
                // The budget dialog starts from the campaign's current budget, with false as its
                // fifth argument, and the entered value goes to a BudgetUpdateSubmitter for this
                // activity.
                PriceInputDialog.showPriceInputDialog(
                    activity, activity.presenter, activity.getString(R.string.sb_campaign_detail_budget_edit), detail.budget, false, null,
                    { BudgetUpdateSubmitter(activity).invoke(it) }
                )
            }

            13 -> {
                val adapter = target as SearchTermReportAdapter
                val rank = payload as SearchTermRankVo
                // Opens the web search for the row's query text from the adapter's activity.
                openSearchWeb(adapter.activity, rank.queryText)
            }

            14 -> {
                val activity = target as AddNegativeKeywordActivity
                val groupInfo = payload as SpGroupInfoVo
                // No extras are passed; an AdGroupNavigationAction built from the group info
                // configures the postcard for /group/negativeKeywords.
                activity.navigateFromActivity("/group/negativeKeywords", null, 0, null) { AdGroupNavigationAction(groupInfo).invoke(it) }
            }

            15 -> {
                val adapter = target as AddNegativeKeywordActivity.NegativeKeywordAdapter
                val holder = payload as BaseViewHolder
                // adapterPosition is read at click time rather than bind time, so the removed item
                // is the one the row shows now, even after earlier removals have shifted
                // positions.
                adapter.data.removeAt(holder.adapterPosition)
                // The whole list is redrawn after the removal rather than notifying a single item
                // change.
                adapter.notifyDataSetChanged()
            }

            16 -> {
                val mutexGroup = target as SelectionGroup<*>
                val selectedView = payload as View
                // The clicked view itself is the payload, so each view in the group carries its
                // own listener built for that view.
                mutexGroup.select(selectedView)
            }

            17 -> {
                val fragment = target as CampaignDetailFragment
                val detail = payload as SpCampaignDetailVo
                // Request code 2001, with the full campaign detail under key campaignDetail.
                fragment.navigateFromFragment("/campaign/bidding", mapOf("campaignDetail" to detail), 2001, null, null)
            }

            18 -> {
                val fragment = target as CampaignDetailFragment
                val placements = payload as Array<Int>
                val context = fragment.requireContext()
                // Same picker pattern as kind 11, but with Int placement codes and the fragment's
                // context; indexOf gives -1 when placementIndex is absent from the array.
                val labels = placements.map { fragment.placementLabel(it) }
                val selectedIndex = placements.indexOf(fragment.placementIndex)
                val callback = SelectedItemCallback(fragment, placements)
                context.showOptionPicker(labels, selectedIndex) { callback.invoke(it) }
            }

            19 -> {
                // SpGroupInfoVo, GroupListActivity
                val group = target as SpGroupInfoVo
                val activity = payload as GroupListActivity
                val groupType = group.neGroupType
                // Declared without a value; every when branch either assigns it or returns, so it
                // is definitely assigned before the navigation call.
                val navigator: (Postcard) -> Any?
                var path = ""
                // The group type picks both route and navigator: 111 or 113 goes to
                // /group/autoReport, 122 to /group/keywordReport and 123 to /group/targetReport.
                when (groupType) {
                    111, 113 -> {
                        navigator = GroupAutoReportNavigator(activity, group)
                        path = "/group/autoReport"
                    }

                    122 -> {
                        navigator = GroupKeywordReportNavigator(activity, group)
                        path = "/group/keywordReport"
                    }

                    123 -> {
                        navigator = GroupTargetReportNavigator(activity, group)
                        path = "/group/targetReport"
                    }

                    else -> {
                        // 不支持的分组类型
                        Logger.warn("unknown group type ${group.neGroupType}")
                        return
                    }
                }
                // path starts as an empty string but is always overwritten before this call,
                // because the only branch that leaves it empty returns first.
                activity.navigateFromActivity(path, null, 0, null) { navigator(it) }
            }

            20 -> {
                val adapter = target as GroupNegativeKeywordActivity.KeywordAdapter
                val activity = payload as GroupNegativeKeywordActivity
                // Ids of every item in the adapter's data are collected, so this click deletes the
                // whole list that the adapter holds.
                val keywordIds = adapter.data.map { it.keywordId }
                activity.deleteKeywords(keywordIds)
            }

            21 -> {
                val activity = target as GroupNegativeKeywordActivity
                val keyword = payload as SpGroupNegativeKeywordVo
                // A single keyword goes through the same deleteKeywords call as kind 20, as a
                // one-element list of ids.
                val keywordIds = listOf(keyword.keywordId)
                activity.deleteKeywords(keywordIds)
            }

            22 -> {
                val adapter = target as KeywordReportAdapter
                val rank = payload as SpKeywordRankVo
                // A null keyword text opens the search with an empty string.
                openSearchWeb(adapter.activity, rank.keywordText ?: "")
            }

            23 -> {
                val adapter = target as SbCreateNegativeKeywordActivity.NegativeKeywordAdapter
                val activity = payload as SbCreateNegativeKeywordActivity
                // An empty list is refused with a toast, so no save request is sent.
                if (adapter.data.isEmpty()) {
                    activity.presenter.showToast(R.string.group_message_selection_empty)
                } else {
                    // saveSbNegativeKeywords runs inside requestAsLiveData, and the Response<Int>
                    // cast checks only the outer class; the result is observed with a loading
                    // indicator and handled by SbNegativeKeywordResultLambda.
                    activity.requestAsLiveData { saveSbNegativeKeywords(adapter) as Response<Int> }
                        .observeWithLoading(activity, callback = SbNegativeKeywordResultLambda(activity))
                }
            }

            24 -> {
                val adapter = target as SbCreateNegativeKeywordActivity.NegativeKeywordAdapter
                val holder = payload as BaseViewHolder
                // Same removal as kind 15, using the holder's position at click time.
                adapter.data.removeAt(holder.adapterPosition)
                adapter.notifyDataSetChanged()
            }

            25 -> {
                // SbKeywordDetailVo, SbKeywordDetailActivity
                val detail = target as SbKeywordDetailVo
                val activity = payload as SbKeywordDetailActivity
                // Navigation happens only when searchTerms is above zero; with zero the click does
                // nothing.
                if (detail.searchTerms > 0) {
                    // 有搜索词报告
                    val campaignInfo = activity.sbCampaignInfo
                    val keywordId = activity.keywordId
                    val keywordText = detail.keywordText
                    val matchType = detail.matchType
                    val dateRange = activity.dateRange
                    // The search-term screen gets the activity's campaign info, keyword id and
                    // date range together with the keyword text and match type from the detail.
                    activity.navigateFromActivity(
                        "/sb/keyword/searchTerm",
                        mapOf(
                            "sbCampaignInfo" to campaignInfo,
                            "id" to keywordId,
                            "keywordText" to keywordText,
                            "keywordMatchType" to matchType,
                            "dateRange" to dateRange
                        ),
                        0, null, null
                    )
                }
            }

            26 -> {
                val adapter = target as SbKeywordReportAdapter
                val rank = payload as SpKeywordRankVo
                // Same as kind 22, for the other keyword adapter; a null keyword text becomes an
                // empty string.
                openSearchWeb(adapter.activity, rank.keywordText ?: "")
            }

            27 -> {
                val activity = target as SbNegativeKeywordActivity
                val keyword = payload as SbNegativeKeywordVo
                // Unlike kind 21, the whole keyword object is passed, wrapped in a one-element
                // list, rather than its id.
                val keywords = listOf(keyword)
                activity.deleteKeywords(keywords)
            }

            28 -> {
                val adapter = target as CreateNegativeTargetActivity.NegativeTargetAdapter
                val activity = payload as CreateNegativeTargetActivity
                // With no rows the click does nothing at all, with no toast, unlike kind 23.
                if (adapter.data.isNotEmpty()) {
                    // createTargetAsinSameAsCoroutine gets the activity and the adapter; the
                    // loading indicator shows the in-progress string, and the result goes to
                    // NegativeTargetCreatedHandler.
                    activity.requestAsLiveData { createTargetAsinSameAsCoroutine(activity, adapter) }
                        .observeWithLoading(activity, R.string.create_negative_target_in_progress, callback = NegativeTargetCreatedHandler(activity))
                }
            }

            else -> {
                // Reached only by kind 29; remove drops the first element equal to the string and
                // leaves the list unchanged when none matches.
                val adapter = target as CreateNegativeTargetActivity.NegativeTargetAdapter
                val item = payload as String
                adapter.data.remove(item)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each constructor stores one fixed kind; overloads sharing a target type, such as kinds 8 and
     * 9 or 11 and 12, are told apart by the payload type.
     */
    constructor(target: VersionInfoVo, payload: AppUpdateDialog) {
        this.kind = 0
        this.target = target
        this.payload = payload
    }

    constructor(target: View, payload: Dialog) {
        this.kind = 1
        this.target = target
        this.payload = payload
    }

    constructor(target: HomeFragment, payload: String) {
        this.kind = 2
        this.target = target
        this.payload = payload
    }

    constructor(target: UcFragment, payload: UserInfoVO) {
        this.kind = 3
        this.target = target
        this.payload = payload
    }

    constructor(target: ChooseDateRangeFragment, payload: DateRange) {
        this.kind = 4
        this.target = target
        this.payload = payload
    }

    constructor(target: SearchTermRankActivity.SearchTermRankAdapter, payload: SearchTermRankVo) {
        this.kind = 5
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 6: a row of the search-term rank list opens the search term's detail.
     */
    constructor(target: SearchTermRankVo, payload: SearchTermRankActivity) {
        this.kind = 6
        this.target = target
        this.payload = payload
    }

    constructor(target: AbsAnalyzeResultActivity<*, *>, payload: ArrayList<*>) {
        this.kind = 7
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 8 shows an explanation for the analyze object name, while kind 9 takes a recommended
     * filter on the same activity type.
     */
    constructor(target: AnalyzeHomeActivity, payload: String) {
        this.kind = 8
        this.target = target
        this.payload = payload
    }

    constructor(target: AnalyzeHomeActivity, payload: SpRecommendFilterVo) {
        this.kind = 9
        this.target = target
        this.payload = payload
    }

    constructor(target: CustomAnalyzeActivity, payload: CustomAnalyzeActivity.ExpressionItem) {
        this.kind = 10
        this.target = target
        this.payload = payload
    }

    constructor(target: SbCampaignDetailActivity, payload: Array<String>) {
        this.kind = 11
        this.target = target
        this.payload = payload
    }

    constructor(target: SbCampaignDetailActivity, payload: SbCampaignDetailVo) {
        this.kind = 12
        this.target = target
        this.payload = payload
    }

    constructor(target: SearchTermReportAdapter, payload: SearchTermRankVo) {
        this.kind = 13
        this.target = target
        this.payload = payload
    }

    constructor(target: AddNegativeKeywordActivity, payload: SpGroupInfoVo) {
        this.kind = 14
        this.target = target
        this.payload = payload
    }

    constructor(target: AddNegativeKeywordActivity.NegativeKeywordAdapter, payload: BaseViewHolder) {
        this.kind = 15
        this.target = target
        this.payload = payload
    }

    constructor(target: SelectionGroup<*>, payload: View) {
        this.kind = 16
        this.target = target
        this.payload = payload
    }

    constructor(target: CampaignDetailFragment, payload: SpCampaignDetailVo) {
        this.kind = 17
        this.target = target
        this.payload = payload
    }

    constructor(target: CampaignDetailFragment, payload: Array<Int>) {
        this.kind = 18
        this.target = target
        this.payload = payload
    }

    /**
     * Here the data object is the target and the activity is the payload, the reverse of most
     * adapter-based kinds.
     */
    constructor(target: SpGroupInfoVo, payload: GroupListActivity) {
        this.kind = 19
        this.target = target
        this.payload = payload
    }

    constructor(target: GroupNegativeKeywordActivity.KeywordAdapter, payload: GroupNegativeKeywordActivity) {
        this.kind = 20
        this.target = target
        this.payload = payload
    }

    constructor(target: GroupNegativeKeywordActivity, payload: SpGroupNegativeKeywordVo) {
        this.kind = 21
        this.target = target
        this.payload = payload
    }

    constructor(target: KeywordReportAdapter, payload: SpKeywordRankVo) {
        this.kind = 22
        this.target = target
        this.payload = payload
    }

    constructor(target: SbCreateNegativeKeywordActivity.NegativeKeywordAdapter, payload: SbCreateNegativeKeywordActivity) {
        this.kind = 23
        this.target = target
        this.payload = payload
    }

    constructor(target: SbCreateNegativeKeywordActivity.NegativeKeywordAdapter, payload: BaseViewHolder) {
        this.kind = 24
        this.target = target
        this.payload = payload
    }

    constructor(target: SbKeywordDetailVo, payload: SbKeywordDetailActivity) {
        this.kind = 25
        this.target = target
        this.payload = payload
    }

    constructor(target: SbKeywordReportAdapter, payload: SpKeywordRankVo) {
        this.kind = 26
        this.target = target
        this.payload = payload
    }

    constructor(target: SbNegativeKeywordActivity, payload: SbNegativeKeywordVo) {
        this.kind = 27
        this.target = target
        this.payload = payload
    }

    constructor(target: CreateNegativeTargetActivity.NegativeTargetAdapter, payload: CreateNegativeTargetActivity) {
        this.kind = 28
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 29 is handled by the else branch of onClick, so a new kind needs its own branch, or it
     * would run this removal and fail its casts.
     */
    constructor(target: CreateNegativeTargetActivity.NegativeTargetAdapter, payload: String) {
        this.kind = 29
        this.target = target
        this.payload = payload
    }
}
