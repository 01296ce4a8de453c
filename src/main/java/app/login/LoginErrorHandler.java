/*
 * Handles a failed login request started by LoginClickListener. If the failure is a ScanException
 * whose data is a LoginVo with a non-empty token, the token is saved first, whatever the error
 * code. After that, code 12001 opens the web route with the returned auth URL and code 12002 opens
 * the store management route. Every other failure goes to the default error handler, including
 * exceptions that are not a ScanException.
 */
package app.login;

import kotlin.jvm.internal.Lambda;

import state.ScanException;

import com.quadebex.ads.repo.entity.vo.LoginVo;
import com.quadebex.ads.ui.uc.LoginActivity;
import com.quadebex.ads.util.ui.ErrorLogger;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import app.util.CommonUtilsKt;

import kotlin.text.StringsKt;

import prefs.AppPrefs;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LoginErrorHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginErrorHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        LoginVo loginVo;
        ScanException apiException;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        String str = null;
        if (th instanceof ScanException) {
            apiException = (ScanException) th;
        } else {
            apiException = null;
        }
        // The data is used only when it is a LoginVo. Any other type, or a plain Throwable, leaves
        // loginVo null, so no token is saved.
        Object obj2 = apiException != null ? apiException.getData() : null;
        if (obj2 instanceof LoginVo) {
            loginVo = (LoginVo) obj2;
        } else {
            loginVo = null;
        }
        if (loginVo != null) {
            str = loginVo.getToken();
        }
        // a token delivered with the error is stored anyway
        if (str != null && str.length() != 0) {
            LoginActivity loginActivity = this.activity;
            Objects.requireNonNull(loginActivity.getViewModel());
            AppPrefs.INSTANCE.setAuthToken(str);
        }
        // The outer check excludes 12001 and the inner check excludes 12002, so a ScanException
        // with code 500, for example, reaches the default handler.
        if (!(th instanceof ScanException) || ((ScanException) th).getCode() != 12001) {
            if (!(th instanceof ScanException) || ((ScanException) th).getCode() != 12002) {
                ((ErrorLogger) NetworkObservationKt.getDefaultOnError()).invoke(th);
            } else {
                // code 12002 leads to the store management page
                LoginVo loginVo2 = null;
                Object data = ((ScanException) th).getData();
                if (data instanceof LoginVo) {
                    loginVo2 = (LoginVo) data;
                }
                // The analytics sign-in is skipped when the uid is missing, but the navigation
                // still happens.
                String uid = loginVo2 != null ? loginVo2.getUid() : null;
                if (uid != null) {
                    MobclickAgent.onProfileSignIn(uid);
                }
                CommonUtilsKt.navigateFromActivity(this.activity, "/uc/manageStore", null, -1, null, null);
            }
        } else {
            // code 12001 opens the returned authorization page
            LoginVo loginVo3 = null;
            Object data = ((ScanException) th).getData();
            if (data instanceof LoginVo) {
                loginVo3 = (LoginVo) data;
            }
            if (loginVo3 != null) {
                String authUrl = loginVo3.getAuthUrl();
                // A null or whitespace-only URL shows the parse-failure message instead of opening
                // the page. The same message appears below when the data is not a LoginVo.
                if (authUrl == null || StringsKt.isBlank(authUrl)) {
                    this.activity.getPresenter().showMessage("登录结果解析失败");
                } else {
                    MobclickAgent.onProfileSignIn(loginVo3.getUid());
                    // LoginWebNavigation puts the auth URL into the route's "url" extra.
                    CommonUtilsKt.navigateFromActivity(this.activity, "/common/web", null, -1, null, new LoginWebNavigation(loginVo3));
                }
            } else {
                this.activity.getPresenter().showMessage("登录结果解析失败");
            }
        }
        return Unit.INSTANCE;
    }
}
