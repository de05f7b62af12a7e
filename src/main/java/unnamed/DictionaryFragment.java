/*
 * Builds one tab's view from the source and query stored in its arguments. For "Offline" it shows
 * scrolling text with the exact dictionary match or a not-found message; any other source gets a
 * WebView that loads that source's URL template, filled in with the encoded query. An empty or
 * missing query leaves the text blank and loads no page.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradedex.dict.hanviet.R;

/**
 * One source tab: the Offline tab shows the query's meaning from the app's database, the others
 * load that site's dictionary page for the query.
 */
public final class DictionaryFragment extends Fragment {

	/**
	 * The arguments go in a Bundle so the framework can restore them when it recreates the
	 * fragment.
	 */
	public static DictionaryFragment newInstance(final String source, final String query) {
		DictionaryFragment fragment = new DictionaryFragment();
		Bundle args = new Bundle();
		args.putString("source", source);
		args.putString("query", query);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String source = getArguments().getString("source");
		String query = getArguments().getString("query");
		if ("Offline".equals(source)) {
			TextView meaningView = new TextView(getActivity());
			// 12 dp converted to pixels and truncated: at density 1.5 this gives 18.
			int padding = (int) (12 * getResources().getDisplayMetrics().density);
			meaningView.setPadding(padding, padding, padding, padding);
			if (query != null && query.length() > 0) {
				meaningView.setText(getString(R.string.not_found));
				DailyWordHelper.init(getActivity().getApplicationContext());
				// search returns up to 30 prefix matches, so only an entry whose word equals the
				// query replaces the not-found text; a query of 학 would skip 학교.
				for (DictionaryEntry entry : DailyWordHelper.search(query)) {
					if (entry.word.equals(query)) {
						meaningView.setText(Html.fromHtml("<b>" + entry.word + "</b><br/>" + entry.meaning));
						break;
					}
				}
			}
			ScrollView scroll = new ScrollView(getActivity());
			scroll.addView(meaningView);
			return scroll;
		}
		WebView webView = new WebView(getActivity());
		webView.setWebViewClient(new WebViewClient());
		if (query != null && query.length() > 0) {
			webView.loadUrl(getString(urlOf(source), Uri.encode(query)));
		}
		return webView;
	}

	private static int urlOf(final String source) {
		switch (source) {
			case "Naver":
				return R.string.url_naver;
			case "Daum":
				return R.string.url_daum;
			case "Google":
				return R.string.url_google;
			// Any source name not listed, including a null-free unknown one, falls back to the
			// Glosbe template.
			default:
				return R.string.url_glosbe;
		}
	}
}
