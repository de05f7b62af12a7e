package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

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
public final class HandwritingRequestTask extends AsyncTask {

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

    protected final Object doInBackground(Object[] aobj) {
        return requestHandwriting();
    }

    /**
     * Reads the shared responseJson rather than the result. If the request failed, this holds
     * "Did not work!". Parse errors are only printed.
     */
    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        try {
            obj = new JSONArray(activity.responseJson);
            // Takes element 1, then its element 0, then its element 1. Example: [s, [[id, [c0,
            // c1]]]] gives [c0, c1].
            obj = ((JSONArray) (obj)).getJSONArray(1).getJSONArray(0).getJSONArray(1);
            // Each slot has its own try. With fewer than five candidates, later slots are hidden.
            try {
                activity.firstOptionButton.setText(((JSONArray) (obj)).getString(0));
                activity.firstOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception _ex) { activity.firstOptionButton.setVisibility(View.GONE); }
            try {
                activity.secondOptionButton.setText(((JSONArray) (obj)).getString(1));
                activity.secondOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception _ex) { activity.secondOptionButton.setVisibility(View.GONE); }
            try {
                activity.thirdOptionButton.setText(((JSONArray) (obj)).getString(2));
                activity.thirdOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception _ex) { activity.thirdOptionButton.setVisibility(View.GONE); }
            try {
                activity.fourthOptionButton.setText(((JSONArray) (obj)).getString(3));
                activity.fourthOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception _ex) { activity.fourthOptionButton.setVisibility(View.GONE); }
            try {
                activity.fifthOptionButton.setText(((JSONArray) (obj)).getString(4));
                activity.fifthOptionButton.setVisibility(View.VISIBLE);
            }
            catch (Exception _ex) { activity.fifthOptionButton.setVisibility(View.GONE); }
        }
        catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    private Void requestHandwriting() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost;
        // "KR" selects the Korean recognizer; any other label selects Vietnamese.
        if (activity.bottomButton.getText().equals("KR"))
            httppost = new HttpPost("http://inputtools.google.com/request?itc=ko-t-i0-handwrit&app=translate");
        else
            httppost = new HttpPost("http://inputtools.google.com/request?itc=vi-t-i0-handwrit&app=translate");
        try {
            // Builds one stroke as [[[x...],[y...],[t...]]]. Example: x 10.0,12.5; y 3.0,4.0; t
            // 0,16 gives [[[10.0,12.5],[3.0,4.0],[0,16]]].
            StringBuilder stringbuilder1 = new StringBuilder();
            stringbuilder1.append("[[");
            stringbuilder1.append("[");
            Object obj = pointXs.iterator();
            while (((Iterator) (obj)).hasNext()) {
                Float float2 = (Float)((Iterator) (obj)).next();
                stringbuilder1.append((new StringBuilder()).append((float)float2 + ",").toString());
            }
            // Drops the trailing comma. On an empty list it removes the opening bracket instead,
            // so each list must be non-empty.
            stringbuilder1.deleteCharAt(stringbuilder1.length() - 1);
            stringbuilder1.append("],");
            stringbuilder1.append("[");
            obj = pointYs.iterator();
            while (((Iterator) (obj)).hasNext()) {
                Float float1 = (Float)((Iterator) (obj)).next();
                stringbuilder1.append((new StringBuilder()).append((float)float1 + ",").toString());
            }
            stringbuilder1.deleteCharAt(stringbuilder1.length() - 1);
            stringbuilder1.append("],");
            stringbuilder1.append("[");
            obj = pointTimes.iterator();
            while (((Iterator) (obj)).hasNext()) {
                Integer integer = (Integer)((Iterator) (obj)).next();
                stringbuilder1.append((new StringBuilder()).append(String.valueOf(integer) + ",").toString());
            }
            stringbuilder1.deleteCharAt(stringbuilder1.length() - 1);
            stringbuilder1.append("]");
            stringbuilder1.append("]]");
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("{");
            stringbuilder.append("\"options\":\"enable_pre_space\",");
            stringbuilder.append("\"requests\":[");
            stringbuilder.append("{");
            // Five results, matching the five suggestion slots.
            stringbuilder.append("\"max_num_results\":5,");
            // The canvas size recorded in onSizeChanged.
            stringbuilder.append("\"writing_guide\":{\"writing_area_width\":" + activity.viewWidth + ",\"writing_area_height\":" + activity.viewHeight + "},");
            stringbuilder.append((new StringBuilder()).append("\"ink\":").append(stringbuilder1.toString()).toString());
            stringbuilder.append("}");
            stringbuilder.append("]");
            stringbuilder.append("}");
            StringEntity stringentity = new StringEntity(stringbuilder.toString());
            httppost.setEntity(stringentity);
            httppost.setHeader("Content-type", "application/json");
            // Blocks this background thread until the response arrives.
            InputStream inputstream = httpclient.execute(httppost).getEntity().getContent();
            if (inputstream != null)
                activity.responseJson = MainActivity.readStream(inputstream);
            else
                activity.responseJson = "Did not work!";
        }
        catch (Exception exception) {
            activity.responseJson = "Did not work!";
            exception.printStackTrace();
        }
        // The result travels through activity.responseJson, not through the return value.
        return null;
    }
}
