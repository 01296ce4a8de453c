/*
 * Glide request option that crops the loaded image to a circle, used for the fallback avatar.
 */
package ui.home.listeners;

import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultAvatarInit extends Lambda implements Function1 {
  public static final DefaultAvatarInit instance = new DefaultAvatarInit();

  public DefaultAvatarInit() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    RequestBuilder $this$loadImage = (RequestBuilder) p1;
    $this$loadImage.circleCrop();
    // Unit is returned because the Kotlin function type expects no value.
    return Unit.INSTANCE;
  }
}
