/*
 * Click handler that opens TranslateActivity, using the drawer fragment to start it and its host
 * activity as the intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dradedex.dict.hanviet.FragmentDrawer;
import com.dradedex.dict.hanviet.TranslateActivity;

public final class TranslateClickListener implements View.OnClickListener {
    final FragmentDrawer drawer;

    public TranslateClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public final void onClick(View view) {
        drawer.startActivity(new Intent(drawer.getActivity(), TranslateActivity.class));
    }
}
