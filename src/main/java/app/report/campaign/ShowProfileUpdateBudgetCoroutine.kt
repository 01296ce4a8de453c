/*
 * Fetches the profile list and returns it untyped as Any?.
 */
package app.report.campaign

import ads.api.ProfileQueries

suspend fun run(): Any? {
    val profiles = ProfileQueries.fetchProfiles()
    return profiles
}
