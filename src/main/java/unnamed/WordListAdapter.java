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
  
  public WordListAdapter(MainActivity activity, ArrayList paramArrayList)
  {
    super(activity.getApplicationContext(), 2130903095, paramArrayList);
    this.activity = activity;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = this.activity.getLayoutInflater().inflate(2130903095, null);
    try
    {
      TextView localTextView1 = (TextView)localView.findViewById(2131493062);
      TextView localTextView2 = (TextView)localView.findViewById(2131493063);
      DictionaryEntry localEntry = getItem(paramInt);
      localTextView1.setText(localEntry.word);
      localTextView2.setText(localEntry.meaning);
      return localView;
    }
    catch (Exception localException) {}
    return localView;
  }
}
