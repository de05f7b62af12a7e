// Stand-in for the design library's view helpers (not the real library).
package unnamed;

import android.view.View;

final class ViewUtils {
    static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    static void post(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
