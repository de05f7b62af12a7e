/*
 * Click handler that starts ActivityRemoveAd from the drawer fragment, using the fragment's host
 * activity as the intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dradedex.dict.hanviet.ActivityRemoveAd;
import com.dradedex.dict.hanviet.FragmentDrawer;

public final class RemoveAdClickListener implements View.OnClickListener {

    final FragmentDrawer drawer;

    public RemoveAdClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public final void onClick(View view) {
        drawer.startActivity(new Intent(drawer.getActivity(), ActivityRemoveAd.class));
    }
}
