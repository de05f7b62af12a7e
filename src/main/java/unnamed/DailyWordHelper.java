package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the dictionary: prefix search for suggestions and a random word for the lock screen.
 */
public final class DailyWordHelper {

	private static DatabaseHelper helper;

	// Creates the helper once per process.
	public static synchronized void init(final Context context) {
		if (helper == null) {
			helper = new DatabaseHelper(context.getApplicationContext());
		}
	}

	// A first lookup, so the database is copied out of the assets and opened.
	public static void init(final String word) {
		search(word);
	}

	// The entries whose word starts with the text, shortest words first.
	public static ArrayList<DictionaryEntry> search(final String text) {
		return read("SELECT word, id, meaning FROM dict WHERE substr(word, 1, length(?)) = ? ORDER BY length(word), word LIMIT 30",
				new String[] {text, text});
	}

	// A random entry.
	public static DictionaryEntry getWord() {
		return read("SELECT word, id, meaning FROM dict ORDER BY random() LIMIT 1", null).get(0);
	}

	private static ArrayList<DictionaryEntry> read(final String sql, final String[] args) {
		ArrayList<DictionaryEntry> entries = new ArrayList<DictionaryEntry>();
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				entries.add(new DictionaryEntry(cursor.getString(0), cursor.getInt(1), cursor.getString(2), 0));
			}
		} finally {
			cursor.close();
		}
		return entries;
	}
}
