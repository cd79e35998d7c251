/*
 * Shows online image search results in a three-column grid and sends queries typed in the action
 * bar to an ImageSearchViewModel. onCreateView binds the layout to the lazily created view model,
 * sets up the RecyclerView with its adapter, span lookup and endless-scroll listener, and observes
 * searchResults so that ImageListUpdater refreshes the list. onViewCreated then installs a search
 * menu whose SearchView passes submitted text to SearchQueryListener, which calls searchImages on
 * the same view model. The host is kept as a RemoteController between onAttach and onDetach.
 */
package solmenia.app.tvremote.ui.fragments.imageonline;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activities.MainActivity;

import app.adapters.GoogleImageAdapter;
import app.binding.ListBaseBinding;
import app.swipe.GridSpacingDecoration;
import remote.images.ImageClickHandler;
import remote.images.ImageListUpdater;
import remote.images.ImageLoadListener;
import remote.images.ImageSpanSizeLookup;
import listeners.EndlessScrollListener;
import app.tvremote.googlephotos.CallbackAdapter;
import app.controllers.RemoteController;
import text.StringSlicer;
import app.tvremote.viewmodels.ImageSearchViewModel;
import kotlin.LazyKt;
import common.TaskRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ImageOnlineFragment extends Fragment {

	public static final int INITIAL_PAGE = 0;
	public static int requestCode;

	/**
	 * Built on the first getValue call through ImageViewModelProvider and then reused;
	 * ViewModelProvider returns the same instance across configuration changes.
	 */
	public final Lazy viewModel = LazyKt.lazy(new ImageViewModelProvider());
	public GoogleImageAdapter imageOnlineAdapter;
	public ListBaseBinding binding;
	public EndlessScrollListener scrollListener;
	/**
	 * Holds the host only when it implements RemoteController, otherwise null, and is cleared
	 * again in onDetach.
	 */
	public RemoteController listener;
	/**
	 * Stays null until onCreateMenu runs and is replaced each time the search menu is rebuilt.
	 */
	public MenuItem searchItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = (ListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_online,
				container, false, null);
		binding.setViewModel(getViewModel());
		// With the view lifecycle as owner, LiveData bindings in the layout update only while the
		// view is active and stop when it is destroyed.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		final Context context = getContext();
		// Without a context, no adapter, layout manager or scroll listener is set up, so
		// imageOnlineAdapter and scrollListener stay null.
		if (context != null) {
			imageOnlineAdapter = new GoogleImageAdapter(new ImageClickHandler(this));
			GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
			binding.recyclerView.setLayoutManager(layoutManager);
			// Receives the same 3 that the grid uses as its span count.
			binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, 8));
			binding.recyclerView.setAdapter(imageOnlineAdapter);
			binding.recyclerView.setHasFixedSize(true);
			// GridLayoutManager asks this lookup, which holds the fragment, how many of the 3
			// spans each position fills.
			layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(this));
			scrollListener = new EndlessScrollListener(layoutManager);
			// EndlessScrollListener calls back into the fragment through this ImageLoadListener,
			// stored in its loadMoreListener field.
			scrollListener.loadMoreListener = new ImageLoadListener(this);
			binding.recyclerView.addOnScrollListener(scrollListener);
		}
		// Because the observer is bound to the view lifecycle, it is removed when the view is
		// destroyed, so recreating the view does not stack observers.
		getViewModel().searchResults
				.observe(getViewLifecycleOwner(), new CallbackAdapter(1, new ImageListUpdater(this)));
		// StringSlicer derives the event name from the literal, and it is logged with an empty
		// parameter bundle on every view creation.
		String eventName = StringSlicer.slice(40, 29, "zz_open_image_online_fragment", 0,
				"this as java.lang.String\u2026ing(startIndex, endIndex)");
		FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
		firebaseAnalytics.logEvent(eventName, new Bundle());
		return binding.getRoot();
	}

	public final ImageSearchViewModel getViewModel() {
		return (ImageSearchViewModel) viewModel.getValue();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof RemoteController) {
			listener = (RemoteController) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = requireActivity();
		// Tied to the view lifecycle at RESUMED, the menu is shown only while the fragment is
		// resumed and is removed for good when the view is destroyed.
		activity.addMenuProvider(new MenuProvider() {
			@Override
			public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
				// Clears items that earlier providers inflated, so only the search menu remains.
				menu.clear();
				menuInflater.inflate(R.menu.menu_search, menu);
				Context context = getContext();
				if (context == null) return;
				// Prefer the action bar's themed context for the search view
				ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
				Context themedContext = actionBar != null ? actionBar.getThemedContext() : null;
				SearchView searchView = new SearchView(themedContext != null ? themedContext : context);

				MenuItem searchViewItem = menu.findItem(R.id.action_search);
				// COLLAPSE_ACTION_VIEW shows the item as an icon that expands into the SearchView
				// when tapped.
				searchViewItem.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
				searchViewItem.setActionView(searchView);
				searchItem = searchViewItem;
				searchView.setOnQueryTextListener(new SearchQueryListener(ImageOnlineFragment.this));
			}

			@Override
			public void onPrepareMenu(Menu menu) {
			}

			@Override
			public void onMenuClosed(Menu menu) {
			}

			@Override
			public boolean onMenuItemSelected(MenuItem menuItem) {
				// Returning false leaves menu selections to other handlers; search input goes
				// through the action view instead.
				return false;
			}
		}, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

		// TaskRunnable runs once on the main thread 500 milliseconds after each onViewCreated,
		// with the fragment passed in.
		int delay = 500;
		new Handler(Looper.getMainLooper()).postDelayed(
				new TaskRunnable(ImageOnlineFragment.this, 18), delay);
	}

	/**
	 * Supplies LazyKt.lazy: on first use it asks a ViewModelProvider scoped to this fragment, and
	 * NewInstanceFactory creates ImageSearchViewModel through its no-argument constructor.
	 */
	final class ImageViewModelProvider extends Lambda implements Function0 {

		ImageViewModelProvider() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new ViewModelProvider(ImageOnlineFragment.this, new ViewModelProvider.NewInstanceFactory())
					.get(ImageSearchViewModel.class);
		}
	}
}
