package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEndListener extends AnimatorListenerAdapter {

    final StateListAnimator owner;

    AnimatorEndListener(StateListAnimator owner) {
        super();
        this.owner = owner;
    }

    /**
     * Clears owner.runningAnimator only if it still holds this animator, so a newer one is kept.
     */
    public final void onAnimationEnd(Animator animator) {
        if (owner.runningAnimator == animator)
            owner.runningAnimator = null;
    }
}
