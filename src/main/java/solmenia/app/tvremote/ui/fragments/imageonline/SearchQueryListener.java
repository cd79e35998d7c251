package solmenia.app.tvremote.ui.fragments.imageonline;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

	public final ImageOnlineFragment fragment;

	public SearchQueryListener(ImageOnlineFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Searches run only from this callback; a ignores every text it receives.
	 */
	@Override
	public void b(String query) {
		fragment.getViewModel().searchImages(query, false);
	}

	@Override
	public void a(String newText) {

	}
}
