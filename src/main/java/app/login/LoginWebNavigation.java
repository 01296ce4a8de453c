/*
 * Configures the navigation postcard for the web route opened after login error 12001, adding the
 * LoginVo's auth URL as the string extra "url".
 */
package app.login;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.LoginVo;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LoginWebNavigation extends Lambda implements Function1 {
    public final LoginVo loginVo;

    public LoginWebNavigation(LoginVo loginVo) {
        super(1);
        this.loginVo = loginVo;
    }

    @Override
    public Object invoke(Object obj) {
        Postcard postcard = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        // The URL is read when navigation runs, and LoginErrorHandler has already checked that it
        // is not blank.
        postcard.withString("url", this.loginVo.getAuthUrl());
        return Unit.INSTANCE;
    }
}
