/*
 * YouTube search screen. A query submitted in a SearchView placed in the activity's action bar
 * goes to YouTubeSearchViewModel.search, and each searchResults emission replaces the
 * RecyclerView's items. Scrolling toward the end asks the view model for more results for the last
 * query. Tapping a video runs YouTubeExtractor on a watch URL built from the item id, picks one
 * stream URL and posts it to YouTubeResultRunnable on the main thread, together with the item and
 * a progress HUD. The view model is created lazily through YouTubeSearchViewModelFactory.
 */
package solmenia.app.tvremote.ui.fragments.youtube;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.kaopiz.kprogresshud.KProgressHUD;

import listeners.EndlessScrollListener;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.YTVideoItem;

import app.adapters.YoutubeVideoAdapter;
import app.binding.ItemListBinding;
import app.controllers.RemoteController;
import app.media2.YouTubeResultRunnable;
import app.tvremote.googlephotos.CallbackAdapter;
import app.tvremote.viewmodels.YouTubeSearchViewModel;
import app.tvremote.viewmodels.YouTubeSearchViewModelFactory;
import common.TaskRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * YouTube search: the query typed in the action bar's search view lists matching videos.
 */
public final class YouTubeFragment extends Fragment {
    public static int requestCode;

    /**
     * Created on the first getViewModel call. The factory takes requireContext(), which throws if
     * the fragment is not attached at that moment.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    public ItemListBinding binding;
    public YoutubeVideoAdapter videoAdapter;
    public RemoteController remoteController;
    public MenuItem searchItem;
    public MenuItem actionMenuItem;
    public EndlessScrollListener scrollListener;

    public final YouTubeSearchViewModel getViewModel() {
        return (YouTubeSearchViewModel) viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null when the host does not implement RemoteController.
        if (context instanceof RemoteController) {
            remoteController = (RemoteController) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the former host is not retained.
        remoteController = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_youtube,
                container, false, null);
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The adapter reports taps as item positions, and VideoClickHandler uses them to index
        // videoAdapter.items.
        videoAdapter = new YoutubeVideoAdapter(new VideoClickHandler());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(videoAdapter);
        scrollListener = new EndlessScrollListener(layoutManager);
        scrollListener.loadMoreListener = () -> {
            // a missing page token means the last page is shown
            if (getViewModel().helper.query != null) {
                // Repeats the last query with true as the second argument; a freshly submitted
                // query passes false.
                getViewModel().search(getViewModel().lastQuery, true);
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        // Each emission replaces the whole list; see VideoListObserver.
        getViewModel().searchResults.observe(getViewLifecycleOwner(), new CallbackAdapter(4, new VideoListObserver()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view lifecycle owner and RESUMED, so the search item appears only
        // while the view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                // Clearing first drops items already inflated into the menu, so the search item
                // stands alone while this provider is active.
                menu.clear();
                menuInflater.inflate(R.menu.menu_search, menu);
                // The SearchView is built in code and set as the item's action view, so the menu
                // resource only has to supply the item.
                SearchView searchView = new SearchView(requireContext());
                MenuItem item = menu.findItem(R.id.action_search);
                // COLLAPSE_ACTION_VIEW shows the item as an icon that expands into the search
                // field when tapped.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                item.setActionView(searchView);
                searchItem = item;
                // searchItem and actionMenuItem both refer to this one item.
                actionMenuItem = item;
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        getViewModel().search(query, false);
                        // Returning false leaves the SearchView's default submit handling in place
                        // after the search starts.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Typing alone starts no search; only a submitted query does.
                        return false;
                    }
                });
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // Runs TaskRunnable for this fragment on the main thread half a second after the view is
        // created.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 19), 500);
    }

    final class VideoListObserver extends Lambda implements Function1 {
        VideoListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            // The list is replaced, not appended, so earlier results stay visible only if the view
            // model emits the full accumulated list.
            videoAdapter.items = (List<YTVideoItem>) result;
            videoAdapter.notifyDataSetChanged();
            // The scroll listener's loading flag is cleared here, when a result list arrives.
            scrollListener.loading = false;
            return Unit.INSTANCE;
        }
    }

    /**
     * A tap looks up the video's streams and casts the MP4 one with sound (720p, else 360p).
     */
    final class VideoClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
        VideoClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Integer position) {
            // The position comes straight from the adapter and indexes the current items without a
            // range check.
            YTVideoItem item = videoAdapter.items.get(position);
            // The HUD is shown before extraction starts and is passed on to YouTubeResultRunnable
            // with the result.
            KProgressHUD progress = KProgressHUD.create(requireContext())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getString(R.string.please_wait))
                    .show();
            new YouTubeExtractor(requireContext()) {
                @Override
                protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                    Ref.ObjectRef<String> urlString = new Ref.ObjectRef<>();
                    // Key 22 is preferred, with key 18 passed to get as the fallback. With a null
                    // map or neither key present, urlString stays null, and the runnable is still
                    // posted.
                    YtFile file = ytFiles == null ? null : ytFiles.get(22, ytFiles.get(18));
                    if (file != null) {
                        urlString.element = file.getUrl();
                    }
                    // Posting to the main looper runs the follow-up on the UI thread, whichever
                    // thread delivered the extraction result.
                    new Handler(Looper.getMainLooper()).post(
                            new YouTubeResultRunnable(progress, YouTubeFragment.this, urlString, item, 1));
                }
            }.extract("https://www.youtube.com/watch?v=" + item.getId());
            return Unit.INSTANCE;
        }
    }

    final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ViewModelProvider(YouTubeFragment.this, new YouTubeSearchViewModelFactory(requireContext()))
                    .get(YouTubeSearchViewModel.class);
        }
    }
}
