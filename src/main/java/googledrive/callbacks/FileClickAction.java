/*
 * Handles a tap on a row of the Drive file list, given the row position as a boxed number. Tapping
 * a folder opens it: the shown items are cleared, the folder id and name are pushed onto the view
 * model's path lists, and its contents are fetched. Tapping a file with a cast device connected
 * does one of two things. A publicly shared image is cast straight to a Chromecast; anything else
 * starts a background download through the view model. With no device connected, the host is told
 * instead. Ads follow navigation, casting and downloading.
 */
package googledrive.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.connectsdk.device.ConnectableDevice;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.Permission;
import com.google.firebase.analytics.FirebaseAnalytics;

import text.StringSlicer;


import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.models.GoogleDriveItem;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.media.MediaType;

import app.cast.CastManager;




import app.controllers.RemoteController;

import app.tvremote.viewmodels.DownloadFileLambda;
import app.tvremote.viewmodels.GoogleDriveViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public final class FileClickAction extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The argument is the adapter position. If the list is not loaded yet, or the position is
        // at or past its end, the method returns Unit and does nothing.
        int position = ((Number) obj).intValue();
        GoogleDriveFragment fragment = this.fragment;
        List<GoogleDriveItem> list = fragment.getViewModel().items.getValue();
        if (list != null && position < list.size()) {
            GoogleDriveItem item = list.get(position);
            // Folders are found by a case-sensitive substring match on the MIME type. Any type
            // containing "folder" is opened rather than cast or downloaded.
            if (StringsKt.contains(item.getMimeType(), "folder", false)) {
                GoogleDriveViewModel viewModel = fragment.getViewModel();
                String id = item.getId();
                viewModel.getClass();
                // checkNotNullParameter throws NullPointerException for a null id before any
                // view-model state is changed.
                Intrinsics.checkNotNullParameter(id, "id");
                // The old rows are cleared and the empty flag reset first, so the previous folder
                // disappears while fetchItems loads the new one. pathIds and pathNames each gain
                // one entry per folder opened, so the two stay in step.
                viewModel.items.setValue(new ArrayList<>());
                viewModel.isEmpty.setValue(Boolean.FALSE);
                viewModel.pathIds.add(id);
                viewModel.fetchItems(id);
                GoogleDriveViewModel viewModel2 = fragment.getViewModel();
                String name = item.getName();
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(name, "name");
                viewModel2.pathNames.add(name);
                RemoteController remoteController = fragment.host;
                if (remoteController != null) {
                    // The title becomes the name of the folder just opened.
                    remoteController.updateTitle(item.getName());
                }
                AdManager adManager = AdManager.instance;
                // This branch requires AdManager.instance to be set: checkNotNull throws if it is
                // null. The file branches below skip the ad instead.
                Intrinsics.checkNotNull(adManager);
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                adManager.showEveryNth(activity, null);
            } else if ((CastManager.connectedDevice != null ? 1 : 0) != 0) {
                // A null permission list skips direct casting, and the item goes to the download
                // path below.
                List<Permission> permissions = item.getPermissions();
                // Publicly shared images are cast to a Chromecast straight from their Drive link
                if (permissions != null && StringsKt.contains(item.getMimeType(), "image/", false)) {
                    ConnectableDevice connectedDevice = CastManager.connectedDevice;
                    int isChromecast;
                    if (connectedDevice != null) {
                        String connectedServiceNames = connectedDevice.getConnectedServiceNames();
                        // Service names are lowercased with the default locale and searched for
                        // "chromecast". For example, "Chromecast, DLNA" becomes "chromecast, dlna"
                        // and matches. A device with null names counts as not a Chromecast.
                        if (StringsKt.contains(connectedServiceNames != null ? connectedServiceNames.toLowerCase(java.util.Locale.getDefault()) : "", "chromecast", false)) {
                            isChromecast = 1;
                        } else {
                            isChromecast = 0;
                        }
                    } else {
                        isChromecast = 0;
                    }
                    if (isChromecast != 0) {
                        // The loop searches for a permission of type "anyone". Each non-matching
                        // entry hits continue, which resets anyoneFound to 0. If the entries run
                        // out, anyoneFound stays 0, the loop breaks, and the image is downloaded
                        // like any other file.
                        Iterator<Permission> it = permissions.iterator();
                        while (true) {
                            int anyoneFound = 0;
                            if (it.hasNext()) {
                                if (!Intrinsics.areEqual(it.next().getType(), "anyone")) {
                                    continue;
                                }
                                anyoneFound = 1;
                            }

                            if (anyoneFound != 0) {
                                // The cast URL is built from the item id alone. Locale.US keeps
                                // the formatting independent of the device locale.
                                String url = String.format(Locale.US, "https://drive.google.com/uc?id=%s", Arrays.copyOf(new Object[]{item.getId()}, 1));
                                Intrinsics.checkNotNullExpressionValue(url, "format(locale, format, *args)");
                                // Casting by URL skips the download entirely, so this path returns
                                // below and never reaches the download code.
                                CastManager.castMedia(new MediaItem(item.getName(), url, item.getThumbnailLink(), MediaType.IMAGE));
                                AdManager adManager = AdManager.instance;
                                if (adManager != null) {
                                    FragmentActivity activity = fragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    adManager.showInterstitial(activity, false, null);
                                }
                                String eventName = StringSlicer.slice(40, 22, "zz_cast_photo_gg_drive", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                Bundle bundle = new Bundle();
                                RemoteApplication application = RemoteApplication.instance;
                                // If firebaseAnalytics was never initialized, this throws
                                // UninitializedPropertyAccessException after the cast has already
                                // started.
                                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                                if (firebaseAnalytics == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                    throw null;
                                }
                                firebaseAnalytics.logEvent(eventName, bundle);
                                return Unit.INSTANCE;
                            }
                            break;
                        }
                    }
                }
                // The download path. It is reached by non-images, images without a permission
                // list, non-Chromecast devices, and images not shared with anyone.
                GoogleDriveViewModel viewModel = fragment.getViewModel();
                RemoteController remoteController = fragment.host;
                viewModel.getClass();
                Drive drive = viewModel.drive;
                // Without a Drive client nothing is launched and isRefreshing is left unchanged,
                // but the interstitial below is still shown.
                if (drive != null) {
                    // isRefreshing is set before launching so observers see the busy state at
                    // once. The Job is stored in pendingJob. Running in viewModelScope on
                    // Dispatchers.IO keeps network work off the main thread and cancels it when
                    // the view model is cleared.
                    viewModel.isRefreshing.setValue(Boolean.TRUE);
                    viewModel.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadFileLambda(item, viewModel, remoteController, drive, null));
                }
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    adManager.showInterstitial(activity, false, null);
                }
            } else {
                RemoteController remoteController = fragment.host;
                if (remoteController != null) {
                    remoteController.onDeviceNotConnected();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FileClickAction(GoogleDriveFragment fragment) {
        // Lambda's constructor takes the arity, which is 1 for this Function1.
        super(1);
        this.fragment = fragment;
    }
}
