/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper. It
 * captures one pointer at a time, keeps the drag on the permitted side, and fades the view as it
 * moves. On release it either slides the view a full width away or settles it back. The active
 * pointer id and the left edge recorded at capture are shared between calls; every clamp, fade and
 * settle calculation measures from that left edge.
 */
package unnamed;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewParent;

public final class SwipeDismissCallback
  extends ViewDragHelper.Callback
{
  /**
   * -1 means no view is being dragged; tryCaptureView refuses a second capture until
   * onViewReleased resets this.
   */
  private int activePointerId = -1;
  final SwipeDismissBehavior behavior;
  private int originalLeft;
  
  public SwipeDismissCallback(SwipeDismissBehavior behavior)
  {
    this.behavior = behavior;
  }
  
  @Override
  public final boolean tryCaptureView(View child, int pointerId)
  {
    return (this.activePointerId == -1) && (this.behavior.canSwipeDismissView(child));
  }
  
  @Override
  public final void onViewCaptured(View child, int pointerId)
  {
    this.activePointerId = pointerId;
    this.originalLeft = child.getLeft();
    // Stops ancestors, such as a scrolling parent, from taking over the gesture once the drag has
    // begun.
    ViewParent parent = child.getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
    }
  }
  
  @Override
  public final void onViewDragStateChanged(int state)
  {
    if (this.behavior.mListener != null) {
      this.behavior.mListener.onDragStateChanged(state);
    }
  }
  
  @Override
  public final void onViewReleased(View child, float xVelocity, float yVelocity)
  {
    boolean dismiss = true;
    this.activePointerId = -1;
    int childWidth = child.getWidth();
    boolean shouldDismiss;
    // A fling decides by the direction of its velocity alone; with no horizontal velocity, the
    // drag distance is compared with the threshold instead.
    if (xVelocity != 0.0F)
    {
      boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
      if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
        shouldDismiss = true;
      } else if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
        // In RTL layouts start-to-end means moving left, so the velocity sign test is reversed.
        shouldDismiss = isRtl ? xVelocity < 0.0F : xVelocity > 0.0F;
      } else if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
        shouldDismiss = isRtl ? xVelocity > 0.0F : xVelocity < 0.0F;
      } else {
        shouldDismiss = false;
      }
    }
    else
    {
      int distance = child.getLeft() - this.originalLeft;
      // Example: width 400 and threshold 0.5 give 200, so a 210-pixel drag either way dismisses
      // and a 150-pixel drag snaps back.
      int threshold = Math.round(child.getWidth() * this.behavior.mDragDismissThreshold);
      shouldDismiss = Math.abs(distance) >= threshold;
    }
    int targetLeft;
    if (shouldDismiss)
    {
      // The view leaves toward the side it is already on: dragged left of its start, it ends one
      // full width to the left; otherwise one width to the right.
      targetLeft = child.getLeft() < this.originalLeft ? this.originalLeft - childWidth : this.originalLeft + childWidth;
    }
    else
    {
      targetLeft = this.originalLeft;
      dismiss = false;
    }
    // settleCapturedViewAt returns true while movement remains, so SettleRunnable keeps it
    // animating; false means the view is already in place, so a dismissal is reported at once.
    if (this.behavior.mViewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
      ViewCompat.postOnAnimation(child, new SettleRunnable(this.behavior, child, dismiss));
    } else if ((dismiss) && (this.behavior.mListener != null)) {
      this.behavior.mListener.onDismiss(child);
    }
  }
  
  @Override
  public final int getViewHorizontalDragRange(View child)
  {
    return child.getWidth();
  }
  
  @Override
  public final int clampViewPositionHorizontal(View child, int left, int dx)
  {
    boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
    int min;
    int max;
    // The allowed range spans one child width on the permitted side of the original left edge; the
    // ANY direction allows both sides.
    if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
    {
      if (isRtl)
      {
        min = this.originalLeft - child.getWidth();
        max = this.originalLeft;
      }
      else
      {
        min = this.originalLeft;
        max = this.originalLeft + child.getWidth();
      }
    }
    else if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START)
    {
      if (isRtl)
      {
        min = this.originalLeft;
        max = this.originalLeft + child.getWidth();
      }
      else
      {
        min = this.originalLeft - child.getWidth();
        max = this.originalLeft;
      }
    }
    else
    {
      min = this.originalLeft - child.getWidth();
      max = this.originalLeft + child.getWidth();
    }
    return SwipeDismissBehavior.clamp(min, left, max);
  }
  
  @Override
  public final int clampViewPositionVertical(View child, int top, int dy)
  {
    // Returning the current top locks vertical movement.
    return child.getTop();
  }
  
  @Override
  public final void onViewPositionChanged(View child, int left, int top, int dx, int dy)
  {
    // Opacity is 1 up to the start distance, 0 past the end distance, and linear in between, so
    // only rightward movement fades. Example: originalLeft 0, width 400, start 0.1, end 0.6 give
    // 40 and 240; at left 140 the fraction is (140-40)/(240-40) = 0.5, so alpha is 0.5.
    float startAlphaDistance = this.originalLeft + child.getWidth() * this.behavior.mAlphaStartSwipeDistance;
    float endAlphaDistance = this.originalLeft + child.getWidth() * this.behavior.mAlphaEndSwipeDistance;
    if (left <= startAlphaDistance) {
      child.setAlpha(1.0F);
    } else if (left >= endAlphaDistance) {
      child.setAlpha(0.0F);
    } else {
      child.setAlpha(SwipeDismissBehavior.clamp(0.0F, 1.0F - SwipeDismissBehavior.fraction(startAlphaDistance, endAlphaDistance, left), 1.0F));
    }
  }
}
