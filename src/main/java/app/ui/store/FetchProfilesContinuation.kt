/*
 * Suspending wrapper that hands profile fetching straight to ProfileQueries.fetchProfiles.
 */
package app.ui.store

import ads.api.ProfileQueries

suspend fun fetchProfiles() = ProfileQueries.fetchProfiles()
