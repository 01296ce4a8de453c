/*
 * Wires click handlers onto the views of KeywordSearchTermActivity as an extension, so every
 * handler reads and writes the screen's own dateRange, sortMode, viewModel, pager and adapter. The
 * date view opens a range dialog and the sort view opens a sort dialog. A picked sort mode is
 * stored, shown on the sort view, and followed by a pager refresh. The group buttons open the
 * group chooser, export sends the selected rows' query texts to the export page, and select-all
 * toggles the adapter's selection.
 */
package com.quadebex.ads.ui.report.term

// Left out of the build (see the README): the first commit's inline click handlers of
// KeywordSearchTermActivity.initViews, moved here unchanged. They name classes the tree does not
// hold (ChooseDateRangeDialog, SelectSortModeDialog, OnSortModeClickKeyListener, ARouterRoutes,
// toast, openActivityForResult); the screen now joins searchterm.KeywordSearchTermClickListener
// on the same views, as SbKeywordSearchTermActivity does.
internal fun KeywordSearchTermActivity.inlineClickHandlers() {
        findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener {
            // The dialog starts from the current range's days and range type, and gets the
            // viewModel rather than a callback from this handler.
            ChooseDateRangeDialog.Builder()
                .setDefaultDays(
                    dateRange.days,
                    dateRange.rangeType
                )
                .setViewModel(viewModel)
                .build()
                .show(supportFragmentManager, "ChooseDateRangeDialog")
        }
        findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener {
            SelectSortModeDialog(object : OnSortModeClickKeyListener {
                override fun onSortModeClicked(key: String) {
                    // The label below reads sortMode, so sortMode has to be assigned before the
                    // text is set.
                    sortMode = key
                    findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(
                        this@KeywordSearchTermActivity,
                        sortMode
                    )
                    pager.refresh()
                }
            }, key = sortMode).show(
                supportFragmentManager,
                "SelectSortModeDialog"
            )
        }

        findViewById<Button>(R.id.keyword_search_term_btn_negative_or_export).setOnClickListener {
            ChooseGroupDialogs.showChooseGroupDialog(this@KeywordSearchTermActivity, false)
        }

        findViewById<Button>(R.id.keyword_search_term_btn_negative).setOnClickListener {
            ChooseGroupDialogs.showChooseGroupDialog(
                this@KeywordSearchTermActivity,
                useNegativeKeywordMatchType = true,
                singleChoice = false
            )
        }

        findViewById<Button>(R.id.keyword_search_term_btn_export).setOnClickListener {
            // Only the query texts of the selected rows are passed on; for example, two selected
            // rows give a two-item list, copied into an ArrayList for the postcard's string-list
            // extra.
            adapter.selectedItems
                .map { it.queryText }
                .also {
                    // With no rows selected, a toast is shown and no page opens.
                    if (it.isEmpty()) {
                        toast("请选择要操作的记录")
                            .show()
                    } else {
                        openActivityForResult(
                            requestCode = 3001,
                            ARouterRoutes.TARGET_EXPORT_PAGE_PATH
                        ) {
                            this.withStringArrayList(
                                ARouterRoutes.FIELD_TARGET_EXPORT_PAGE_IDS,
                                ArrayList(it)
                            )
                        }
                    }
                }
        }

        findViewById<TextView>(R.id.keyword_search_term_tv_select_all).setOnClickListener {
            adapter.toggleSelectAll()
        }
}
