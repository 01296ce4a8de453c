package ads.api

import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.repo.entity.vo.VersionCheckVo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user-centre service. Its paths are not in the tree: these plain ones are what the stand-in
 * server in stubs/ serves.
 */
interface ProfileApi {
    @POST("/user/sms/code")
    suspend fun sendCode(@Body body: RequestBody): Response<String>

    @POST("/user/profile/linked")
    suspend fun checkLinked(@Body body: RequestBody): Response<Boolean>

    @GET("/user/profiles")
    suspend fun listProfiles(): Response<List<AdsProfileVo>>

    @GET("/app/version/check")
    suspend fun checkVersion(@Query("sysType") sysType: Int, @Query("version") version: String): Response<VersionCheckVo>
}
