/*
 * Holds one click handler for several unrelated screens; a type code and a target object are given
 * at construction, and the code decides how the target is cast. Types 0 to 2 read values already
 * written into a list row's bound view model and navigate with them as a Bundle. Type 3 cancels a
 * dialog, and type 4 opens the ADB tutorial dialog. Type 5 starts the drive fragment's
 * picker/sign-in flow, and every other code starts the photos fragment's flow. A target that does
 * not match its code fails with ClassCastException on click, not at construction.
 */
package app.adapters;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

import devicelist.DeviceListDialog;
import devicelist.TutorialEnableAdbDialog;

import kotlin.Pair;

import app.tvremote.viewmodels.MediaBrowseViewModel;
import app.tvremote.viewmodels.FileInfoViewModel;
import app.tvremote.viewmodels.GoogleDriveViewModel;
import app.tvremote.viewmodels.OptionsViewModel;
import app.tvremote.viewmodels.PhotosViewModel;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must agree with the runtime class of target.
     */
    public final int type;
    /**
     * The holder, dialog or fragment the chosen branch acts on. It is typed Object so one class
     * can serve every case.
     */
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    // Reads back the three values MediaBucketAdapter bound: description holds the
                    // bucket name, title holds the bucket id, and isVisible holds whether the
                    // bucket contains images.
                    MediaBucketAdapter.MediaBucketViewHolder holder = (MediaBucketAdapter.MediaBucketViewHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    OptionsViewModel viewModel = holder.binding.viewModel;
                    // A null anywhere along the chain (unbound model, missing LiveData or unset
                    // value) ends the click quietly without navigating.
                    if (viewModel != null) {
                        LiveData nameData = viewModel.description;
                        if (nameData != null) {
                            String name = (String) nameData.getValue();
                            if (name != null) {
                                OptionsViewModel viewModel1 = holder.binding.viewModel;
                                if (viewModel1 != null) {
                                    LiveData idData = viewModel1.title;
                                    if (idData != null) {
                                        String bucketId = (String) idData.getValue();
                                        if (bucketId != null) {
                                            OptionsViewModel viewModel2 = holder.binding.viewModel;
                                            if (viewModel2 != null) {
                                                LiveData isPhotoData = viewModel2.isVisible;
                                                if (isPhotoData != null) {
                                                    Boolean isPhoto = (Boolean) isPhotoData.getValue();
                                                    if (isPhoto != null) {
                                                        boolean booleanValue = isPhoto;
                                                        Intrinsics.checkNotNullExpressionValue(view, "view");
                                                        // The name, id and image flag become the arguments
                                                        // of the all_media_fragment destination.
                                                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair<>("title", name),
                                                                new Pair<>("bucket_id", bucketId),
                                                                new Pair<>("is_photo", booleanValue));
                                                        // findNavController searches from the clicked view
                                                        // up to the nearest navigation host; it throws
                                                        // IllegalStateException if there is none.
                                                        Navigation.findNavController(view).navigate(R.id.all_media_fragment, bundle, null);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Album row: the shared model's title is the album name, and its size LiveData
                    // carries the album id as a Long.
                    AlbumAdapter.AlbumViewHolder holder = (AlbumAdapter.AlbumViewHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    MediaBrowseViewModel viewModel = holder.binding.shareModel;
                    if (viewModel != null) {
                        LiveData titleData = viewModel.title;
                        if (titleData != null) {
                            String title = (String) titleData.getValue();
                            // As in case 0, a missing model, LiveData or value makes the click do
                            // nothing.
                            if (title != null) {
                                MediaBrowseViewModel viewModel1 = holder.binding.shareModel;
                                if (viewModel1 != null) {
                                    LiveData albumIdData = viewModel1.size;
                                    if (albumIdData != null) {
                                        Number number = (Long) albumIdData.getValue();
                                        if (number != null) {
                                            long longValue = number.longValue();
                                            Intrinsics.checkNotNullExpressionValue(view, "view");
                                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair<>("title", title),
                                                    new Pair<>("album_id", longValue));
                                            // Album rows and artist rows both open songs_fragment;
                                            // the only difference is whether the bundle carries
                                            // album_id or artist_id.
                                            Navigation.findNavController(view).navigate(R.id.songs_fragment, bundle, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Artist row: fileName holds the artist name and fileSize holds the artist id,
                    // read as a Long.
                    ArtistAdapter.ArtistViewHolder holder = (ArtistAdapter.ArtistViewHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    FileInfoViewModel viewModel = holder.binding.itemModel;
                    if (viewModel != null) {
                        LiveData titleData = viewModel.fileName;
                        if (titleData != null) {
                            String title = (String) titleData.getValue();
                            if (title != null) {
                                FileInfoViewModel viewModel1 = holder.binding.itemModel;
                                if (viewModel1 != null) {
                                    LiveData artistIdData = viewModel1.fileSize;
                                    if (artistIdData != null) {
                                        Number number = (Long) artistIdData.getValue();
                                        if (number != null) {
                                            long longValue = number.longValue();
                                            Intrinsics.checkNotNullExpressionValue(view, "view");
                                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair<>("title", title),
                                                    new Pair<>("artist_id", longValue));
                                            // The artist id goes under artist_id, the key that
                                            // separates this navigation from the album one.
                                            Navigation.findNavController(view).navigate(R.id.songs_fragment, bundle, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                ((AlertDialog) this.target).cancel();
                return;
            case 4:
                {
                    Fragment fragment = (DeviceListDialog) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Using the child fragment manager ties the tutorial dialog to the device list
                    // dialog's lifecycle; the tag lets the dialog be found later by name.
                    new TutorialEnableAdbDialog().show(fragment.getChildFragmentManager(), "Tutorial_ADB_Fragment");
                    return;
                }
            case 5:
                {
                    // The fragment's picker and sign-in launchers are handed to the view model so
                    // it can start whichever flow it needs. requireActivity throws if the fragment
                    // is not attached.
                    GoogleDriveFragment fragment = (GoogleDriveFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    GoogleDriveViewModel viewModel = fragment.getViewModel();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    viewModel.start(activity, fragment.pickerLauncher, fragment.signInLauncher);
                    return;
                }
            default:
                {
                    // Any code above 5 lands here, so every such listener must be given a
                    // GooglePhotosFragment as its target.
                    GooglePhotosFragment fragment = (GooglePhotosFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    PhotosViewModel viewModel = fragment.getViewModel();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    viewModel.startSignIn(activity, fragment.pickerLauncher, fragment.signInLauncher);
                    return;
                }
        }
    }
}
