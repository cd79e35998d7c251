/*
 * Forwards each submitted search query to the fragment's ImageSearchViewModel and ignores text
 * changes made before submission.
 */
package solmenia.app.tvremote.ui.fragments.imageonline;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

	public final ImageOnlineFragment fragment;

	public SearchQueryListener(ImageOnlineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		fragment.getViewModel().searchImages(query, false);
		// Returning false lets the SearchView also carry out its default submit handling.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}
}
