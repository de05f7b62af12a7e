package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dradedex.dict.hanviet.MainActivity;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    public SuggestionItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Any failure, such as an item that is not a DictionaryEntry, is ignored and no search runs.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            DictionaryEntry item = (DictionaryEntry) activity.suggestionList.getAdapter().getItem(position);
            activity.search(item.word);
        }
        catch (Exception e) { }
    }
}
