package ui.home.listeners;

import com.bumptech.glide.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless one-argument callback shared through instance; passed as the init block when the
 * launcher-icon fallback avatar is loaded.
 */
public final class DefaultAvatarInit extends Lambda implements Function1 {
  public static final DefaultAvatarInit instance = new DefaultAvatarInit();

  public DefaultAvatarInit() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    h_2 $this$loadImage = (h_2) p1;
    $this$loadImage.d();
    return Unit.INSTANCE;
  }
}
