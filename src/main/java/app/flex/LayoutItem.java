/*
 * Declares a Parcelable child item for a flex layout: size limits, margins, grow, shrink, basis,
 * alignment, order and wrap flag, with setters only for minimum width and flex basis.
 */
package app.flex;

import android.os.Parcelable;

public interface LayoutItem extends Parcelable {
	int getHeight();

	int getWidth();

	int getFlexBasisPercent();

	float getFlexGrow();

	int getFlexShrink();

	int getAlignSelf();

	int getMinWidth();

	int getMinHeight();

	int getMaxWidth();

	int getMaxHeight();

	boolean isWrapBefore();

	int getMarginLeft();

	float getMarginTop();

	int getMarginRight();

	float getMarginBottom();

	int getOrder();

	void setMinWidth(int minWidth);

	void setFlexBasis(int flexBasis);
}
