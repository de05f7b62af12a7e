// Stand-in for the design library's view drag callback (not the real library): the methods that
// SwipeDismissCallback overrides.
package unnamed;

import android.view.View;

public abstract class DragCallback {
    public abstract boolean canCapture(View view, int pointerId);

    public void onCaptured(View view, int pointerId) {
    }

    public void onDragStateChanged(int state) {
    }

    public void onReleased(View view, float xVelocity, float yVelocity) {
    }

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public int clampHorizontal(View view, int left) {
        return 0;
    }

    public int clampVertical(View view, int top) {
        return 0;
    }

    public void onPositionChanged(View view, int left) {
    }
}
