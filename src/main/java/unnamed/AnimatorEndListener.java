package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEndListener extends AnimatorListenerAdapter {

    final cu owner;

    AnimatorEndListener(cu cu1) {
        super();
        owner = cu1;
    }

    /**
     * Clears owner.c only if it still holds this animator, so a newer one is kept.
     */
    public final void onAnimationEnd(Animator animator) {
        if (owner.c == animator)
            owner.c = null;
    }
}
