/*
 * Handles a successful login. It stores the returned token and ads profile in AppPrefs, records
 * the sign-in with analytics, opens the main route and finishes the login activity. A null result,
 * or a LoginVo without an ads profile, throws IllegalArgumentException.
 */
package app.login;

import kotlin.jvm.internal.Lambda;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;
import com.quadebex.ads.repo.entity.vo.LoginVo;
import com.quadebex.ads.ui.uc.LoginActivity;
import com.quadebex.ads.ui.uc.LoginViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import app.util.CommonUtilsKt;

import prefs.AppPrefs;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LoginSuccessHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginSuccessHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        LoginVo loginVo = (LoginVo) obj;
        if (loginVo != null) {
            LoginActivity loginActivity = this.activity;
            LoginViewModel model = loginActivity.getViewModel();
            String str = loginVo.getToken();
            Objects.requireNonNull(model);
            // The token is saved before the ads check, so it stays stored even when a missing
            // profile makes this method throw below.
            AppPrefs.INSTANCE.setAuthToken(str);
            LoginViewModel viewModel = this.activity.getViewModel();
            AdsProfileVo ads = loginVo.getAds();
            if (ads != null) {
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(ads, "profile");
                AppPrefs.INSTANCE.setDefaultProfile(ads);
                this.activity.getPresenter().showMessage("登录成功");
                MobclickAgent.onProfileSignIn(loginVo.getUid());
                // Calling finish after the navigation removes the login screen, so the user does
                // not come back to it.
                CommonUtilsKt.navigateFromActivity(this.activity, "/common/main", null, -1, null, null);
                this.activity.finish();
                return Unit.INSTANCE;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
