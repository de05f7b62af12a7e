/*
 * Holds an int state array and a ValueAnimator together; both final fields are set once at
 * construction.
 */
package unnamed;

import android.animation.ValueAnimator;

final class AnimatorHolder {

    final int states[];
    final ValueAnimator animator;

    AnimatorHolder(int[] states, ValueAnimator animator) {
        this.states = states;
        this.animator = animator;
    }
}
