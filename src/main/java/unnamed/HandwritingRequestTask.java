/*
 * The constructor copies the ink, requestHandwriting runs off the UI thread and leaves the raw
 * reply or a failure marker in the shared activity.responseJson, and onPostExecute parses that
 * field on the UI thread. The label of the bottom button, read when the request is built, picks
 * the recognition language. Results and the failure case both travel only through that shared
 * field, so the task itself carries no data between its steps.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends the collected ink to the Input Tools handwriting endpoint and shows up to five candidates
 * in firstOptionButton to fifthOptionButton.
 */
public final class HandwritingRequestTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;
    // The ink as it was when the finger lifted; the canvas goes on adding to the activity's lists.
    final ArrayList<Float> pointXs, pointYs;
    final ArrayList<Integer> pointTimes;

    HandwritingRequestTask(MainActivity activity) {
        this.activity = activity;
        pointXs = new ArrayList<Float>(activity.pointXs);
        pointYs = new ArrayList<Float>(activity.pointYs);
        pointTimes = new ArrayList<Integer>(activity.pointTimes);
    }

    protected final Void doInBackground(Void... params) {
        // Always yields null; the outcome is passed through activity.responseJson instead of the
        // result.
        return requestHandwriting();
    }

    /**
     * Reads the shared responseJson rather than the result. If the request failed, this holds
     * "Did not work!". Parse errors are only printed.
     */
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            JSONArray response = new JSONArray(activity.responseJson);
            // Takes element 1 of the reply, then its first element, then that element's index 1 as
            // the candidate array; if any level is missing a JSONException skips all five slots
            // and the buttons keep their previous text and visibility.
            JSONArray candidates = response.getJSONArray(1).getJSONArray(0).getJSONArray(1);
            // Each slot has its own try. With fewer than five candidates, later slots are hidden.
            try {
                activity.firstOptionButton.setText(candidates.getString(0));
                activity.firstOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception e) { activity.firstOptionButton.setVisibility(View.GONE); }
            try {
                activity.secondOptionButton.setText(candidates.getString(1));
                activity.secondOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception e) { activity.secondOptionButton.setVisibility(View.GONE); }
            try {
                activity.thirdOptionButton.setText(candidates.getString(2));
                activity.thirdOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception e) { activity.thirdOptionButton.setVisibility(View.GONE); }
            try {
                activity.fourthOptionButton.setText(candidates.getString(3));
                activity.fourthOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception e) { activity.fourthOptionButton.setVisibility(View.GONE); }
            try {
                activity.fifthOptionButton.setText(candidates.getString(4));
                activity.fifthOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception e) { activity.fifthOptionButton.setVisibility(View.GONE); }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Void requestHandwriting() {
        HttpClient client = new DefaultHttpClient();
        HttpPost post;
        // Compares the label text: KR selects the Korean recognizer, any other label the
        // Vietnamese one.
        if (activity.bottomButton.getText().equals("KR"))
            post = new HttpPost("http://inputtools.google.com/request?itc=ko-t-i0-handwrit&app=translate");
        else
            post = new HttpPost("http://inputtools.google.com/request?itc=vi-t-i0-handwrit&app=translate");
        try {
            StringBuilder ink = new StringBuilder();
            ink.append("[[");
            ink.append("[");
            // Builds the ink as one stroke of three parallel arrays of xs, ys and times; for
            // example points (10,20) at 0 ms and (11,22) at 16 ms give
            // [[[10.0,11.0],[20.0,22.0],[0,16]]].
            for (Float x : pointXs) {
                ink.append(x + ",");
            }
            // Removes the comma left after the last value.
            ink.deleteCharAt(ink.length() - 1);
            ink.append("],");
            ink.append("[");
            for (Float y : pointYs) {
                ink.append(y + ",");
            }
            ink.deleteCharAt(ink.length() - 1);
            ink.append("],");
            ink.append("[");
            for (Integer time : pointTimes) {
                ink.append(time + ",");
            }
            ink.deleteCharAt(ink.length() - 1);
            ink.append("]");
            ink.append("]]");
            StringBuilder payload = new StringBuilder();
            payload.append("{");
            payload.append("\"options\":\"enable_pre_space\",");
            payload.append("\"requests\":[");
            payload.append("{");
            // Asks for at most five candidates, matching the five option buttons filled in
            // onPostExecute.
            payload.append("\"max_num_results\":5,");
            // Reports the canvas size that HandwritingCanvasView recorded in onSizeChanged, the
            // same space the x and y values were captured in.
            payload.append("\"writing_guide\":{\"writing_area_width\":" + activity.viewWidth + ",\"writing_area_height\":" + activity.viewHeight + "},");
            payload.append("\"ink\":" + ink);
            payload.append("}");
            payload.append("]");
            payload.append("}");
            post.setEntity(new StringEntity(payload.toString()));
            post.setHeader("Content-type", "application/json");
            // Blocks this background thread until the response arrives.
            InputStream stream = client.execute(post).getEntity().getContent();
            if (stream != null)
                activity.responseJson = MainActivity.readStream(stream);
            else
                activity.responseJson = "Did not work!";
        }
        catch (Exception e) {
            // The marker is not JSON, so the parse in onPostExecute throws and the option buttons
            // keep their previous state.
            activity.responseJson = "Did not work!";
            e.printStackTrace();
        }
        return null;
    }
}
