/*
 * Dispatches, by an integer kind fixed at construction, to one of many short tasks on a stored
 * target object. The tasks include menu invalidation, activity recreation, revealing or hiding
 * views, ad loading, switching activities, media polling and folder loading. The constructor
 * stores target and kind, and run switches on kind and casts target to the type that branch
 * expects, so the two must agree. Kinds 0 through 22, except 6, have their own branch. Every other
 * value falls to the default, which loads the root folder of a GoogleDriveViewModel.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.cast.CastManager;

import com.connectsdk.service.capability.MediaControl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.common.io.CharSource;
import com.google.firebase.installations.FirebaseInstallations;
import com.journeyapps.barcodescanner.a_2$c;

import compat.RecreateHelper;
import compat.SetTokenTask;
import compat.UnregisterCallbacksTask;

import controller.ControllerHost;
import controller.ControllerHost.ControllerCallback;

import databinding.ActivityUpgradePremiumBinding;
import databinding.ActivityUpgradePremiumOptionsBinding;
import databinding.ActivityUpgradePremiumSwitchBinding;
import databinding.FragmentCastsBinding;

import adapters.FileListAdapter;

import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.ui.activities.LaunchAdsActivity;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;
import solmenia.app.tvremote.ui.fragments.youtube.YouTubeFragment;

import functions.Function0;

import internal.Intrinsics;

import java.io.BufferedReader;
import java.lang.reflect.Method;

import tracker.ItemTracker;

import app.tvremote.viewmodels.GoogleDriveViewModel;
import app.tvremote.viewmodels.MediaPlayerViewModel;
import app.tvremote.viewmodels.SlidePhotoViewModel;

public final class TaskRunnable implements Runnable {
  /**
   * Branch selector for run, fixed at construction.
   */
  public final int kind;
  
  /**
   * Object the chosen branch works on; it is cast inside run to the type that branch needs.
   */
  public final Object target;
  
  @Override
  public final void run() {
    int type = this.kind;
    // Stays true unless the reflective path below gives up, and only a false value triggers the
    // plain recreate at the end of case 3, so on API 28 and above recreate runs exactly once.
    boolean recreated = true;
    switch (type) {
      case 0:
        ((ComponentActivity) this.target).invalidateMenu();
        return;
      case 1:
        h_2.a((h_2) this.target);
        return;
      case 2:
        ((Toolbar) this.target).invalidateMenu();
        return;
      case 3: {
        // Recreates the activity; on API 26/27 it is relaunched through the activity thread.
        Activity activity = (Activity) this.target;
        // A finishing activity is left alone, and none of the recreate paths run.
        if (!activity.isFinishing()) {
          int sdk = Build.VERSION.SDK_INT;
          if (sdk >= 28) {
            activity.recreate();
          } else {
            // The reflective path needs two things: on API 26/27 a relaunch method must have been
            // found, and below API 28 one of the two perform-stop methods must exist. Example: API
            // 27 with relaunchMethod null fails the first test and goes to the plain recreate. API
            // 25 with performStopMethod set passes and takes the reflective branch, which then
            // calls recreate itself.
            if (((sdk != 26 && sdk != 27) || RecreateHelper.relaunchMethod != null)
                && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
              try {
                // Reads the activity's token and activity thread through reflective fields; if
                // either is null, recreated becomes false and the plain recreate runs instead.
                Object token = RecreateHelper.tokenField.get(activity);
                if (token != null) {
                  Object activityThread = RecreateHelper.threadField.get(activity);
                  if (activityThread != null) {
                    Application application = activity.getApplication();
                    // The callbacks are registered before the relaunch, so lifecycle events raised
                    // by it reach them.
                    RecreateHelper.RecreateCallbacks callbacks = new RecreateHelper.RecreateCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(callbacks);
                    Handler handler = RecreateHelper.mainHandler;
                    // SetTokenTask is posted to the main handler, so it runs after this method
                    // returns, not immediately.
                    handler.post(new SetTokenTask(callbacks, token));
                    boolean legacyRelaunch = sdk == 26 || sdk == 27;
                    try {
                      if (legacyRelaunch) {
                        Method relaunch = RecreateHelper.relaunchMethod;
                        // The relaunch method gets nine arguments: the token first, then null,
                        // zero and false values for the rest.
                        Object[] args = new Object[9];
                        args[0] = token;
                        args[1] = null;
                        args[2] = null;
                        args[3] = 0;
                        Boolean no = Boolean.FALSE;
                        args[4] = no;
                        args[5] = null;
                        args[6] = null;
                        args[7] = no;
                        args[8] = no;
                        relaunch.invoke(activityThread, args);
                      } else {
                        // Below API 26, with a perform-stop method present, the reflective setup
                        // still ends in the framework recreate.
                        activity.recreate();
                      }
                    } catch (Throwable error) {
                      // If the relaunch or recreate throws, unregistering is still posted and the
                      // error is rethrown; the outer catch then sets recreated to false, so
                      // recreate runs once more below.
                      RecreateHelper.mainHandler.post(new UnregisterCallbacksTask(application, callbacks));
                      throw error;
                    }
                    // Unregistering is posted rather than done now, so it is queued behind
                    // SetTokenTask on the same main handler.
                    handler.post(new UnregisterCallbacksTask(application, callbacks));
                  } else {
                    recreated = false;
                  }
                } else {
                  recreated = false;
                }
              } catch (Throwable error) {
                recreated = false;
              }
            } else {
              recreated = false;
            }
          }
          if (!recreated) {
            activity.recreate();
          }
        }
        return;
      }
      case 4:
        ((ItemTracker.Entry) this.target).index = -1;
        return;
      case 5:
        WorkInitializer.b((WorkInitializer) this.target);
        return;
      case 7:
        CharSource.a((BufferedReader) this.target);
        return;
      case 8:
        FirebaseInstallations.b((FirebaseInstallations) this.target);
        return;
      case 9:
        com.journeyapps.barcodescanner.a_2.a(((a_2$c) this.target).this$0);
        return;
      case 10: {
        // Clears scheduled before update runs, so update and anything it calls see the flag as
        // false.
        ControllerHost host = ((ControllerCallback) this.target).this$0;
        host.scheduled = false;
        host.update();
        return;
      }
      case 11: {
        AdManager manager = (AdManager) this.target;
        // checkNotNullParameter throws if the target is null, before any field is read; the same
        // check opens each later branch.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // An ad is only requested when none is held, so repeated runs start no new load while
        // loadedAd is set.
        if (manager.loadedAd == null) {
          manager.loadAd();
        }
        return;
      }
      case 12: {
        LaunchAdsActivity activity = (LaunchAdsActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starts MainActivity and then finishes this activity, so pressing back does not return to
        // it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return;
      }
      case 13: {
        UpgradePremiumActivity activity = (UpgradePremiumActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityUpgradePremiumBinding binding = activity.binding;
        // A binding that was never assigned makes throwUninitializedPropertyAccessException throw,
        // so the following throw null is never reached.
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Visibility 0 is View.VISIBLE, so this reveals the close button.
        binding.closeButton.setVisibility(0);
        return;
      }
      case 14: {
        UpgradePremiumOptionsActivity activity = (UpgradePremiumOptionsActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityUpgradePremiumOptionsBinding binding = activity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Same reveal as kind 13, using the options screen's binding.
        binding.closeButton.setVisibility(0);
        return;
      }
      case 15: {
        UpgradePremiumSwitchActivity activity = (UpgradePremiumSwitchActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityUpgradePremiumSwitchBinding binding = activity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Same reveal as kind 13, using the switch screen's binding.
        binding.closeButton.setVisibility(0);
        return;
      }
      case 16: {
        CastsFragment fragment = (CastsFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only for premium users is the ad view hidden; for others it keeps its current
        // visibility. isPremium throws if the store instance is null.
        if (Utils2.isPremium(PremiumStore.companion)) {
          FragmentCastsBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // 8 is View.GONE, so the hidden ad view also takes no layout space.
          binding.adView.setVisibility(8);
        }
        return;
      }
      case 17: {
        GoogleDriveFragment fragment = (GoogleDriveFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FileListAdapter adapter = fragment.adapter;
        // With no adapter, nothing is submitted and the view model's items are not read.
        if (adapter != null) {
          adapter.submitItems(fragment.getViewModel().getItems());
        }
        return;
      }
      case 18: {
        ImageOnlineFragment fragment = (ImageOnlineFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MenuItem searchItem = fragment.searchItem;
        // Expands the search action view only if the menu item has been stored.
        if (searchItem != null) {
          searchItem.expandActionView();
        }
        return;
      }
      case 19: {
        YouTubeFragment fragment = (YouTubeFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MenuItem searchItem = fragment.searchItem;
        // Same guarded expansion as kind 18, for this fragment's search item.
        if (searchItem != null) {
          searchItem.expandActionView();
        }
        return;
      }
      case 20: {
        Function0 callback = (Function0) this.target;
        // The target is the callback itself, invoked on whatever thread runs this task.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
        return;
      }
      case 21: {
        SlidePhotoViewModel viewModel = (SlidePhotoViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The value from isPlaying.d() must be non-null or checkNotNull throws; playNext.k(TRUE)
        // is only called while that value is true.
        Object playing = viewModel.isPlaying.d();
        Intrinsics.checkNotNull(playing);
        if ((Boolean) playing) {
          viewModel.playNext.k(Boolean.TRUE);
        }
        return;
      }
      case 22: {
        MediaPlayerViewModel viewModel = (MediaPlayerViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // mediaControl is a static field that is read again before each use, each read with its
        // own null check; with no control, every request below is skipped.
        MediaControl control = CastManager.mediaControl;
        if (control != null) {
          control.getPosition(viewModel.positionListener);
        }
        // Duration is only requested while the stored duration is negative; once it is zero or
        // more, later runs skip the request.
        if (viewModel.duration < 0L) {
          MediaControl durationControl = CastManager.mediaControl;
          if (durationControl != null) {
            durationControl.getDuration(viewModel.durationListener);
          }
        }
        MediaControl stateControl = CastManager.mediaControl;
        // The subscribed flag keeps the play-state subscription to one per view model, made on the
        // first run that finds a control.
        if (stateControl != null && !viewModel.subscribed) {
          stateControl.subscribePlayState(viewModel.playStateListener);
          viewModel.subscribed = true;
        }
        // schedulePoll is called only while polling is true; once polling is false, no further
        // poll is scheduled from here.
        if (viewModel.polling) {
          viewModel.schedulePoll();
        }
        return;
      }
      default: {
        // Kind 6 and any value outside the explicit cases land here, so the target must be a
        // GoogleDriveViewModel or the cast throws ClassCastException.
        GoogleDriveViewModel viewModel = (GoogleDriveViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadFolder("root");
        return;
      }
    }
  }

  /**
   * kind selects the branch in run, and target must have the type that branch casts to; neither is
   * checked here.
   */
  public TaskRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
