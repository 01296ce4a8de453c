package app.ads.ui

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateStateReq
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq

// The requests ConfirmActions runs after a pause or archive is confirmed. The state to set is
// already in each request object; pausing and archiving send the same call. The second
// constructor argument is unused (ConfirmActions passes null).

class ArchiveKeywordsRequest(private val keywords: List<SpUpdateKeywordReq>, unused: Any?) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.service.updateBiddableKeywords(keywords)
}

class PauseKeywordsRequest(private val keywords: List<SpUpdateKeywordReq>, unused: Any?) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.service.updateBiddableKeywords(keywords)
}

class ArchiveSbKeywordsRequest(private val keywords: List<SbKeywordUpdateStateReq>, unused: Any?) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.service.updateSbKeywordStates(keywords)
}

class PauseSbKeywordsRequest(private val keywords: List<SbKeywordUpdateStateReq>, unused: Any?) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.service.updateSbKeywordStates(keywords)
}

class ArchiveTargetsRequest(private val targets: List<SpUpdateGroupTargetReq>, unused: Any?) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.service.updateGroupTargets(targets)
}

class PauseTargetsRequest(private val targets: List<SpUpdateGroupTargetReq>, unused: Any?) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.service.updateGroupTargets(targets)
}
