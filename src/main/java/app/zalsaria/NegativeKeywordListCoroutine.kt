package app.zalsaria

import ads.api.AdsQueries

/**
 * Each argument is sent under its own name as the key, without validation or defaults.
 */
suspend fun listNegativeKeywords(
    groupId: Long,
    matchType: String,
    state: String,
    currPage: Int,
    pageSize: Int
): Any? {
    val params = mapOf(
        "groupId" to groupId,
        "matchType" to matchType,
        "state" to state,
        "currPage" to currPage,
        "pageSize" to pageSize
    )

    return AdsQueries.api.listNegativeKeywords(params)
}
