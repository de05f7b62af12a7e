// Stand-in for the design library's state-list animator (not the real library): c is the running
// animator that AnimatorEndListener clears.
package unnamed;

import android.animation.Animator;

final class cu {
    Animator c;
}
