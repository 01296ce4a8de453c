/*
 * Deletes a saved search filter by sending a request body whose only field, "filterId", holds the
 * filter's id.
 */
package com.quadebex.ads.ui.report.analyze

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.vo.SpSearchFilterVo
import app.util.mapToRequestBody

suspend fun deleteSavedFilter(filter: SpSearchFilterVo) =
    AdsQueries.service.deleteSearchFilter(
        mapToRequestBody(
            mapOf(
            "filterId" to filter.id
        )))
