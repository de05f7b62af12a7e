/*
 * Checks that the main screen's tab indicator shows the five dictionary sources in a fixed order,
 * reading the title of every TextView under the indicator.
 */
package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.viewpagerindicator.TabPageIndicator;

import standin.PlayBillingService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(new PlayBillingService());
    }

    @Test
    public void mainScreenShowsTheFiveSourceTabs() throws Exception {
        TestSupport.installDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is built only after the database is installed, and settling lets background
        // work finish before the tabs are read.
        TestSupport.settle();

        TabPageIndicator tabs = (TabPageIndicator) activity.findViewById(R.id.titles);
        List<String> titles = new ArrayList<>();
        // Collects TextViews depth-first in child order, so the list follows the tab order.
        for (android.view.View view : TestSupport.views(tabs, TextView.class)) {
            titles.add(((TextView) view).getText().toString());
        }
        assertEquals(List.of("Offline", "Naver", "Daum", "Google", "Glosbe"), titles);
    }
}
