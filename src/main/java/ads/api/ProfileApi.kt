package ads.api

import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.UpdatePhoneReq
import com.quadebex.ads.repo.entity.vo.AdsAuthVo
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.repo.entity.vo.LoginVo
import com.quadebex.ads.repo.entity.vo.UserInfoExVo
import com.quadebex.ads.repo.entity.vo.UserInfoVO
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

    /** {mobile, smsKey, smsCode}; codes 12001/12002 carry a LoginVo in data. */
    @POST("/user/login")
    suspend fun login(@Body body: RequestBody): Response<LoginVo>

    /** The store-authorisation URL for this device (uuid kept in AppPrefs). */
    @GET("/user/auth/url")
    suspend fun generateAuthUrl(@Query("uuid") uuid: String): Response<AdsAuthVo>

    /** {nickname} */
    @POST("/user/nickname")
    suspend fun updateNickname(@Body body: RequestBody): Response<Any?>

    @POST("/user/phone")
    suspend fun updatePhone(@Body req: UpdatePhoneReq): Response<Any?>

    /** {content, category, attachment} */
    @POST("/user/feedback")
    suspend fun submitFeedback(@Body body: RequestBody): Response<Any?>

    @GET("/user/info")
    suspend fun getUserInfo(): Response<UserInfoVO>

    /** The user with the account package (basicPkg), which says whether it has expired. */
    @GET("/user/info/ex")
    suspend fun getUserInfoEx(): Response<UserInfoExVo>
}
