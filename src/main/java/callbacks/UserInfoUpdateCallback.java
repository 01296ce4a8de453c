/*
 * Receives loaded user info for PersonalCenterActivity and passes it to showUserInfo to refresh
 * the screen.
 */
package callbacks;

import com.quadebex.ads.repo.entity.vo.UserInfoVO;
import com.quadebex.ads.ui.uc.mine.PersonalCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoUpdateCallback extends Lambda<Unit> implements Function1<UserInfoVO, Unit> {
    public final PersonalCenterActivity activity;

    public UserInfoUpdateCallback(PersonalCenterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(UserInfoVO p1) {
        UserInfoVO info = p1;
        PersonalCenterActivity a = activity;
        // A null value is not skipped: it throws IllegalStateException instead of leaving the
        // screen unchanged.
        if (info != null) {
            a.showUserInfo(info);
            return Unit.INSTANCE;
        } else throw new IllegalStateException("Required value was null.".toString());
    }
}
