package com.quadebex.ads.ui.main

import ads.api.AdsQueries
import app.ads.ui.DateRange
import app.click.DurationUnits
import app.date.DateRangeMapper

/**
 * Converts selectedDuration to a day count and queries a range labelled in days ('d').
 */
suspend fun HomeFragment.loadDailyEvents() = AdsQueries.fetchDailyEvents(
    campaignType,
    DateRangeMapper.toDays(selectedDuration).let { DateRange(it, DurationUnits.format(it, 'd')) }
)
