/*
 * Loads the installed apps or channels of whichever TV type CastManager reports and turns them
 * into one display list of section titles, favorite items, app items and an optional native ad.
 * loadApps picks the first device check that matches. Each branch either reuses a list cached in a
 * helper's static field or starts an asynchronous fetch whose callback stores the result in a
 * per-type field and calls rebuildList. rebuildList chooses its source list with different checks
 * (DeviceCallbacks plus session flags), so it reads whichever per-type field or helper list the
 * matching loadApps branch filled. State is published with LiveData.setValue, which must run on
 * the main thread; this is why the coroutine fetches use Dispatchers.getMain.
 */
package app.tvremote.viewmodels;

import android.os.Bundle;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.models.AndroidTVApp;
import solmenia.app.tvremote.models.FavoriteApp;
import solmenia.app.tvremote.models.FireTVApp;
import solmenia.app.tvremote.models.LGApp;
import solmenia.app.tvremote.models.RokuChannel;
import solmenia.app.tvremote.models.SonyApp;
import solmenia.app.tvremote.models.SsApp;
import solmenia.app.tvremote.models.GarraliaApp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.cast.CastManager;
import remote.client.ShellOutputHandler;
import control.LaunchPointsCallback;
import app.remote.control.RemoteCommands;
import app.media.PreferenceStore;
import pairing.AndroidTvController;
import app.remote.pin.GetAppListCoroutineKt;
import app.remote.pin.SonyControllerHelper;
import app.remote.SamsungRemoteController;
import roku.helper.FetchChannelsCoroutineKt;
import roku.helper.RokuRemoteHelper;
import bitmap.transcode.DeviceCallbacks;
import app.garralia.pairing.GarraliaControllerHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.activity.Utils2;

public final class AppListViewModel extends ViewModel {
   /**
    * Starts false; rebuildList sets it to true as its last step, every time it runs.
    */
   public MutableLiveData<Boolean> isLoadingVisible;
   public MutableLiveData<Boolean> isEmptyList;
   /**
    * rebuildList sets this true exactly when a native ad was inserted into appItems and false
    * otherwise, whether or not favoriteItems is empty.
    */
   public MutableLiveData<Boolean> hasFavorites;
   public MutableLiveData<Boolean> isFavoriteEnabled;
   /**
    * selectedIndex and lastPosition both start at -1 and itemInsert starts with no value; nothing
    * in this class writes them afterwards.
    */
   public MutableLiveData<Integer> selectedIndex;
   public MutableLiveData<Integer> lastPosition;
   public MutableLiveData<ItemInsert> itemInsert;
   /**
    * Per-type results stored by the loadApps callbacks and read by the matching branch of
    * rebuildList; each is replaced whole, not merged.
    */
   public List<RokuChannel> rokuChannels = new ArrayList<>();
   public List<LGApp> lgApps = new ArrayList<>();
   public List<SonyApp> sonyApps = new ArrayList<>();
   public List<GarraliaApp> garraliaApps = new ArrayList<>();
   /**
    * Raw list that rebuildList casts to ArrayList<AndroidTVApp>; it is filled from
    * AndroidTvController.knownApps.
    */
   public ArrayList androidTvApps = new ArrayList<>();
   /**
    * Rebuilt from empty by every rebuildList call. listItems holds String section titles mixed
    * with items of several model types and possibly an ad, hence the Object element type.
    */
   public final ArrayList<Object> favoriteItems = new ArrayList<>();
   public final ArrayList<Object> appItems = new ArrayList<>();
   public final ArrayList<Object> listItems = new ArrayList<>();

