/*
 * Gathers an AlertDialog's title, message, positive button, its listener and icon in a Params
 * holder, then builds and shows the dialog from them in one call. setTitle is the only chained
 * setter, so the other parts must be set through the public fields before show.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Collects a dialog's parts in params, then shows them as a plain AlertDialog.
 */
public final class DialogBuilder {

	public static final class Params {
		public final Context context;
		public CharSequence title;
		public CharSequence message;
		public CharSequence positiveButtonText;
		public DialogInterface.OnClickListener positiveButtonListener;
		public int iconId;

		Params(final Context context) {
			this.context = context;
		}
	}

	public final Params params;

	public DialogBuilder(final Context context) {
		params = new Params(context);
	}

	public DialogBuilder setTitle(final CharSequence title) {
		params.title = title;
		return this;
	}

	public AlertDialog show() {
		return new AlertDialog.Builder(params.context)
				.setTitle(params.title)
				.setMessage(params.message)
				.setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
				.setIcon(params.iconId)
				.show();
	}
}
