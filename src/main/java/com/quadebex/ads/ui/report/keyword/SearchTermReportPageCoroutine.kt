package com.quadebex.ads.ui.report.keyword

import common.SearchTextProvider
import network.ApiRepository
import util.requireValue

suspend fun SearchTermReportFragment.SearchTermReportPageCoroutine(
    currPage: Int,
    pageSize: Int,
) = run {
    val groupId = viewModel.groupInfo().groupId
    val dateRange = viewModel.dateRange.requireValue()
    val searchText = (requireActivity() as SearchTextProvider).searchText()
    val sortMode = viewModel.sortMode.requireValue()
    // Arguments are positional here, so their order must match listSearchTermReport's parameter
    // order.
    ApiRepository.listSearchTermReport(groupId, dateRange, searchText, sortMode, currPage, pageSize)
}
