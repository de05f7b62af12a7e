package unnamed;

import android.support.v4.app.Fragment;

import com.dradedex.dict.hanviet.MainActivity;

public final class TabPagerAdapter extends hl implements cyc {

    final MainActivity activity;

    public TabPagerAdapter(MainActivity activity1, gz gz1) {
        super(gz1);
        activity = activity1;
    }

    @Override
    public final Fragment a(int i) {
        // Builds a new fragment for tab i using its title and the current query.
        return DictionaryFragment.newInstance(activity.tabTitles[i], activity.query);
    }

    @Override
    public final CharSequence b(int i) {
        return activity.tabTitles[i];
    }

    @Override
    public final int c(int i) {
        return activity.tabIcons[i];
    }

    @Override
    public final int b() {
        // The tab count comes from getTabs(), so tabTitles and tabIcons must each be at least this
        // long.
        return MainActivity.getTabs().length;
    }
}
