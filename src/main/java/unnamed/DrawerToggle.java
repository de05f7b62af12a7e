package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dradedex.dict.hanviet.FragmentDrawer;

public final class DrawerToggle extends xr {
    final FragmentDrawer drawer;


    public DrawerToggle(FragmentDrawer drawer1, Activity activity, DrawerLayout drawerlayout) {
        super(activity, drawerlayout);
        drawer = drawer1;
    }

    @Override
    public final void a(View view) {
        super.a(view);
        // Only on SDK 12 and above; this makes the host activity rebuild its options menu.
        if (Build.VERSION.SDK_INT > 11)
            drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public final void b(View view) {
        super.b(view);
        if (Build.VERSION.SDK_INT > 11)
            drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public final void a(View view, float f) {
        super.a(view, f);
    }
}
