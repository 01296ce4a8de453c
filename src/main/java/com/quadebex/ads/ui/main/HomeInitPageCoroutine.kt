/*
 * Fetches daily events for the fragment's campaign type over the selected duration, throwing
 * IllegalStateException if none is selected.
 */
package com.quadebex.ads.ui.main

import ads.api.AdsQueries
import app.ads.ui.DateRange
import app.click.DurationUnits

suspend fun HomeFragment.loadDailyEvents() = AdsQueries.fetchDailyEvents(
    campaignType,
    checkNotNull(selectedDuration.value).let { DateRange(it, DurationUnits.format(it, 'd'), null, null) }
)
