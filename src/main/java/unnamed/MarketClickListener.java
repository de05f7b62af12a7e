/*
 * Click handler that opens the app store's publisher search through a market: link, falling back
 * to the store's web page in a browser when no installed app handles that scheme.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradedex.dict.hanviet.FragmentDrawer;

public final class MarketClickListener implements View.OnClickListener {

    final FragmentDrawer drawer;

    public MarketClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public final void onClick(View view) {
        try {
            drawer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example%20Publisher")));
        }
        catch (ActivityNotFoundException e) {
            drawer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "Example%20Publisher")));
        }
    }
}
