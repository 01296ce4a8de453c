/*
 * Shows or hides the home screen's account-expired label for a user info result; the home refresh
 * in DispatchingListener observes its fourth request with it. A null info, a null basic package or
 * a false expired flag all hide the label.
 */
package ui.home.listeners;

import kotlin.Unit;
import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.vo.AccountBasicPkgVo;
import com.quadebex.ads.repo.entity.vo.UserInfoExVo;
import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.amzad.cn.R;

public final class AccountExpiryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;

    public AccountExpiryHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        UserInfoExVo it = (UserInfoExVo) o;
        AccountBasicPkgVo basicPkg;
        boolean isExpired = it != null && (basicPkg = it.getBasicPkg()) != null && basicPkg.getExpired();

        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden label takes no layout space; focus is
        // requested only once it shows.
        if (isExpired) {
            View root = this.fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_account_expired))).setVisibility(0);
            root = this.fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_account_expired))).requestFocus();
        } else {
            View root = this.fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_account_expired))).setVisibility(8);
        }

        return Unit.INSTANCE;
    }
}
