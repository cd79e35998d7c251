/*
 * Listens to Google Drive media download progress and turns the downloader's state into work on
 * the view model's coroutine scope. An in-progress state launches a progress update. A completed
 * state launches the step that casts the downloaded file through the remote controller. Both
 * launches run on the main dispatcher inside the view model's scope, so clearing the view model
 * cancels any of them still pending.
 */
package app.media2;



import kotlinx.coroutines.CoroutineDispatcher;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;

import solmenia.app.tvremote.models.GoogleDriveItem;


import app.controllers.RemoteController;

import app.tvremote.viewmodels.CastFileDownloadedLambda;
import app.tvremote.viewmodels.DownloadProgressLambda;
import app.tvremote.viewmodels.GoogleDriveViewModel;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class GoogleDriveDownloadTask implements MediaHttpDownloaderProgressListener {
    /**
     * The three fields are typed Object and cast on every callback. They must hold a
     * GoogleDriveViewModel, a GoogleDriveItem and a RemoteController, or each callback fails with
     * a ClassCastException. Note the constructor takes them in the order view model, item,
     * adapter.
     */
    public final Object adapter;
    public final Object driveItem;
    public final Object viewModel;

    public GoogleDriveDownloadTask(Object viewModel, Object driveItem, Object adapter) {
        this.viewModel = viewModel;
        this.driveItem = driveItem;
        this.adapter = adapter;
    }

    @Override // com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener
    public final void progressChanged(MediaHttpDownloader downloader) {
        GoogleDriveViewModel googleDriveViewModel = (GoogleDriveViewModel) this.viewModel;
        GoogleDriveItem googleDriveItem = (GoogleDriveItem) this.driveItem;
        RemoteController remoteController = (RemoteController) this.adapter;
        // Only two states lead to work. Any other state, such as not started or initiation, is
        // ignored.
        if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(googleDriveViewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Each progress callback launches its own coroutine, passing the downloader so the
            // lambda can read its current progress.
            BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DownloadProgressLambda(googleDriveViewModel, downloader, null));
        } else if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
            // The call throws for a null view model before any launch, mirroring a Kotlin non-null
            // check.
            googleDriveViewModel.getClass();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(googleDriveViewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Casting is handed the item and controller captured at construction, not anything
            // read from the downloader.
            BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CastFileDownloadedLambda(googleDriveViewModel, googleDriveItem, remoteController, null));
        }
    }
}
