package com.quadebex.ads.ui.report.analyze

import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SpSearchFilterVo
import kotlin.coroutines.Continuation

/** deleteSavedFilter as a suspend block that Java builds with `new DeleteSavedFilterSuspend(filter, null)`. */
class DeleteSavedFilterSuspend(
    private val filter: SpSearchFilterVo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Any> {
    override suspend fun invoke(): Response<Any> = deleteSavedFilter(filter)
}
