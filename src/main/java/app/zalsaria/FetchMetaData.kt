/*
 * Requests the profile metadata from the ads service, with no parameters.
 */
package app.zalsaria

import ads.api.AdsQueries

class FetchMetaData {
    suspend fun run() = AdsQueries.service.getProfileMeta()
}
