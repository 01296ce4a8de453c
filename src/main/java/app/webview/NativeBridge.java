/*
 * Methods the page calls from JavaScript: routing to another app screen, reading and writing a
 * private preferences file, clearing web history and reporting native info. setJsonData passes
 * each key through handleAccountUpdate, which updates the app's token and default profile for the
 * keys ads, token and loginSuccess. route stores its arguments in the static routeParam, and the
 * next screen's page reads them back through routeParam(). The three flag setter singletons decide
 * how route starts the target screen.
 */
package app.webview;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import app.log.Logger;

import app.util.CommonUtilsKt;
import com.google.gson.Gson;
import kotlin.collections.MapsKt;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;
import com.quadebex.ads.repo.entity.vo.LoginVo;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.mym.ymlib.YmApplication;

import prefs.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/** Native methods exposed to the web page as the "Android" JavaScript interface. */
public final class NativeBridge {
    public final Activity activity;

    public final WebViewController webController;

    /**
     * Opened from the application context as web_prefs, the same file clearPrefs empties.
     */
    public final SharedPreferences prefs;

    /**
     * Static, so every bridge instance shares it and it outlives the screen that set it; each
     * accepted route call overwrites it, with null when the arguments do not parse.
     */
    public static String routeParam;

    @JavascriptInterface
    public final boolean clearHistory() {
        Logger.info(Logger.instance, "调用了 clearHistory 方法", (Throwable)null, 2);
        WebViewController webController = this.webController;
        // The constructor does not check webController, so a bridge built without one throws a
        // NullPointerException here, outside the try.
        Objects.requireNonNull(webController);
        boolean returnValue;

        try {
            // True means the clear was posted, not that it has run; the history is cleared later
            // on the UI thread.
            webController.activity.runOnUiThread((Runnable)(new ClearHistoryRunnable(webController)));
            returnValue = true;
        } catch (Throwable e) {
            e.printStackTrace();
            returnValue = false;
        }

        Logger.info(Logger.instance, Intrinsics.stringPlus("clearHistory 方法返回 ", returnValue), (Throwable)null, 2);
        return returnValue;
    }

    @JavascriptInterface
    public final String getNativeInfo() throws JSONException {
        // The result is a JSON object with the single key appVersion.
        String nativeInfo = new Gson().toJson(MapsKt.mapOf(new kotlin.Pair<>("appVersion", "1.4.1")));
        Logger.info(Logger.instance, Intrinsics.stringPlus("getNativeInfo 返回 ", nativeInfo), (Throwable)null, 2);
        return nativeInfo;
    }

    @JavascriptInterface
    public final boolean route(String url, String arguments, boolean isClose, boolean isHidesviewNavigationBar) {
        String urlCached = url;
        Logger.info(Logger.instance, "调用了 route 方法，uri = " + url + ", data = " + arguments + ", isClose = " + isClose + ", isHidesviewNavigationBar = " + isHidesviewNavigationBar, null, 2);
        // A null or whitespace-only url is refused before routeParam is touched, so it keeps the
        // previous call's value.
        if ((url == null || StringsKt.isBlank(url) ? 1 : 0) != 0) {
            Logger.warn(Logger.instance, "uri 参数为空，拒绝跳转。", (Throwable)null, 2);
            return false;
        } else {
            JSONObject data = this.parseJson(arguments);
            // Stores the raw string rather than the parsed object; blank or malformed arguments
            // reset it to null.
            NativeBridge.routeParam = data != null ? arguments : null;
            String desturi;
            // Examples: #/login or an http or https address goes to /common/web; /viewController
            // and /mainNavigationController both go to /common/main; any other path, such as
            // /user/info, is used as the route itself.
            if (this.isWebUrl(url)) {
                desturi = "/common/web";
            } else if (Intrinsics.areEqual(url, "/viewController")) {
                desturi = "/common/main";
            } else {
                if (!Intrinsics.areEqual(url, "/mainNavigationController")) {
                    desturi = urlCached;
                } else {
                    desturi = "/common/main";
                }
            }

            Map<String, Object> params = new LinkedHashMap<>();
            if (data != null) {
                // Each value goes in as a string, or null when getString throws; the order follows
                // the JSON object's key iterator.
                Iterator<String> keys = data.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "data.keys()");

                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = null;

                    try {
                        value = data.getString(key);
                    } catch (Throwable ignored) {
                    }

                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    params.put(key, value);
                }
            }

