// Stand-in for the design library's SwipeDismissBehavior (not the real library, whose members are
// private): the state and helpers that unnamed.SwipeDismissCallback reads.
package android.support.design.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    public OnDismissListener mListener;
    public int mSwipeDirection = SWIPE_DIRECTION_ANY;
    public float mDragDismissThreshold = 0.5f;
    public float mAlphaStartSwipeDistance = 0f;
    public float mAlphaEndSwipeDistance = 0.5f;
    /**
     * Nothing in this stub sets it, so it stays null unless assigned; the library creates it on
     * first touch interception.
     */
    public ViewDragHelper mViewDragHelper;

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public static float clamp(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }

    public static float fraction(float start, float end, float value) {
        return (value - start) / (end - start);
    }

    public static int clamp(int min, int value, int max) {
        return Math.min(Math.max(min, value), max);
    }
}
