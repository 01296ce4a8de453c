/*
 * Rewrites every outgoing request with identity headers before passing it down the OkHttp chain.
 * The token and default profile are read from AppPrefs on each call, so changes apply to the next
 * request; the other headers are fixed values or device properties.
 */
package ads.api;

import android.os.Build;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import prefs.AppPrefs;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = AppPrefs.INSTANCE.getAuthToken();
        // A null or empty token leaves Authorization off rather than sending an empty value.
        if (token != null && token.length() != 0) {
            builder.addHeader("Authorization", token);
        }

        AdsProfileVo defaultProfile = AppPrefs.INSTANCE.getDefaultProfile();
        if (defaultProfile != null) {
            String profileIdentifier = String.valueOf(defaultProfile.getProfileId());
            builder.addHeader("X-Ad-Profile-Id", profileIdentifier);
        }

        builder.addHeader("X-App-Id", "YOUR_APP_ID");
        builder.addHeader("X-Client-Version", "1.4.1");
        builder.addHeader("X-Client-Os", "3");
        String brand = Build.BRAND;
        builder.addHeader("X-Client-Brand", asciiOnly(brand));
        String model = Build.MODEL;
        builder.addHeader("X-Client-Device", asciiOnly(model));
        request = builder.build();
        return chain.proceed(request);
    }

    /**
     * OkHttp rejects header values with characters outside printable ASCII, so each such character
     * becomes '?'; for example, a brand "Ħonor" is sent as "?onor".
     */
    private static String asciiOnly(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return sb.toString();
    }
}
