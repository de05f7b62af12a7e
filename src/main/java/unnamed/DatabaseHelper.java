package unnamed;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * The dictionary database, copied on first use from the zipped asset databases/krvidict.mp3.zip
 * to the app's databases folder.
 */
final class DatabaseHelper extends SQLiteAssetHelper {

	static final String DATABASE_NAME = "krvidict.mp3";

	DatabaseHelper(final Context context) {
		super(context, DATABASE_NAME, null, 1);
	}
}