   /**
    * forceReload skips every cache check and fetches again, where a branch supports fetching.
    * Branches that fetch or finish synchronously return early; the others fall through to the
    * single rebuildList at the end.
    */
   public final void loadApps(boolean forceReload) {
      if (CastManager.isChromecastDevice()) {
         // Shared completion step: store the channels, publish emptiness, then rebuild. It is used
         // both for a cache hit and as the fetch callback.
         final Function1<List<RokuChannel>, Unit> onResponse = new Function1<List<RokuChannel>, Unit>() {
            @Override
            public Unit invoke(List<RokuChannel> apps) {
               AppListViewModel.this.rokuChannels = apps;
               AppListViewModel.this.isEmptyList.setValue(apps.isEmpty());
               AppListViewModel.this.rebuildList();
               return Unit.INSTANCE;
            }
         };
         // A cache hit runs the callback synchronously; an empty cache always fetches, even
         // without forceReload.
         if (!RokuRemoteHelper.channels.isEmpty() && !forceReload) {
            onResponse.invoke(RokuRemoteHelper.channels);
         } else {
            // fetchChannels runs in a fresh main-dispatcher scope and passes its result to
            // onResponse, so the setValue calls inside run on the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchChannelsCoroutineKt.fetchChannels(onResponse, continuation));
         }
         // Returns so the trailing rebuildList does not run a second time after onResponse has
         // already rebuilt, or before the fetch has delivered.
         return;
      } else if (CastManager.isRokuDevice()) {
         // Without forceReload this falls through and rebuilds from current data. With it, loading
         // is handed off and nothing is rebuilt here. With no apps known yet (first open) it loads
         // too.
         if (forceReload || ShellOutputHandler.apps.isEmpty()) {
            ShellOutputHandler.loadApps();
            return;
         }
      } else if (CastManager.isAirPlayDevice()) {
         final Function1<List<LGApp>, Unit> onResponse = new Function1<List<LGApp>, Unit>() {
            @Override
            public Unit invoke(List<LGApp> apps) {
               AppListViewModel.this.lgApps = apps;
               AppListViewModel.this.isEmptyList.setValue(apps.isEmpty());
               AppListViewModel.this.rebuildList();
               return Unit.INSTANCE;
            }
         };
         // service stays null when no device is connected or the device lacks the WebOS
         // capability; an empty list is then passed on, which sets isEmptyList to true and
         // rebuilds.
         WebOSTVService service = null;
         ConnectableDevice device = CastManager.connectedDevice;
         if (device != null) {
            service = device.getCapability(WebOSTVService.class);
         }

         List<LGApp> apps;
         if (service == null) {
            apps = CollectionsKt.emptyList();
         } else {
            if (RemoteCommands.apps.isEmpty() || forceReload) {
               // LaunchPointsCallback receives onResponse, so the store-and-rebuild step runs when
               // the launch points arrive; the return skips the immediate rebuild.
               service.getLaunchPoints(new LaunchPointsCallback(onResponse));
               return;
            }
            apps = RemoteCommands.apps;
         }

         onResponse.invoke(apps);
         return;
      } else if (CastManager.isSamsungDevice()) {
         if (forceReload) {
            // The flag passed here is always true. Without forceReload this branch falls through
            // and rebuilds from SamsungRemoteController.installedApps as it currently stands.
            SamsungRemoteController.fetchInstalledApps(forceReload);
            return;
         }
      } else if (CastManager.isLgSession) {
         final Function1<List<SonyApp>, Unit> onResponse = new Function1<List<SonyApp>, Unit>() {
            @Override
            public Unit invoke(List<SonyApp> apps) {
               AppListViewModel.this.sonyApps = apps;
               AppListViewModel.this.isEmptyList.setValue(apps.isEmpty());
               AppListViewModel.this.rebuildList();
               return Unit.INSTANCE;
            }
         };
         ConnectableDevice device = CastManager.connectedDevice;
         String ipAddress;
         if (device != null) {
            ipAddress = device.getIpAddress();
         } else {
            ipAddress = null;
         }

         // Created on first use so that store below is never null; rebuildList repeats the same
         // step.
         if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
         }

         PreferenceStore store = PreferenceStore.instance;
         String storedCookie = (String) store.sonyRegisteredIds().get(ipAddress);
         String sessionCookie = SonyControllerHelper.sessionCookie;
         List<SonyApp> apps;
         // Fetching needs all three: the device IP, the current session cookie and an id
         // registered for that IP. If any one is missing, an empty list is published instead.
         if (ipAddress != null && sessionCookie != null && storedCookie != null) {
            if (SonyControllerHelper.appList.isEmpty() || forceReload) {
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetAppListCoroutineKt.getAppListCoroutine(sessionCookie, storedCookie, onResponse, continuation));
               // Firebase Analytics limits event names to 40 characters. This name has 20
               // characters, so min(20, 40) = 20 and it is kept whole.
               String eventName = "zz_get_installed_app".substring(0, Math.min("zz_get_installed_app".length(), 40));
               Bundle bundle = new Bundle();
               // Logged only when a fetch starts, not on cache hits.
               RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent(eventName, bundle);
               return;
            }
            apps = SonyControllerHelper.appList;
         } else {
            apps = CollectionsKt.emptyList();
         }

