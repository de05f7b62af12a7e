/*
 * Click handler that opens the handwriting panel only when some network reports a connected state,
 * and otherwise shows a long toast asking the user to turn on internet access.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dradedex.dict.hanviet.MainActivity;

public final class NetworkCheckClickListener implements View.OnClickListener {

    final MainActivity activity;

    public NetworkCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or null network array leaves this false, so the toast is shown.
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks != null) {
                // Stops at the first CONNECTED entry; for example, with mobile disconnected and
                // Wi-Fi connected, the second entry sets connected and ends the loop.
                for (int i = 0; i < networks.length; i++) {
                    if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        // When online, hides the keyboard, shows the handwriting panel and makes
        // the search field unfocusable so taps do not reopen the keyboard. HidePanelClickListener
        // undoes this.
        if (connected) {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.searchInput.setFocusable(false);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Bạn phải bật kết nối internet", Toast.LENGTH_LONG).show();
        }
    }
}
