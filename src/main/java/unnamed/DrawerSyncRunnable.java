package unnamed;

import android.util.Log;

import com.dradedex.dict.hanviet.FragmentDrawer;

public final class DrawerSyncRunnable
    implements Runnable {

    final FragmentDrawer drawer;

    public DrawerSyncRunnable(FragmentDrawer drawer1) {
        drawer = drawer1;
    }

    /**
     * Sets a(1.0f) when xr1.b.b() is true and a(0.0f) otherwise; g stops the warning after its
     * first log.
     */
    public final void run() {
        xr xr1 = FragmentDrawer.getToggle(drawer);
        if (xr1.b.b())
            xr1.a(1.0f);
        else
            xr1.a(0.0f);
        if (xr1.d) {
            Object obj = xr1.c;
            int i;
            if (xr1.b.b())
                i = xr1.f;
            else
                i = xr1.e;
            if (!xr1.g && !xr1.a.c()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                xr1.g = true;
            }
            xr1.a.a(((aav) (obj)), i);
        }
    }
}
