/*
 * Refreshes by running ProfileQueries.fetchProfiles, the same call fetchProfiles makes.
 */
package app.ui.store

import ads.api.ProfileQueries

suspend fun refreshData() = ProfileQueries.fetchProfiles()
