/*
 * Toggles the favorite flag of the app or channel at a position in the view model's combined
 * listItems. It keeps favoriteItems, appItems and listItems in step, and saves the stored
 * favorites as JSON under "favorite_apps". In listItems, a favorites header comes first, then the
 * favorites, then an apps header and the apps. Adding a favorite from the apps section can be
 * refused when the remote config sets forceUpgrade and the user is not premium; in that case the
 * fragment's RemoteController is told an upgrade is required. Changes are reported through the
 * view model's selectedIndex, itemInsert and lastPosition live data. After any toggle that is not
 * refused, AdManager is asked to show its every-Nth ad.
 */
package app.apps.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;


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
import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import java.util.ArrayList;
import java.util.List;

import app.media.PreferenceStore;

import app.controllers.RemoteController;



import app.tvremote.viewmodels.ItemInsert;
import app.tvremote.viewmodels.AppListViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.activity.Utils2;

public final class FavoriteToggler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public FavoriteToggler(AppsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        String name;
        String str;
        boolean z2;
        List mutableList;
        // The argument is read as any boxed Number; a null argument would throw here.
        int intValue = ((Number) obj).intValue();
        AppsFragment appsFragment = this.fragment;
        AppListViewModel viewModel = appsFragment.getViewModel();
        boolean z3 = true;
        // The current favorite state is read here only to decide whether the gate below applies.
        // An out-of-range position, or an item of an unlisted type, counts as not favorite.
        if (intValue >= 0 && intValue < viewModel.listItems.size()) {
            Object obj3 = viewModel.listItems.get(intValue);
            Intrinsics.checkNotNullExpressionValue(obj3, "dataItems[position]");
            if (obj3 instanceof SsApp) {
                z = ((SsApp) obj3).isFavorite();
            } else if (obj3 instanceof RokuChannel) {
                z = ((RokuChannel) obj3).isFavorite();
            } else if (obj3 instanceof LGApp) {
                z = ((LGApp) obj3).isFavorite();
            } else if (obj3 instanceof FireTVApp) {
                z = ((FireTVApp) obj3).isFavorite();
            } else if (obj3 instanceof SonyApp) {
                z = ((SonyApp) obj3).isFavorite();
            } else if (obj3 instanceof GarraliaApp) {
                z = ((GarraliaApp) obj3).isFavorite();
            } else if (obj3 instanceof AndroidTVApp) {
                z = ((AndroidTVApp) obj3).isFavorite();
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        // Adding one more favorite from the apps section, once two or more exist, can be blocked
        if (viewModel.favoriteItems.size() > 1 && intValue > viewModel.favoriteItems.size() + 1 && !z) {
            RemoteConfig2 remoteConfigInstance3 = RemoteConfig2.holder.getInstance();
            // This throws if the remote config holder has no instance yet.
            Intrinsics.checkNotNull(remoteConfigInstance3);
            // The toggle is refused only when both conditions hold: forceUpgrade is set and the
            // user is not premium.
            if (remoteConfigInstance3.forceUpgrade && !Utils2.isPremium(PremiumStore.Companion)) {
                z3 = false;
            }
        }
        if (z3) {
            AppListViewModel viewModel2 = appsFragment.getViewModel();
            // This header text is used only if a favorites header has to be inserted; a Roku
            // channel switches it to favorite_channels below.
            String string = RemoteApplication.Companion.getInstance().getString(R.string.favorite_apps);
            Intrinsics.checkNotNullExpressionValue(string, "RemoteApplication.instan…g(R.string.favorite_apps)");
            // The bound is checked again here. An out-of-range position changes no list and no
            // stored data, but still reaches the ad step.
            if (intValue >= 0 && intValue < viewModel2.listItems.size()) {
                Object obj4 = viewModel2.listItems.get(intValue);
                Intrinsics.checkNotNullExpressionValue(obj4, "dataItems[position]");
                // The value in str is the key used to match stored and listed favorites. Each type
                // supplies its own field for it (app id, id, package name, URI or link), and name
                // is taken from the name or title field.
                str = "";
                // z2 holds the favorite state before the toggle
                if (obj4 instanceof SsApp) {
                    SsApp ssApp2 = (SsApp) obj4;
                    str = ssApp2.getAppId();
                    name = ssApp2.getName();
                    boolean z4 = ssApp2.isFavorite();
                    ssApp2.setFavorite(!z4);
                    z2 = z4;
                } else if (obj4 instanceof RokuChannel) {
                    RokuChannel rokuChannel = (RokuChannel) obj4;
                    str = rokuChannel.getId();
                    name = rokuChannel.getName();
                    boolean z5 = rokuChannel.isFavorite();
                    rokuChannel.setFavorite(!z5);
                    string = RemoteApplication.Companion.getInstance().getString(R.string.favorite_channels);
                    Intrinsics.checkNotNullExpressionValue(string, "RemoteApplication.instan…string.favorite_channels)");
                    z2 = z5;
                } else if (obj4 instanceof LGApp) {
                    LGApp lGApp2 = (LGApp) obj4;
                    str = lGApp2.getId();
                    name = lGApp2.getTitle();
                    boolean z6 = lGApp2.isFavorite();
                    lGApp2.setFavorite(!z6);
                    z2 = z6;
                } else if (obj4 instanceof FireTVApp) {
                    FireTVApp fireTVApp2 = (FireTVApp) obj4;
                    str = fireTVApp2.getPackageName();
                    name = fireTVApp2.getName();
                    boolean z7 = fireTVApp2.isFavorite();
                    fireTVApp2.setFavorite(!z7);
                    z2 = z7;
                } else if (obj4 instanceof SonyApp) {
                    SonyApp sonyApp2 = (SonyApp) obj4;
                    str = sonyApp2.getUri();
                    name = sonyApp2.getTitle();
                    boolean z8 = sonyApp2.isFavorite();
                    sonyApp2.setFavorite(!z8);
                    z2 = z8;
                } else if (obj4 instanceof GarraliaApp) {
                    GarraliaApp garraliaApp2 = (GarraliaApp) obj4;
                    str = garraliaApp2.getAppId();
                    name = garraliaApp2.getName();
                    boolean z9 = garraliaApp2.isFavorite();
                    garraliaApp2.setFavorite(!z9);
                    z2 = z9;
                } else if (obj4 instanceof AndroidTVApp) {
                    AndroidTVApp androidTVApp2 = (AndroidTVApp) obj4;
                    str = androidTVApp2.getLink();
                    name = androidTVApp2.getName();
                    boolean z10 = androidTVApp2.isFavorite();
                    androidTVApp2.setFavorite(!z10);
                    z2 = z10;
                } else {
                    name = "";
                    z2 = false;
                }
                // The toggled position is selected first; the removal path from the favorites
                // section overwrites it below.
                viewModel2.selectedIndex.setValue(Integer.valueOf(intValue));
                // PreferenceStore is a shared instance that is created on first use.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                }
                PreferenceStore preferenceStore = PreferenceStore.instance;
                Intrinsics.checkNotNull(preferenceStore);
                List<FavoriteApp> favoriteApps = preferenceStore.getFavoriteApps();
                // When nothing is stored yet, the toggle starts from a new empty list.
                if (favoriteApps != null) {
                    mutableList = CollectionsKt.toMutableList(favoriteApps);
                } else {
                    mutableList = new ArrayList();
                }
                if (z2) {
                    // The loop walks backwards, so removing an entry never shifts an index still
                    // to be visited. Every entry matching both id and name is removed: [A, B, A]
                    // with A matching becomes [B].
                    int size = mutableList.size() - 1;
                    if (size >= 0) {
                        while (true) {
                            int i = size - 1;
                            if (Intrinsics.areEqual(((FavoriteApp) mutableList.get(size)).getId(), str) && Intrinsics.areEqual(((FavoriteApp) mutableList.get(size)).getName(), name)) {
                                mutableList.remove(size);
                            }
                            if (i < 0) {
                                break;
                            } else {
                                size = i;
                            }
                        }
                    }
                    // This finds the index i2 of the toggled item in favoriteItems, comparing the
                    // same per-type id and name fields used above.
                    int size2 = viewModel2.favoriteItems.size();
                    int i2 = 0;
                    while (true) {
                        if (i2 < size2) {
                            Object obj5 = viewModel2.favoriteItems.get(i2);
                            Intrinsics.checkNotNullExpressionValue(obj5, "favoriteItems[index]");
                            if (obj5 instanceof SsApp) {
                                SsApp ssApp3 = (SsApp) obj5;
                                if (Intrinsics.areEqual(ssApp3.getAppId(), str) && Intrinsics.areEqual(ssApp3.getName(), name)) {
                                    break;
                                }
                            } else if (obj5 instanceof RokuChannel) {
                                RokuChannel rokuChannel2 = (RokuChannel) obj5;
                                if (Intrinsics.areEqual(rokuChannel2.getId(), str) && Intrinsics.areEqual(rokuChannel2.getName(), name)) {
                                    break;
                                }
                            } else if (obj5 instanceof LGApp) {
                                LGApp lGApp3 = (LGApp) obj5;
                                if (Intrinsics.areEqual(lGApp3.getId(), str) && Intrinsics.areEqual(lGApp3.getTitle(), name)) {
                                    break;
                                }
                            } else if (obj5 instanceof FireTVApp) {
                                FireTVApp fireTVApp3 = (FireTVApp) obj5;
                                if (Intrinsics.areEqual(fireTVApp3.getPackageName(), str) && Intrinsics.areEqual(fireTVApp3.getName(), name)) {
                                    break;
                                }
                            } else if (obj5 instanceof SonyApp) {
                                SonyApp sonyApp3 = (SonyApp) obj5;
                                if (Intrinsics.areEqual(sonyApp3.getUri(), str) && Intrinsics.areEqual(sonyApp3.getTitle(), name)) {
                                    break;
                                }
                            } else if (obj5 instanceof GarraliaApp) {
                                GarraliaApp garraliaApp3 = (GarraliaApp) obj5;
                                if (Intrinsics.areEqual(garraliaApp3.getAppId(), str) && Intrinsics.areEqual(garraliaApp3.getName(), name)) {
                                    break;
                                }
                            } else if (obj5 instanceof AndroidTVApp) {
                                AndroidTVApp androidTVApp3 = (AndroidTVApp) obj5;
                                if (Intrinsics.areEqual(androidTVApp3.getLink(), str) && Intrinsics.areEqual(androidTVApp3.getName(), name)) {
                                    break;
                                }
                            }
                            i2++;
                        } else {
                            // When no favorite matches, i2 falls back to 0.
                            i2 = 0;
                            break;
                        }
                    }
                    // Toggled from the favorites section: also clear the flag on the same app in the apps section
                    if (intValue <= viewModel2.favoriteItems.size()) {
                        // The loop clears the flag on the first entry in appItems with the same id
                        // and name, and keeps its index in i3. If nothing matches, i3 falls back
                        // to 0.
                        int size3 = viewModel2.appItems.size();
                        int i3 = 0;
                        while (true) {
                            if (i3 < size3) {
                                Object obj6 = viewModel2.appItems.get(i3);
                                Intrinsics.checkNotNullExpressionValue(obj6, "appItems[index]");
                                if (obj6 instanceof SsApp) {
                                    SsApp ssApp4 = (SsApp) obj6;
                                    if (Intrinsics.areEqual(ssApp4.getAppId(), str) && Intrinsics.areEqual(ssApp4.getName(), name)) {
                                        ssApp4.setFavorite(false);
                                        break;
                                    }
                                }
                                if (obj6 instanceof RokuChannel) {
                                    RokuChannel rokuChannel3 = (RokuChannel) obj6;
                                    if (Intrinsics.areEqual(rokuChannel3.getId(), str) && Intrinsics.areEqual(rokuChannel3.getName(), name)) {
                                        rokuChannel3.setFavorite(false);
                                        break;
                                    }
                                }
                                if (obj6 instanceof LGApp) {
                                    LGApp lGApp4 = (LGApp) obj6;
                                    if (Intrinsics.areEqual(lGApp4.getId(), str) && Intrinsics.areEqual(lGApp4.getTitle(), name)) {
                                        lGApp4.setFavorite(false);
                                        break;
                                    }
                                }
                                if (obj6 instanceof FireTVApp) {
                                    FireTVApp fireTVApp4 = (FireTVApp) obj6;
                                    if (Intrinsics.areEqual(fireTVApp4.getPackageName(), str) && Intrinsics.areEqual(fireTVApp4.getName(), name)) {
                                        fireTVApp4.setFavorite(false);
                                        break;
                                    }
                                }
                                if (obj6 instanceof SonyApp) {
                                    SonyApp sonyApp4 = (SonyApp) obj6;
                                    if (Intrinsics.areEqual(sonyApp4.getUri(), str) && Intrinsics.areEqual(sonyApp4.getTitle(), name)) {
                                        sonyApp4.setFavorite(false);
                                        break;
                                    }
                                }
                                if (obj6 instanceof GarraliaApp) {
                                    GarraliaApp garraliaApp4 = (GarraliaApp) obj6;
                                    if (Intrinsics.areEqual(garraliaApp4.getAppId(), str) && Intrinsics.areEqual(garraliaApp4.getName(), name)) {
                                        garraliaApp4.setFavorite(false);
                                        break;
                                    }
                                }
                                if (obj6 instanceof AndroidTVApp) {
                                    AndroidTVApp androidTVApp4 = (AndroidTVApp) obj6;
                                    if (Intrinsics.areEqual(androidTVApp4.getLink(), str) && Intrinsics.areEqual(androidTVApp4.getName(), name)) {
                                        androidTVApp4.setFavorite(false);
                                        break;
                                    }
                                }
                                i3++;
                            } else {
                                i3 = 0;
                                break;
                            }
                        }
                        // Position in the list: favorites header, favorites, apps header, then the app
                        viewModel2.selectedIndex.setValue(Integer.valueOf(viewModel2.favoriteItems.size() + 2 + i3));
                    }
                    // The favoriteItems index i2 maps to listItems row i2 + 1 because of the
                    // header at row 0: the second favorite (i2 = 1) is row 2. lastPosition reports
                    // that row.
                    viewModel2.favoriteItems.remove(i2);
                    int i4 = i2 + 1;
                    viewModel2.listItems.remove(i4);
                    viewModel2.lastPosition.setValue(Integer.valueOf(i4));
                    // When the last favorite goes, the favorites header at row 0 is removed too,
                    // and lastPosition reports 0.
                    if (viewModel2.favoriteItems.isEmpty()) {
                        viewModel2.listItems.remove(0);
                        viewModel2.lastPosition.setValue(0);
                    }
                } else {
                    // Adding path: the new id and name are appended to the stored list.
                    mutableList.add(new FavoriteApp(str, name));
                    // The first favorite needs a section header. The header is inserted at row 0
                    // and announced before the item, so that row 1 below falls just after it.
                    if (viewModel2.favoriteItems.isEmpty()) {
                        viewModel2.listItems.add(0, string);
                        MutableLiveData<ItemInsert> vVar = viewModel2.itemInsert;
                        Object obj7 = viewModel2.listItems.get(0);
                        Intrinsics.checkNotNullExpressionValue(obj7, "dataItems[0]");
                        vVar.setValue(new ItemInsert(obj7, 0));
                    }
                    // A new favorite always goes to the top: index 0 in favoriteItems and row 1 in
                    // listItems, announced as an insert at 1.
                    viewModel2.favoriteItems.add(0, obj4);
                    viewModel2.listItems.add(1, obj4);
                    viewModel2.itemInsert.setValue(new ItemInsert(obj4, 1));
                }
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                }
                PreferenceStore preferenceStore2 = PreferenceStore.instance;
                if (preferenceStore2 != null) {
                    // An empty list removes the key entirely instead of storing an empty JSON
                    // array.
                    if (mutableList.size() <= 0) {
                        mutableList = null;
                    }
                    if (mutableList == null) {
                        preferenceStore2.preferences.edit().remove("favorite_apps").apply();
                    } else {
                        // Otherwise the whole list is serialized with Gson and stored under
                        // favorite_apps.
                        preferenceStore2.put(new Gson().toJson(mutableList), "favorite_apps");
                    }
                }
            }
            // This runs after every toggle that passed the gate, including an out-of-range
            // position, as long as an AdManager instance exists.
            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                FragmentActivity requireActivity = appsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                adManager.showEveryNth(requireActivity, null);
            }
        } else {
            // Refused path: no list or stored data changes, and the fragment's remoteController,
            // if set, is told an upgrade is required.
            RemoteController remoteController = appsFragment.remoteController;
            if (remoteController != null) {
                remoteController.onUpgradeRequired();
            }
        }
        return Unit.INSTANCE;
    }
}
