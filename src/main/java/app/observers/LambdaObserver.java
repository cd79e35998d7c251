package app.observers;

import androidx.lifecycle.w_2;

import audio.AudioFragment;
import audio.AudioItemsFragment;

import eb.l_2;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;
import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;
import solmenia.app.tvremote.ui.fragments.audio.SongsFragment;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import fb.i_2;

import java.util.ArrayList;

import media.MediaFragment;

import screens.ScreenFragment;

/**
 * One class serves many observers. index is fixed at construction and picks the case, and every
 * case passes the observed value to the same function.
 */
public final class LambdaObserver implements w_2 {
    public final int index;
    public final l_2 function;

    public LambdaObserver(int index, l_2 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void c(Object obj) {
        // Each case returns, so there is no fall-through. Between cases, only the class whose
        // static field is read differs.
        switch (this.index) {
            case 0: {
                RemoteApplication application = RemoteApplication.instance;
                l_2 function = this.function;
                i_2.f(function, "$tmp0");
                // obj is passed on exactly as received, including null.
                function.invoke(obj);
                return;
            }
            case 1: {
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                l_2 function = this.function;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                l_2 function = this.function;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                l_2 function = this.function;
                // From here on each case reads a companion field first. That value is not handed
                // to the function; only obj is.
                int marker = ScreenFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                l_2 function = this.function;
                int marker = SlidePhotoActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                l_2 function = this.function;
                int marker = SlidePhotoActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                l_2 function = this.function;
                int marker = SlidePhotoActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                l_2 function = this.function;
                int marker = UpgradePremiumActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                l_2 function = this.function;
                int marker = UpgradePremiumActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                l_2 function = this.function;
                int marker = UpgradePremiumOptionsActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                l_2 function = this.function;
                int marker = UpgradePremiumOptionsActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                l_2 function = this.function;
                int marker = UpgradePremiumSwitchActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                l_2 function = this.function;
                int marker = UpgradePremiumSwitchActivity.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 13: {
                l_2 function = this.function;
                int marker = AppsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                l_2 function = this.function;
                int marker = AppsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                l_2 function = this.function;
                int marker = AppsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                l_2 function = this.function;
                int marker = AppsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                l_2 function = this.function;
                int marker = AppsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                l_2 function = this.function;
                int marker = AudioFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                l_2 function = this.function;
                int marker = AudioItemsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                l_2 function = this.function;
                int marker = SongsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                l_2 function = this.function;
                int marker = CastsFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                l_2 function = this.function;
                int marker = MediaFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                l_2 function = this.function;
                int marker = AllMediaFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                l_2 function = this.function;
                int marker = GoogleDriveFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                l_2 function = this.function;
                int marker = GoogleDriveFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 26: {
                l_2 function = this.function;
                int marker = GoogleDriveFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 27: {
                l_2 function = this.function;
                int marker = GoogleDriveFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 28: {
                l_2 function = this.function;
                int marker = GoogleDriveFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Any index other than 0 to 28, negatives included, runs this case. A wrong index
            // therefore still calls the function instead of failing.
            default: {
                l_2 function = this.function;
                int marker = GooglePhotosFragment.companionMarker;
                i_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }
}
