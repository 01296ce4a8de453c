/*
 * Submitting passes the activity's selectedProfileId to ProfileQueries.checkProfileLinked.
 */
package app.ui.store

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.store.ManageProfileActivity

suspend fun submitData(activity: ManageProfileActivity) = ProfileQueries.checkProfileLinked(activity.selectedProfileId)
