/*
 * Action bar drawer toggle bound to a FragmentDrawer: it passes the drawer layout and the open and
 * close description strings to the base toggle, and after each full open or close asks the hosting
 * activity to rebuild its options menu.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.dradedex.dict.hanviet.FragmentDrawer;
import com.dradedex.dict.hanviet.R;

public final class DrawerToggle extends ActionBarDrawerToggle {
    final FragmentDrawer drawer;


    public DrawerToggle(FragmentDrawer drawer, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.drawer = drawer;
    }

    @Override
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        // Only above Honeycomb; this makes the host activity rebuild its options menu.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            drawer.getActivity().invalidateOptionsMenu();
    }

    /**
     * Only defers to the base class, which updates the toggle indicator as the drawer slides.
     */
    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        super.onDrawerSlide(view, slideOffset);
    }
}
