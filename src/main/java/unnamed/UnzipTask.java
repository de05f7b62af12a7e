/*
 * Runs DailyWordHelper's two init calls in the background while a download screen shows progress:
 * onPreExecute resets the bar, a separate thread feeds timed values through reportProgress, and on
 * success onPostExecute fills the bar, closes the screen and opens MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.dradedex.dict.hanviet.DownloadActivity;
import com.dradedex.dict.hanviet.MainActivity;

public final class UnzipTask extends AsyncTask<Void, String, String> {
    final DownloadActivity activity;

    public UnzipTask(DownloadActivity activity) {
        this.activity = activity;
    }

    protected final String doInBackground(Void... params) {
        return unzip();
    }

    protected final void onPostExecute(String result) {
        // Any result other than OK, which unzip returns as error, leaves the screen as it is with
        // no message.
        if (result.equals("OK")) {
            activity.progressBar.setProgress(100);
            activity.statusText.setText("Hoàn giải nén");
            activity.finish();
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
        }
    }

    protected final void onProgressUpdate(String... values) {
        // values[0] must be a decimal integer string; for example 42 sets the bar to 42 and shows
        // 42 %.
        activity.progressBar.setProgress(Integer.parseInt(values[0]));
        activity.statusText.setText(Integer.parseInt(values[0]) + " %");
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setProgress(0);
        activity.statusText.setText("Chuẩn bị giải nén ...");
    }

    // Lets the progress thread publish through this task, since publishProgress is protected.
    final void reportProgress(String[] values) {
        publishProgress(values);
    }

    private String unzip() {
        String result = "OK";
        try {
            // The progress thread runs on its own, not tied to the init calls below.
            new Thread(new ProgressRunnable(this)).start();
            DailyWordHelper.init(activity.getApplicationContext());
            DailyWordHelper.init("a");
        }
        catch (Exception exception) {
            Log.e("Error: ", String.valueOf(exception.getMessage()));
            result = "error";
            return result;
        }
        return result;
    }

}
