/*
 * Builds request bodies from small maps with mapToRequestBody, or sends none, and returns each
 * ProfileApi response unchanged.
 */
package ads.api

import app.util.mapToRequestBody

object ProfileQueries {

    /**
     * Created once, on first use of this object, and shared by every call here.
     */
    @JvmField
    val service: ProfileApi = ApiClientFactory.instance.createService(ProfileApi::class.java)

    suspend fun sendVerificationCode(phoneNumber: String, scene: Int) =
        service.sendCode(
            mapToRequestBody(
                mapOf<String, Any>(
                    "phoneNumber" to phoneNumber,
                    "scene" to scene
                )
            )
        )

    suspend fun checkProfileLinked(profileId: Long) =
        service.checkLinked(
            mapToRequestBody(
                mapOf<String, Any>(
                    "profileId" to profileId
                )
            )
        )

    suspend fun fetchProfiles() = service.listProfiles()
}
