/*
 * Runs paged image searches against the Google Custom Search API through Retrofit and RxJava, and
 * exposes results, loading and empty-result flags as LiveData. A new query resets the results. The
 * success callback then merges each page and chains further load-more calls until at least 25
 * results are held, never asking past the 100th result. Chained calls search lastQuery, so that
 * field carries the query across pages. Every subscription is collected in a CompositeDisposable
 * that is cleared in onCleared.
 */
package app.tvremote.viewmodels;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.NDKNativeKeyHelper;
import solmenia.app.tvremote.models.GGImageItem;
import solmenia.app.tvremote.models.GGImageList;
import solmenia.app.tvremote.network.GoogleApiService;

import app.tvremote.googlephotos.CallbackAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ImageSearchViewModel extends ViewModel {
   public final MutableLiveData<Boolean> isLoading;
   public final MutableLiveData<Boolean> isEmptyResult;
   public final MutableLiveData<List<GGImageItem>> searchResults = new MutableLiveData<>();
   /**
    * Starts as a fixed word. Every request, load-more or not, sends this field rather than the
    * query argument.
    */
   public String lastQuery;
   private final CompositeDisposable disposables = new CompositeDisposable();

   @Override
   protected void onCleared() {
      // Disposes pending requests so their callbacks do not run after the ViewModel is gone.
      disposables.clear();
      super.onCleared();
   }

   @SuppressLint("CheckResult")
   public final void searchImages(String query, final boolean loadMore) {
      int currentSize = 0;
      if (!loadMore) {
         if (this.searchResults.getValue() != null) {
            currentSize = this.searchResults.getValue().size();
         }

         // Repeating the same query while results are shown does nothing. If the last result set
         // was empty, it runs again.
         if (Intrinsics.areEqual(this.lastQuery, query) && currentSize > 0) {
            return;
         }

         this.lastQuery = query;
         // Clearing the results makes start compute as 1 below, so a new query always begins at
         // the first result.
         this.searchResults.setValue(CollectionsKt.emptyList());
         this.isLoading.setValue(true);
         this.isEmptyResult.setValue(false);
      }

      // The name has 22 characters, within Firebase's 40-character limit, so it is kept whole.
      String eventName = "zz_search_image_online".substring(0, Math.min("zz_search_image_online".length(), 40));
      Bundle bundle = new Bundle();
      RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(eventName, bundle);

      GoogleApiService service = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("googleapis.url", "https://www.googleapis.com/"))
            .build()
            .create(GoogleApiService.class);
      // start is the 1-based index of the next result: with 9 held, start = 10.
      int start = 1;
      if (this.searchResults.getValue() != null) {
         start = this.searchResults.getValue().size() + 1;
      }

      // Requests never go past the 100th result.
      int num = start - 1;
      // Pages hold 9 results, trimmed so the total never exceeds 100. For example, with 95 shown,
      // num = 95 and 5 more are requested. At 100 shown, nothing more is requested.
      int loadMoreSize = 9;
      if (9 + num >= 100) {
         loadMoreSize = 100 - num;
         if (loadMoreSize <= 0) {
            return;
         }
      }

      // The API key and search engine id both come from NDKNativeKeyHelper's singleton.
      NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.holder.getInstance();
      String apiKey = keyHelper.decryptApiKey();
      keyHelper = NDKNativeKeyHelper.holder.getInstance();
      String cx = keyHelper.getGoogleCustomSearchCX();
      final Function1<GGImageList, Unit> onSuccess = new Function1<GGImageList, Unit>() {
         @Override
         public Unit invoke(GGImageList response) {
            if (loadMore) {
               // A load-more page is appended to a copy of the current list; a fresh list is set
               // so that observers see a change.
               List<GGImageItem> merged = CollectionsKt.toMutableList((Collection<GGImageItem>) ImageSearchViewModel.this.searchResults.getValue());
               CollectionsKt.addAll(merged, response.getItems());
               ImageSearchViewModel.this.searchResults.setValue(merged);
            } else {
               // Only a first page sets isEmptyResult; load-more pages never change it.
               ImageSearchViewModel.this.searchResults.setValue(response.getItems());
               ImageSearchViewModel.this.isEmptyResult.setValue(response.getItems().isEmpty());
            }

            // Chaining: after a non-empty page, another page is requested while fewer than 25
            // results are held. For example, 9 held gives start 10, then 18 held gives start 19,
            // then 27 held stops the chain. An empty page also stops it.
            if (!response.getItems().isEmpty()) {
               ImageSearchViewModel viewModel = ImageSearchViewModel.this;
               int resultCount;
               if (viewModel.searchResults.getValue() != null) {
                  resultCount = viewModel.searchResults.getValue().size();
               } else {
                  resultCount = 0;
               }

               if (resultCount < 25) {
                  viewModel.searchImages(viewModel.lastQuery, true);
               }
            }

            // Load-more calls never set isLoading back to true, so it stays false while chained
            // pages load.
            ImageSearchViewModel.this.isLoading.setValue(false);
            return Unit.INSTANCE;
         }
      };
      CallbackAdapter successConsumer = new CallbackAdapter(15, onSuccess);
      final Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            // Any error clears loading, but only a failed first page marks the result empty.
            ImageSearchViewModel.this.isLoading.setValue(false);
            if (!loadMore) {
               ImageSearchViewModel.this.isEmptyResult.setValue(true);
            }

            error.printStackTrace();
            return Unit.INSTANCE;
         }
      };
      // Sends key, cx, lastQuery, page size, start index and the "image" search type. The network
      // work runs on the io scheduler and results are observed on the main thread, as setValue
      // requires.
      disposables.add(service.searchImages(apiKey, cx, this.lastQuery, loadMoreSize, start, "image").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(successConsumer, new CallbackAdapter(16, onError)));
   }

   public ImageSearchViewModel() {
      Boolean initial = Boolean.FALSE;
      this.isLoading = new MutableLiveData<>(initial);
      this.isEmptyResult = new MutableLiveData<>(initial);
      this.lastQuery = "Hello";
   }
}
