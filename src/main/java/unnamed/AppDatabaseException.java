/*
 * Defines a database exception, built with or without a message, that extends SQLiteException.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

public final class AppDatabaseException extends SQLiteException {

	public AppDatabaseException() {
		super();
	}

	public AppDatabaseException(final String error) {
		super(error);
	}
	
}
