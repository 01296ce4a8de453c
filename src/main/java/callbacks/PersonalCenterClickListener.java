/*
 * Routes the personal-center buttons by the action value: 0 opens the nickname screen, 1 the
 * phone-change screen, and any other value logs out. The first two pass the activity's current
 * user info under "userInfo" with request codes 1000 and 1001, so the activity can tell which
 * screen returned. Logout clears stored session data and web preferences, signs off analytics, and
 * opens the web login page in a fresh task.
 */
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.CommonUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import prefs.AppPrefs;

import com.quadebex.ads.repo.entity.vo.UserInfoVO;
import com.quadebex.ads.ui.uc.mine.PersonalCenterActivity;
import com.umeng.analytics.MobclickAgent;

import org.mym.ymlib.YmApplication;

public final class PersonalCenterClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalCenterActivity activity;

    public PersonalCenterClickListener(PersonalCenterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PersonalCenterActivity a = activity;
        switch (action) {
            case 0: {
                UserInfoVO info = a.getMUserInfoVo();
                CommonUtilsKt.navigateFromActivity(a, "/uc/setNickName", MapsKt.mapOf(new Pair<>("userInfo", info)), 1000, null, null);
                return;
            }
            case 1: {
                UserInfoVO data = a.getMUserInfoVo();
                CommonUtilsKt.navigateFromActivity(a, "/uc/changePhone", MapsKt.mapOf(new Pair<>("userInfo", data)), 1001, null, null);
                return;
            }
            // Log out: clear the session and web preferences, then go back to login
            default: {
                AppPrefs.INSTANCE.clearSession();
                // Every key in "web_prefs" is removed, not just session entries; apply writes the
                // change asynchronously.
                SharedPreferences sp = YmApplication.instance.getSharedPreferences("web_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();
                // Ends the signed-in profile in Umeng analytics so later events are not tied to
                // it.
                MobclickAgent.onProfileSignOff();
                // NewTaskPostcardInitializer starts login in a new task, so back cannot return to
                // the logged-out personal center.
                CommonUtilsKt.navigateFromActivity(a, "/common/web", MapsKt.mapOf(new Pair<>("url", "#/login"), new Pair<>("hideTitleBar", true)), -1, null, NewTaskPostcardInitializer.instance);
                return;
            }
        }
    }
}