            if (this.isWebUrl(url)) {
                // Put after the data keys, so for web urls it replaces any url key the page sent;
                // hideTitleBar below likewise replaces a sent key of that name.
                params.put("url", url);
            }

            params.put("hideTitleBar", isHidesviewNavigationBar);
            // #/login also passes isWebUrl but is tested first and gets NewTaskClearTopFlagSetter;
            // other web urls get SingleTopFlagSetter, and app paths get NoFlagsSetter.
            Function1 flagSetter = Intrinsics.areEqual(url, "#/login") ? (Function1) NewTaskClearTopFlagSetter.INSTANCE : (this.isWebUrl(url) ? (Function1) SingleTopFlagSetter.INSTANCE : (Function1) NoFlagsSetter.INSTANCE);
            CommonUtilsKt.navigateFromActivity(this.activity, desturi, params, -1, null, flagSetter);
            // The navigation call has already been made when this activity is finished.
            if (isClose) {
                this.activity.finish();
            }

            Logger.info(Logger.instance, "route 方法返回 true", (Throwable)null, 2);
            return true;
        }
    }

    public NativeBridge(Activity activity, WebViewController webController) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.webController = webController;
        SharedPreferences sharedPreferences = activity.getApplication().getSharedPreferences("web_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    @JavascriptInterface
    public final String getJsonData() throws JSONException {
        Logger.info(Logger.instance, "调用了 getJsonData", (Throwable)null, 2);
        // Each stored value is turned into a string with toString before the map is serialized; an
        // empty file gives an empty JSON object.
        Map<String, ?> all = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "sp.all");
        Map<String, String> result = new LinkedHashMap<>(MapsKt.mapCapacity(all.size()));

        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value == null ? null : value.toString());
        }

        Logger.info(Logger.instance, Intrinsics.stringPlus("getJsonData 返回值为 ", result), (Throwable)null, 2);
        return new Gson().toJson(result);
    }

    @JavascriptInterface
    public final String routeParam() {
        Logger.info(Logger.instance, Intrinsics.stringPlus("调用了 routeParam 方法，返回 ", NativeBridge.routeParam), (Throwable)null, 2);
        return NativeBridge.routeParam;
    }

    @JavascriptInterface
    public final boolean setJsonData(String arguments) {
        Logger.info(Logger.instance, Intrinsics.stringPlus("调用了 setJsonData，参数为 ", arguments), (Throwable)null, 2);
        JSONObject json = this.parseJson(arguments);
        if (json == null) {
            Logger.warn(Logger.instance, "json 参数语法错误，不予处理", (Throwable)null, 2);
            return false;
        } else {
            boolean returnValue = false;
            try {
                // All puts go through one editor and reach the file only at apply, so an exception
                // mid-loop drops every pending put, while changes handleAccountUpdate already made
                // stay in place.
                SharedPreferences.Editor editor = this.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                Iterator<String> keys = json.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");

                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = null;

                    try {
                        value = json.getString(key);
                    } catch (Throwable ignored) {
                    }

                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // Keys handleAccountUpdate consumes, a parsed ads profile or loginSuccess, are
                    // not stored; every other key, token included, is written as a string.
                    if (!this.handleAccountUpdate(key, value)) {
                        editor.putString(key, value);
                    }
                }

                // apply writes to disk asynchronously, so true means the changes are in memory,
                // not yet on disk.
                editor.apply();
                returnValue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.info(Logger.instance, Intrinsics.stringPlus("setJsonData 返回值为 ", returnValue), (Throwable)null, 2);
            return returnValue;
        }
    }

    /** Applies account-related keys; returns true when the value must not be stored in the prefs. */
    public final boolean handleAccountUpdate(String key, String jsonValue) {
        // Switches on the hash code first, then each case confirms the key with equals, since
        // different strings can share a hash; an unmatched key returns false.
        switch(key.hashCode()) {
            case 96432:
                if (!key.equals("ads")) {
                    return false;
                }

                AdsProfileVo defaultProfile;

                try {
                    // A value that is not valid profile JSON, or a null value, leaves
                    // defaultProfile null, and the raw string is then stored instead.
                    defaultProfile = (AdsProfileVo) (new com.google.gson.Gson()).fromJson(jsonValue, AdsProfileVo.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                    defaultProfile = null;
                }

                if (defaultProfile == null) {
                    return false;
                }

                AppPrefs.INSTANCE.setDefaultProfile(defaultProfile);
                // Read back so the log shows the id as the app prefs now hold it.
                AdsProfileVo updatedProfile = AppPrefs.INSTANCE.getDefaultProfile();
                Logger.info(Logger.instance, Intrinsics.stringPlus("检测到站点切换，默认站点 id 已更新为 ", updatedProfile == null ? null : Long.valueOf(updatedProfile.getProfileId())), (Throwable)null, 2);
                break;
            case 110541305:
                if (!key.equals("token")) {
                    return false;
                }

                AppPrefs appPrefs = AppPrefs.INSTANCE;
                appPrefs.setAuthToken(jsonValue);
                // A null or whitespace-only token counts as sign-out: the session and this web
                // prefs file are cleared and the analytics profile is signed off.
                boolean tokenCleared = jsonValue == null || StringsKt.isBlank(jsonValue);
                if (tokenCleared) {
                    Logger.info(Logger.instance, "检测到登录令牌被置空，将执行本地的账户清理工作", (Throwable) null, 2);
                    appPrefs.clearSession();
                    clearPrefs();
                    MobclickAgent.onProfileSignOff();
                    // Both branches return false, so setJsonData still writes the token value into
                    // its pending edit.
                    return false;
                } else {
                    Logger.info(Logger.instance, "登录令牌已被更新", (Throwable) null, 2);
                    return false;
                }
            case 2120773722:
                if (!key.equals("loginSuccess")) {
                    return false;
                }

                LoginVo loginVo;

                try {
                    loginVo = (LoginVo) (new com.google.gson.Gson()).fromJson(jsonValue, LoginVo.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                    loginVo = null;
                }

                if (loginVo == null) {
                    return false;
                }

                // Token and profile both come from the one login object; unlike the token key,
                // this path clears nothing when the token is empty.
                AppPrefs.INSTANCE.setAuthToken(loginVo.getToken());
                AppPrefs.INSTANCE.setDefaultProfile(loginVo.getAds());
                AdsProfileVo newProfile = AppPrefs.INSTANCE.getDefaultProfile();
                Logger.info(Logger.instance, Intrinsics.stringPlus("检测到登录成功，token & profile 已更新。新的 profile id 为 ", newProfile == null ? null : Long.valueOf(newProfile.getProfileId())), (Throwable)null, 2);
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Static so it runs without a bridge instance; it opens the file through the application
     * instance and removes every key asynchronously.
     */
    public static final void clearPrefs() {
        SharedPreferences sharedPreferences = YmApplication.instance.getSharedPreferences("web_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sp");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.clear();
        editor.apply();
    }

    /** Parses the text as a JSON object; null when it is blank or malformed. */
    public final JSONObject parseJson(String text) {
        JSONObject json = null;
        if (text != null && !StringsKt.isBlank(text)) {
            try {
                json = new JSONObject(text);
            } catch (Throwable ignored) {
            }
        }
        return json;
    }


    public final boolean isWebUrl(String url) {
        return StringsKt.startsWith(url, "#/", false) || StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false);
    }

}
