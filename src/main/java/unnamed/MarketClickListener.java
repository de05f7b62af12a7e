package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradedex.dict.hanviet.FragmentDrawer;

public final class MarketClickListener implements View.OnClickListener {

    final FragmentDrawer drawer;

    public MarketClickListener(FragmentDrawer drawer1) {
        drawer = drawer1;
    }

    /**
     * Tries the market: URI first; if no app handles it, the same search opens as a web URL.
     */
    public final void onClick(View view) {
        try {
            drawer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://search?q=pub:").append("Example%20Publisher").toString())));
        }
        catch (ActivityNotFoundException _ex) {
            drawer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("http://play.google.com/store/apps/developer?id=").append("Example%20Publisher").toString())));
        }
    }
}
