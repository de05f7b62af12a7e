package unnamed;

import android.os.AsyncTask;

import com.dradedex.dict.hanviet.TranslateActivity;

/**
 * Translates the text off the main thread, Korean to Vietnamese or back, and shows the result.
 */
public final class TranslateTask extends AsyncTask<Void, Void, String> {

	final TranslateActivity activity;
	final String text;
	final boolean fromKorean;

	public TranslateTask(final TranslateActivity activity, final String text, final boolean fromKorean) {
		this.activity = activity;
		this.text = text;
		this.fromKorean = fromKorean;
	}

	@Override
	protected final String doInBackground(Void... params) {
		return TranslationClient.translate(text, fromKorean);
	}

	@Override
	protected final void onPostExecute(String result) {
		activity.translatedText = result;
		activity.resultText.setText(result);
	}
}
