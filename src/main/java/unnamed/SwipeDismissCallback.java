package unnamed;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewParent;

public final class SwipeDismissCallback
  extends ViewDragHelper.Callback
{
  private int activePointerId = -1;
  final SwipeDismissBehavior behavior;
  private int originalLeft;
  
  public SwipeDismissCallback(SwipeDismissBehavior paramSwipeDismissBehavior)
  {
    this.behavior = paramSwipeDismissBehavior;
  }
  
  @Override
  public final boolean tryCaptureView(View paramView, int paramInt)
  {
    return (this.activePointerId == -1) && (this.behavior.canSwipeDismissView(paramView));
  }
  
  @Override
  public final void onViewCaptured(View paramView, int paramInt)
  {
    this.activePointerId = paramInt;
    this.originalLeft = paramView.getLeft();
    ViewParent localViewParent = paramView.getParent();
    if (localViewParent != null) {
      localViewParent.requestDisallowInterceptTouchEvent(true);
    }
  }
  
  @Override
  public final void onViewDragStateChanged(int paramInt)
  {
    if (this.behavior.mListener != null) {
      this.behavior.mListener.onDragStateChanged(paramInt);
    }
  }
  
  @Override
  public final void onViewReleased(View paramView, float paramFloat1, float paramFloat2)
  {
    boolean bool1 = true;
    this.activePointerId = -1;
    int k = paramView.getWidth();
    boolean bool2;
    if (paramFloat1 != 0.0F)
    {
      boolean bool3 = ViewCompat.getLayoutDirection(paramView) == ViewCompat.LAYOUT_DIRECTION_RTL;
      if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
        bool2 = true;
      } else if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
        bool2 = bool3 ? paramFloat1 < 0.0F : paramFloat1 > 0.0F;
      } else if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
        bool2 = bool3 ? paramFloat1 > 0.0F : paramFloat1 < 0.0F;
      } else {
        bool2 = false;
      }
    }
    else
    {
      int m = paramView.getLeft() - this.originalLeft;
      int n = Math.round(paramView.getWidth() * this.behavior.mDragDismissThreshold);
      bool2 = Math.abs(m) >= n;
    }
    int i;
    if (bool2)
    {
      i = paramView.getLeft() < this.originalLeft ? this.originalLeft - k : this.originalLeft + k;
    }
    else
    {
      i = this.originalLeft;
      bool1 = false;
    }
    if (this.behavior.mViewDragHelper.settleCapturedViewAt(i, paramView.getTop())) {
      ViewCompat.postOnAnimation(paramView, new SettleRunnable(this.behavior, paramView, bool1));
    } else if ((bool1) && (this.behavior.mListener != null)) {
      this.behavior.mListener.onDismiss(paramView);
    }
  }
  
  @Override
  public final int getViewHorizontalDragRange(View paramView)
  {
    return paramView.getWidth();
  }
  
  @Override
  public final int clampViewPositionHorizontal(View paramView, int paramInt, int dx)
  {
    boolean bool = ViewCompat.getLayoutDirection(paramView) == ViewCompat.LAYOUT_DIRECTION_RTL;
    int j;
    int k;
    if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
    {
      if (bool)
      {
        j = this.originalLeft - paramView.getWidth();
        k = this.originalLeft;
      }
      else
      {
        j = this.originalLeft;
        k = this.originalLeft + paramView.getWidth();
      }
    }
    else if (this.behavior.mSwipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START)
    {
      if (bool)
      {
        j = this.originalLeft;
        k = this.originalLeft + paramView.getWidth();
      }
      else
      {
        j = this.originalLeft - paramView.getWidth();
        k = this.originalLeft;
      }
    }
    else
    {
      j = this.originalLeft - paramView.getWidth();
      k = this.originalLeft + paramView.getWidth();
    }
    return SwipeDismissBehavior.clamp(j, paramInt, k);
  }
  
  @Override
  public final int clampViewPositionVertical(View paramView, int paramInt, int dy)
  {
    return paramView.getTop();
  }
  
  @Override
  public final void onViewPositionChanged(View paramView, int paramInt, int top, int dx, int dy)
  {
    float f1 = this.originalLeft + paramView.getWidth() * this.behavior.mAlphaStartSwipeDistance;
    float f2 = this.originalLeft + paramView.getWidth() * this.behavior.mAlphaEndSwipeDistance;
    if (paramInt <= f1) {
      paramView.setAlpha(1.0F);
    } else if (paramInt >= f2) {
      paramView.setAlpha(0.0F);
    } else {
      paramView.setAlpha(SwipeDismissBehavior.clamp(0.0F, 1.0F - SwipeDismissBehavior.fraction(f1, f2, paramInt), 1.0F));
    }
  }
}
