/*
 * Read-only layout contract for a flex child: order, grow and shrink factors, alignment, basis
 * percent, size limits, wrap flag, size and margins.
 */
package flexbox;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {

  int getOrder();

  float getFlexGrow();

  float getFlexShrink();

  int getAlignSelf();

  float getFlexBasisPercent();

  int getMinWidth();

  int getMinHeight();

  int getMaxWidth();

  int getMaxHeight();

  boolean isWrapBefore();

  int getWidth();

  int getHeight();

  int getMarginLeft();

  int getMarginRight();

  int getMarginTop();

  int getMarginBottom();
}
