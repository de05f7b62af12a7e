/*
 * Opens SettingActivity on a click, starting it from the drawer fragment given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dradedex.dict.hanviet.FragmentDrawer;
import com.dradedex.dict.hanviet.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {

    final FragmentDrawer drawer;

    public SettingClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public final void onClick(View view) {
        // The drawer's activity supplies the intent's package, so the fragment must still be
        // attached when the click arrives.
        drawer.startActivity(new Intent(drawer.getActivity(), SettingActivity.class));
    }
}