         onResponse.invoke(apps);
         return;
      } else if (CastManager.isFireTvSession) {
         // No fetch is made here; whatever GarraliaControllerHelper.apps holds now is shown after
         // the shared rebuild.
         List<GarraliaApp> apps = GarraliaControllerHelper.apps;
         this.garraliaApps = apps;
         this.isEmptyList.setValue(apps.isEmpty());
      } else if (CastManager.isHisenseSession) {
         // Also takes no fetch: it takes AndroidTvController's current knownApps list as it is.
         ArrayList tvApps = AndroidTvController.getInstance().knownApps;
         this.androidTvApps = tvApps;
         this.isEmptyList.setValue(tvApps.isEmpty());
      } else {
         // Fallback for sessions that no check matched: it rebuilds from existing data, and any
         // exception is printed and swallowed so loading never throws to the caller.
         try {
            this.rebuildList();
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }

      // Shared tail for the Roku path without a reload, Samsung without a reload, and the Fire TV
      // and Hisense sessions.
      this.rebuildList();
   }

   /**
    * All three lists are cleared first and then refilled. listItems becomes: favorites title and
    * favorites (only if any), then the all-items title and app items, with the ad placed inside
    * appItems when allowed. With no connected device, no items are added at all.
    */
   public final void rebuildList() {
      this.favoriteItems.clear();
      this.appItems.clear();
      this.listItems.clear();
      // Default section titles; the Roku branch swaps in channel wording.
      String favoritesTitle = RemoteApplication.Companion.getInstance().getString(R.string.favorite_apps);
      String allTitle = RemoteApplication.Companion.getInstance().getString(R.string.all_apps);
      if (PreferenceStore.instance == null) {
         PreferenceStore.instance = new PreferenceStore();
      }

      PreferenceStore store = PreferenceStore.instance;
      List<FavoriteApp> favorites = store.getFavoriteApps();
      // A null favorites list is treated as having no favorites.
      if (favorites == null) {
         favorites = new ArrayList<>();
      }

      if (CastManager.connectedDevice != null) {
         // Each channel is compared with every saved favorite, and a match needs both id and name
         // to be equal (areEqual is null-safe). A channel that matches two saved favorites is
         // added to favoriteItems twice.
         if (DeviceCallbacks.isRokuDevice(CastManager.connectedDevice)) {
            String channelFavoritesTitle = RemoteApplication.Companion.getInstance().getString(R.string.favorite_channels);
            String allChannelsTitle = RemoteApplication.Companion.getInstance().getString(R.string.all_channels);
            Iterator<RokuChannel> channelIterator = this.rokuChannels.iterator();

            while (channelIterator.hasNext()) {
               RokuChannel channel = channelIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  if (Intrinsics.areEqual(channel.getId(), favorite.getId()) && Intrinsics.areEqual(channel.getName(), favorite.getName())) {
                     // Only ever sets the flag to true; no branch here resets it on items that no
                     // longer match.
                     channel.setFavorite(true);
                     this.favoriteItems.add(channel);
                  }
               }
            }

            // Every channel also goes into appItems, favorites included, so a favorite appears in
            // both sections.
            this.appItems.addAll(this.rokuChannels);
            favoritesTitle = channelFavoritesTitle;
            allTitle = allChannelsTitle;
         } else if (CastManager.connectedDevice == null ? false : DeviceCallbacks.isFireTvDevice(CastManager.connectedDevice)) {
            Iterator<FireTVApp> appIterator = ShellOutputHandler.apps.iterator();

            while (appIterator.hasNext()) {
               FireTVApp app = appIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  // A Fire TV app matches a favorite on package name against the favorite's id,
                  // plus name.
                  if (Intrinsics.areEqual(app.getPackageName(), favorite.getId()) && Intrinsics.areEqual(app.getName(), favorite.getName())) {
                     app.setFavorite(true);
                     this.favoriteItems.add(app);
                  }
               }
            }

            this.appItems.addAll(ShellOutputHandler.apps);
            this.isEmptyList.setValue(ShellOutputHandler.apps.isEmpty());
         } else if (CastManager.connectedDevice == null ? false : DeviceCallbacks.isLgDevice(CastManager.connectedDevice)) {
            Iterator<LGApp> appIterator = this.lgApps.iterator();

            while (appIterator.hasNext()) {
               LGApp app = appIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  // LG apps match on id and title.
                  if (Intrinsics.areEqual(app.getId(), favorite.getId()) && Intrinsics.areEqual(app.getTitle(), favorite.getName())) {
                     app.setFavorite(true);
                     this.favoriteItems.add(app);
                  }
               }
            }

            this.appItems.addAll(this.lgApps);
         } else if (CastManager.isLgSession) {
            Iterator<SonyApp> appIterator = this.sonyApps.iterator();

            while (appIterator.hasNext()) {
               SonyApp app = appIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  // Sony apps match on their uri against the favorite id, plus title.
                  if (Intrinsics.areEqual(app.getUri(), favorite.getId()) && Intrinsics.areEqual(app.getTitle(), favorite.getName())) {
                     app.setFavorite(true);
                     this.favoriteItems.add(app);
                  }
               }
            }

            this.appItems.addAll(this.sonyApps);
         } else if (CastManager.isFireTvSession) {
            Iterator<GarraliaApp> appIterator = this.garraliaApps.iterator();

            while (appIterator.hasNext()) {
               GarraliaApp app = appIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  // These apps match on appId and name.
                  if (Intrinsics.areEqual(app.getAppId(), favorite.getId()) && Intrinsics.areEqual(app.getName(), favorite.getName())) {
                     app.setFavorite(true);
                     this.favoriteItems.add(app);
                  }
               }
            }

            this.appItems.addAll(this.garraliaApps);
         } else if (CastManager.isHisenseSession) {
            // The cast is needed because androidTvApps is a raw list; an element of another type
            // would fail here with ClassCastException.
            Iterator<AndroidTVApp> appIterator = ((ArrayList<AndroidTVApp>) this.androidTvApps).iterator();

            while (appIterator.hasNext()) {
               AndroidTVApp app = appIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  if (Intrinsics.areEqual(app.getLink(), favorite.getId()) && Intrinsics.areEqual(app.getName(), favorite.getName())) {
                     app.setFavorite(true);
                     this.favoriteItems.add(app);
                  }
               }
            }

            this.appItems.addAll(this.androidTvApps);
         } else {
            // Reached for any connected device that no earlier check matched; it reads Samsung's
            // installed apps and matches on appId and name.
            Iterator<SsApp> appIterator = SamsungRemoteController.installedApps.iterator();

            while (appIterator.hasNext()) {
               SsApp app = appIterator.next();
               Iterator<FavoriteApp> favoriteIterator = favorites.iterator();

               while (favoriteIterator.hasNext()) {
                  FavoriteApp favorite = favoriteIterator.next();
                  if (Intrinsics.areEqual(app.getAppId(), favorite.getId()) && Intrinsics.areEqual(app.getName(), favorite.getName())) {
                     app.setFavorite(true);
                     this.favoriteItems.add(app);
                  }
               }
            }

            this.appItems.addAll(SamsungRemoteController.installedApps);
         }
      }

      // The favorites title is added only when at least one favorite matched.
      if (!this.favoriteItems.isEmpty()) {
         this.listItems.add(favoritesTitle);
         this.listItems.addAll(this.favoriteItems);
      }

      // An ad is shown only if at least one native ad is loaded, the user is not premium and
      // remote config enables native ads. Only the first ad is used.
      if (AdManager.instance.nativeAds.size() != 0 && !Utils2.isPremium(PremiumStore.Companion) && RemoteConfig2.holder.getInstance().enableNativeAds) {
         this.hasFavorites.setValue(true);
         // The native ad goes fourth in the list, or first when the list is shorter.
         if (this.appItems.size() < 3) {
            this.appItems.add(0, AdManager.instance.nativeAds.get(0));
         } else {
            this.appItems.add(3, AdManager.instance.nativeAds.get(0));
         }

         // With 0 apps the ad alone gives size 1, so listItems gets just the ad and no title. With
         // 2 apps the ad goes to index 0, size becomes 3, and the title is added.
         if (this.appItems.size() > 1) {
            this.listItems.add(allTitle);
            this.listItems.addAll(this.appItems);
         } else {
            this.listItems.addAll(this.appItems);
         }
      } else {
         this.hasFavorites.setValue(false);
         if (!this.appItems.isEmpty()) {
            this.listItems.add(allTitle);
            this.listItems.addAll(this.appItems);
         }
      }

      // Overrides the emptiness flag in two cases: when disconnected it is always true, and for
      // Samsung it reflects installedApps. Other devices keep the value set earlier.
      if (!CastManager.isConnected() || CastManager.isSamsungDevice()) {
         boolean empty;
         if (!CastManager.isConnected()) {
            empty = true;
         } else if (SamsungRemoteController.installedApps.isEmpty()) {
            empty = true;
         } else {
            empty = false;
         }

         this.isEmptyList.setValue(empty);
      }

      this.isLoadingVisible.setValue(true);
   }

   /**
    * All flags start false, and both index values start at -1.
    */
   public AppListViewModel() {
      Boolean initialFlag = Boolean.FALSE;
      this.isLoadingVisible = new MutableLiveData<>(initialFlag);
      this.isEmptyList = new MutableLiveData<>(initialFlag);
      this.hasFavorites = new MutableLiveData<>(initialFlag);
      this.isFavoriteEnabled = new MutableLiveData<>(initialFlag);
      Integer initialIndex = -1;
      this.selectedIndex = new MutableLiveData<>(initialIndex);
      this.lastPosition = new MutableLiveData<>(initialIndex);
      this.itemInsert = new MutableLiveData<>();
   }
}
