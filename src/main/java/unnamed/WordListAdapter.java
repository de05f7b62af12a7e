/*
 * Shows dictionary entries in the main activity's suggestion list, filling each row's two text
 * views with an entry's word and meaning.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dradedex.dict.hanviet.MainActivity;

import java.util.ArrayList;

public final class WordListAdapter extends ArrayAdapter<DictionaryEntry>
{
  final MainActivity activity;
  
  public WordListAdapter(MainActivity activity, ArrayList<DictionaryEntry> entries)
  {
    super(activity.getApplicationContext(), 2130903095, entries);
    this.activity = activity;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is not used: each call inflates a fresh row from the same layout resource passed
    // to the superclass.
    View view = this.activity.getLayoutInflater().inflate(2130903095, null);
    try
    {
      TextView wordView = (TextView)view.findViewById(2131493062);
      TextView meaningView = (TextView)view.findViewById(2131493063);
      DictionaryEntry entry = getItem(position);
      wordView.setText(entry.word);
      meaningView.setText(entry.meaning);
      return view;
    }
    catch (Exception e) {}
    return view;
  }
}
