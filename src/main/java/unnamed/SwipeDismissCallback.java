package unnamed;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;
import android.view.ViewParent;

public final class SwipeDismissCallback
  extends DragCallback
{
  private int activePointerId = -1;
  final SwipeDismissBehavior behavior;
  private int originalLeft;
  
  public SwipeDismissCallback(SwipeDismissBehavior paramSwipeDismissBehavior)
  {
    this.behavior = paramSwipeDismissBehavior;
  }
  
  @Override
  public final boolean canCapture(View paramView, int paramInt)
  {
    return (this.activePointerId == -1) && (this.behavior.canSwipeDismissView(paramView));
  }
  
  @Override
  public final void onCaptured(View paramView, int paramInt)
  {
    this.activePointerId = paramInt;
    this.originalLeft = paramView.getLeft();
    ViewParent localViewParent = paramView.getParent();
    if (localViewParent != null) {
      localViewParent.requestDisallowInterceptTouchEvent(true);
    }
  }
  
  @Override
  public final void onDragStateChanged(int paramInt)
  {
    if (this.behavior.mListener != null) {
      this.behavior.mListener.onDragStateChanged(paramInt);
    }
  }
  
  @Override
  public final void onReleased(View paramView, float paramFloat1, float paramFloat2)
  {
    boolean bool1 = true;
    this.activePointerId = -1;
    int k = paramView.getWidth();
    boolean bool2;
    if (paramFloat1 != 0.0F)
    {
      boolean bool3 = ViewUtils.getLayoutDirection(paramView) == 1;
      // Swipe direction: 0 start to end, 1 end to start, 2 either way.
      if (this.behavior.mSwipeDirection == 2) {
        bool2 = true;
      } else if (this.behavior.mSwipeDirection == 0) {
        bool2 = bool3 ? paramFloat1 < 0.0F : paramFloat1 > 0.0F;
      } else if (this.behavior.mSwipeDirection == 1) {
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
      ViewUtils.post(paramView, new SettleRunnable(this.behavior, paramView, bool1));
    } else if ((bool1) && (this.behavior.mListener != null)) {
      this.behavior.mListener.onDismiss(paramView);
    }
  }
  
  @Override
  public final int getHorizontalDragRange(View paramView)
  {
    return paramView.getWidth();
  }
  
  @Override
  public final int clampHorizontal(View paramView, int paramInt)
  {
    boolean bool = ViewUtils.getLayoutDirection(paramView) == 1;
    int j;
    int k;
    if (this.behavior.mSwipeDirection == 0)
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
    else if (this.behavior.mSwipeDirection == 1)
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
  public final int clampVertical(View paramView, int paramInt)
  {
    return paramView.getTop();
  }
  
  @Override
  public final void onPositionChanged(View paramView, int paramInt)
  {
    float f1 = this.originalLeft + paramView.getWidth() * this.behavior.mAlphaStartSwipeDistance;
    float f2 = this.originalLeft + paramView.getWidth() * this.behavior.mAlphaEndSwipeDistance;
    if (paramInt <= f1) {
      paramView.setAlpha(1.0F);
    } else if (paramInt >= f2) {
      paramView.setAlpha(0.0F);
    } else {
      paramView.setAlpha(SwipeDismissBehavior.a(1.0F - SwipeDismissBehavior.fraction(f1, f2, paramInt)));
    }
  }
}
