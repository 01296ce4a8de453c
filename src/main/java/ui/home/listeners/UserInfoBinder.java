/*
 * Binds a loaded UserInfoVO into the user-center screen: avatar, nickname, formatted phone number
 * and a click handler on the top section. It then ends the pull-to-refresh. Each view is looked up
 * from the fragment's current root view when it is used. RefreshOnError finishes the same
 * uc_srl_mine layout on the failure path.
 */
package ui.home.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadebex.ads.repo.entity.vo.UserInfoVO;
import com.quadebex.ads.ui.main.UcFragment;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.ui.CountdownButton;
import app.click.ClickDispatcher;

public final class UserInfoBinder extends Lambda implements Function1 {
  public final UcFragment fragment;

  public UserInfoBinder(UcFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object p1) {
    UserInfoVO vo = (UserInfoVO) p1;
    UcFragment fragment = this.fragment;
    // A null user info throws before any view is touched.
    if (vo == null) {
      throw new IllegalStateException("Required value was null.");
    }
    String avatar = vo.getAvatar();
    // A null or empty string both count as no avatar; for example, "" takes the launcher-icon
    // branch.
    boolean noAvatar = avatar == null || avatar.length() == 0;
    View avatarRoot = fragment.getView();
    ImageView avatarView = (ImageView) (avatarRoot == null ? null : avatarRoot.findViewById(R.id.uc_img_avatar));
    if (noAvatar) {
      // Without an avatar URL the launcher icon is shown instead
      ImageLoader.loadImage(avatarView, fragment, R.mipmap.ic_launcher, DefaultAvatarInit.instance);
    } else {
      // The remote avatar is loaded with no options lambda, unlike the fallback, which
      // DefaultAvatarInit crops to a circle.
      ImageLoader.loadImage(avatarView, fragment, vo.getAvatar(), null);
    }
    View nicknameRoot = fragment.getView();
    TextView nicknameView = (TextView) (nicknameRoot == null ? null : nicknameRoot.findViewById(R.id.uc_tv_nickname));
    String nickname = vo.getNickname();
    // A null nickname is shown as empty text, so the text view is still cleared.
    nicknameView.setText(nickname == null ? "" : nickname);
    View phoneRoot = fragment.getView();
    ((TextView) (phoneRoot == null ? null : phoneRoot.findViewById(R.id.uc_tv_phone_num)))
        .setText(CountdownButton.formatPhone(vo.getMobile()));
    // The click handler is rebuilt with this vo on every bind, so it carries the latest user info.
    View topRoot = fragment.getView();
    ((ConstraintLayout) (topRoot == null ? null : topRoot.findViewById(R.id.uc_cl_top)))
        .setOnClickListener(new ClickDispatcher(fragment, vo));
    // The refresh ends only after all fields are bound.
    View refreshRoot = this.fragment.getView();
    ((SmartRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(R.id.uc_srl_mine))).finishRefresh();
    return Unit.INSTANCE;
  }
}
