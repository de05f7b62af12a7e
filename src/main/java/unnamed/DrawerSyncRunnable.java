package unnamed;

import com.dradedex.dict.hanviet.FragmentDrawer;

public final class DrawerSyncRunnable
    implements Runnable {

    final FragmentDrawer drawer;

    public DrawerSyncRunnable(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * Brings the toggle's indicator in line with the drawer's open or closed state.
     */
    public final void run() {
        FragmentDrawer.getToggle(drawer).syncState();
    }
}
