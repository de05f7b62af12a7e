// Stand-in for the design library's state-list animator (not the real library, where it is not
// public): the running animator that AnimatorEndListener clears.
package unnamed;

import android.animation.Animator;

final class StateListAnimator {
    Animator runningAnimator;
}
