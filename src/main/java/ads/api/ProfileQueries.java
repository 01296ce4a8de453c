package ads.api;

import com.quadebex.ads.repo.entity.Response;
import com.quadebex.ads.repo.entity.vo.AdsProfileVo;

import java.util.List;

import app.util.CommonUtilsKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

/**
 * Static helpers over ProfileApi. Request bodies are built from key/value maps by
 * mapToRequestBody.
 */
public final class ProfileQueries {

    public static final ProfileQueries instance = null;

    public static final ProfileApi service = ApiClientFactory.instance.createService(ProfileApi.class);

    /**
     * scene is sent to the server unchanged. Its meaning is not set here.
     */
    public static final Object sendVerificationCode(String phoneNumber, int scene, Continuation<? super Response<String>> $completion) {
        RequestBody reqBody = CommonUtilsKt.mapToRequestBody(
                MapsKt.mapOf(
                        new Pair<>("phoneNumber", phoneNumber),
                        new Pair<>("scene", scene)
                )
        );
        return service.sendCode(reqBody, $completion);
    }

    /**
     * Only profileId goes into the request body.
     */
    public static final Object checkProfileLinked(long profileId, Continuation<? super Response<Boolean>> $completion) {
        RequestBody reqBody = CommonUtilsKt.mapToRequestBody(
                MapsKt.mapOf(
                  new Pair<>("profileId", profileId)
                )
        );
        return service.checkLinked(reqBody, $completion);
    }

    public static final Object fetchProfiles(Continuation<? super Response<List<AdsProfileVo>>> $completion) {
        return service.listProfiles($completion);
    }


}
