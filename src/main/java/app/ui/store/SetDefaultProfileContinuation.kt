/*
 * Setting a default profile only calls ProfileQueries.checkProfileLinked with the given id.
 */
package app.ui.store

import ads.api.ProfileQueries

suspend fun setDefaultProfile(profileId: Long) = ProfileQueries.checkProfileLinked(profileId)
