/*
 * Searches YouTube videos and publishes the results through LiveData. search either resets state
 * for a new query or keeps it for another page, logs an analytics event, then runs the request,
 * moving to a background thread when called from the main thread. The request reads and updates
 * the page token held in the YouTubeSearcher helper. The results return to the main thread through
 * a VideoListUpdater, which merges or replaces them and clears isLoading.
 */
package app.tvremote.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.YouTubeSearcher;
import solmenia.app.tvremote.models.YTVideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import text.StringSlicer;
import app.util.ViewUtils;
import common.TaskRunnable;
import kotlin.collections.EmptyList;

public final class YouTubeSearchViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<List<YTVideoItem>> searchResults = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> isLoading = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Boolean> noResults = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    /**
     * Holds the search request; its query field holds the page token from the last response and is
     * shared between calls.
     */
    public YouTubeSearcher helper;
    /**
     * Starts as "Hello"; a new search for that query still runs while the results are empty.
     */
    public String lastQuery;

    /**
     * The context is given to the YouTubeSearcher.
     */
    public YouTubeSearchViewModel(Context context) {
        this.helper = new YouTubeSearcher(context);
        this.lastQuery = "Hello";
    }

    /**
     * With append false, this starts a new search. With append true, it fetches another page
     * of query without clearing results, and keeps query as lastQuery.
     */
    @SuppressLint({"CheckResult"})
    public final void search(String query, boolean append) {
        int size;
        if (!append) {
            // A null results value counts as 0 items.
            if (this.searchResults.getValue() != null) {
                List<YTVideoItem> results = this.searchResults.getValue();
                size = results.size();
            } else {
                size = 0;
            }
            // Example: searching "cats" again while 30 results are shown returns at once. After a
            // search that found nothing, size is 0 and the same query runs again.
            if (Objects.equals(this.lastQuery, query) && size > 0) {
                return;
            }
            this.lastQuery = query;
            // Clearing the page token makes the request fetch the first page of the new query.
            this.helper.query = null;
            // Results are cleared to an empty list rather than null, so a later append has a list
            // to copy.
            this.searchResults.setValue(EmptyList.INSTANCE);
            this.isLoading.setValue(Boolean.TRUE);
            this.noResults.setValue(Boolean.FALSE);
        } else {
            // An append keeps the stored page token and does not set isLoading, so the request
            // fetches the page after the last one received.
            this.lastQuery = query;
        }
        String eventName = StringSlicer.slice(40, 23, "zz_search_youtube_video", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        // The event is logged on every search, appends included, before the request runs.
        firebaseAnalytics.logEvent(eventName, bundle);
        final class SearchTask extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                YouTubeSearcher youTubeSearcher = YouTubeSearchViewModel.this.helper;
                String keywords = query;
                YouTube.Search.List request = youTubeSearcher.searchList;
                List result = EmptyList.INSTANCE;
                // With no request object, the result stays empty; an update is still posted and
                // isLoading is still cleared.
                if (request != null) {
                    request.setQ(keywords);
                    YouTube.Search.List tokenRequest = youTubeSearcher.searchList;
                    tokenRequest.setPageToken(youTubeSearcher.query);
                    YouTube.Search.List limitRequest = youTubeSearcher.searchList;
                    // Each page asks for at most 30 results.
                    limitRequest.setMaxResults(30L);
                    try {
                        AbstractGoogleClientRequest abstractGoogleClientRequest = youTubeSearcher.searchList;
                        // Only IOException is caught here; any other exception leaves the method
                        // before the update is posted.
                        SearchListResponse searchListResponse = (SearchListResponse) abstractGoogleClientRequest.execute();
                        // The new token is stored before parsing, so the next append continues
                        // from this response; a null token means there is no further page.
                        youTubeSearcher.query = searchListResponse.getNextPageToken();
                        List<SearchResult> items = searchListResponse.getItems();
                        List videos = new ArrayList();
                        // A null item list yields an empty page.
                        if (items != null) {
                            videos = YouTubeSearcher.SearchResultParser.toVideoItems(items.iterator());
                        }
                        result = videos;
                    } catch (IOException e) {
                        // A failed search posts an empty list.
                    }
                }
                // Posting to the main looper lets VideoListUpdater call setValue on the main
                // thread, wherever this task ran.
                Handler handler = new Handler(Looper.getMainLooper());
                boolean isAppend = append;
                YouTubeSearchViewModel youTubeSearchViewModel = YouTubeSearchViewModel.this;
                handler.post(new VideoListUpdater(isAppend, youTubeSearchViewModel, result));
                return Unit.INSTANCE;
            }

            public SearchTask() {
                super(0);
            }
        }
        SearchTask searchTask = new SearchTask();
        // Touches the helper so it is initialised before the search runs.
        Object pattern = ViewUtils.DIACRITICS_PATTERN;
        // Network calls cannot run on the main thread, so from there the task goes to a new thread
        // through TaskRunnable. From any other thread it runs inline and blocks the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new TaskRunnable(searchTask, 20)).start();
        } else {
            searchTask.invoke();
        }
    }
}
