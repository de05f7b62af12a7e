/*
 * Runs a dictionary search in the background and shows the results in the main activity's
 * suggestion list. doInBackground fills the activity's resultEntries through DailyWordHelper.
 * onPostExecute then builds a new WordListAdapter over that list and attaches it, so the list
 * field carries the results from the worker thread to the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

import java.util.ArrayList;

public final class WordSearchTask extends AsyncTask<Void, Integer, Void>
{
  final MainActivity activity;
  String query = "";
  
  WordSearchTask(MainActivity activity, String query)
  {
    this.activity = activity;
    this.query = query;
  }
  
  protected final Void doInBackground(Void... params)
  {
    return loadWords();
  }
  
  // Looks the query up, retrying twice after a short pause when the lookup throws.
  private Void loadWords()
  {
    // An empty query yields an empty list, and that is the only case in which onPostExecute hides
    // the list.
    if (this.query.equals("")) {
      this.activity.resultEntries = new ArrayList<DictionaryEntry>();
    }
    else
    {
      try
      {
        // init runs before every search attempt, so each retry starts from a fresh initialisation.
        DailyWordHelper.init(this.activity.getApplicationContext());
        this.activity.resultEntries = DailyWordHelper.search(this.query);
      }
      catch (Exception firstError)
      {
        try
        {
          SystemClock.sleep(500L);
          DailyWordHelper.init(this.activity.getApplicationContext());
          this.activity.resultEntries = DailyWordHelper.search(this.query);
        }
        catch (Exception secondError)
        {
          try
          {
            SystemClock.sleep(500L);
            DailyWordHelper.init(this.activity.getApplicationContext());
            this.activity.resultEntries = DailyWordHelper.search(this.query);
          }
          catch (Exception thirdError)
          {
            SystemClock.sleep(500L);
            this.activity.resultEntries = new ArrayList<DictionaryEntry>();
            thirdError.printStackTrace();
          }
          secondError.printStackTrace();
        }
        firstError.printStackTrace();
      }
      // A query with no hits, or one that failed all three attempts, still shows one row: an entry
      // holding the query text, an empty meaning and zero values.
      if (this.activity.resultEntries.size() == 0) {
        this.activity.resultEntries.add(new DictionaryEntry(this.query, 0, "", 0));
      }
    }
    return null;
  }
  
  protected final void onPostExecute(Void result)
  {
    super.onPostExecute(result);
    try
    {
      if (this.activity.resultEntries.size() > 0) {
        this.activity.suggestionList.setVisibility(View.VISIBLE);
      } else {
        this.activity.suggestionList.setVisibility(View.GONE);
      }
      this.activity.wordAdapter = new WordListAdapter(this.activity, this.activity.resultEntries);
      this.activity.suggestionList.setAdapter(this.activity.wordAdapter);
    }
    catch (Exception e) {}
  }
}
