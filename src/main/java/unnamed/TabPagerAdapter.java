/*
 * Supplies the dictionary tabs: each position maps to a source name and icon from the activity's
 * arrays, and its page is a new DictionaryFragment built from that source name and the activity's
 * current query.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dradedex.dict.hanviet.MainActivity;
import com.viewpagerindicator.IconPagerAdapter;

public final class TabPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

    final MainActivity activity;

    public TabPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    /**
     * The pager calls this when it creates a page, so query is read at that moment and pages
     * created later see a newer query.
     */
    @Override
    public final Fragment getItem(int i) {
        return DictionaryFragment.newInstance(activity.sourceNames[i], activity.query);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return activity.sourceNames[i];
    }

    @Override
    public final int getIconResId(int i) {
        return activity.sourceIcons[i];
    }

    @Override
    public final int getCount() {
        // The tab count comes from getSourceNames(), so sourceNames and sourceIcons must each be at
        // least this long.
        return MainActivity.getSourceNames().length;
    }
}
