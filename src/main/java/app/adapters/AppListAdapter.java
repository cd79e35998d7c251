/*
 * Feeds a RecyclerView one mixed list that holds header strings, app or channel entries from seven
 * model types, and Google Mobile Ads native ads. getItemViewType maps each entry's runtime class
 * to a code from 0 to 8. onCreateViewHolder inflates a data-binding layout and holder for that
 * code, and onBindViewHolder casts the entry and holder back by the same code. It then fills a
 * per-holder view model with title, icon, fallback background colour and favourite star. Each app
 * holder wires two click listeners, tagged 0 and 1, whose targets are the adapter's two position
 * callbacks.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.AbstractImageButtonBinding;
import app.binding.AbstractImageButtonBinding2;
import app.binding.AbstractTitleBinding;
import app.binding.ActionBarBinding;
import app.binding.ButtonActionsBinding;
import app.binding.ButtonRowBinding;
import app.binding.ImageButtonBarBaseBinding;
import app.binding.ImageButtonBaseBinding;
import app.binding.NativeAdLayoutBinding;
import app.remote.control.RemoteCommands;
import app.util.AppUtils;
import app.tvremote.viewmodels.FavoriteViewModel;
import app.tvremote.viewmodels.IconViewModel;
import app.tvremote.viewmodels.SettingsViewModel;
import app.tvremote.viewmodels.StarViewModel;
import app.tvremote.viewmodels.StarredViewModel;
import app.tvremote.viewmodels.TitledViewModel;
import app.tvremote.viewmodels.ToolbarStateViewModel;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.AndroidTVApp;
import solmenia.app.tvremote.models.FireTVApp;
import solmenia.app.tvremote.models.LGApp;
import solmenia.app.tvremote.models.RokuChannel;
import solmenia.app.tvremote.models.SonyApp;
import solmenia.app.tvremote.models.SsApp;
import solmenia.app.tvremote.models.GarraliaApp;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Adapter for a RecyclerView that displays header strings, native ads and a list of apps or
 * channels, which include RokuChannel, SsApp, LGApp, FireTVApp, SonyApp, GarraliaApp, AndroidTVApp.
 * The adapter uses a different view type for each item type, and each app row passes its
 * position to one of two actions.
 */
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read on every count, type and bind call. It is public and not final, so a
     * caller can swap it, but it must still notify the adapter; entries may be of mixed, unrelated
     * classes.
     */
    public List<? extends Object> items;
    /**
     * Callback taking an Integer position; it is one of the two targets of each app row's click
     * listeners.
     */
    public final Function1<Integer, Unit> onPrimaryAction;
    /**
     * Second position callback, paired with onPrimaryAction; the listener classes choose between
     * the two.
     */
    public final Function1<Integer, Unit> onSecondaryAction;
    /**
     * The count is always the full list size, because headers and ads sit in the same list as the
     * apps.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the code that picks both the layout and the bind branch: 0 header, 1 to 7 the app or
     * channel models in the order tested, and 8 for anything else.
     */
    @Override
    public int getItemViewType(int position) {
        // An out-of-range position is answered with the header code rather than throwing, which
        // keeps this method total.
        if (position < 0 || position >= this.items.size()) {
            return 0;
        }
        // The tests run in a fixed order and the first match wins, so a class that passed two of
        // these tests would get the earlier code.
        Object obj = this.items.get(position);
        if (obj instanceof String) {
            return 0;
        }
        if (obj instanceof RokuChannel) {
            return 1;
        }
        if (obj instanceof SsApp) {
            return 2;
        }
        if (obj instanceof LGApp) {
            return 3;
        }
        if (obj instanceof FireTVApp) {
            return 4;
        }
        if (obj instanceof SonyApp) {
            return 5;
        }
        if (obj instanceof GarraliaApp) {
            return 6;
        }
        // Every object that matches none of the earlier tests, not only a NativeAd, falls into
        // code 8 and is later bound as a native ad.
        return obj instanceof AndroidTVApp ? 7 : 8;
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later changes to that list are what
     * getItemCount and onBindViewHolder see once the adapter is notified.
     */
    public AppListAdapter(ArrayList items, Function1<Integer, Unit> onPrimaryAction, Function1<Integer, Unit> onSecondaryAction) {
        this.items = items;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    /**
     * Every branch inflates with attachToParent false, because RecyclerView attaches item views
     * itself. The cast on each result must match the binding class generated for that layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Codes 0 to 7 each have an explicit branch. A code outside them, including 8, reaches the
        // native-ad layout at the end.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int defaultIndex = AbstractTitleBinding.DEFAULT_INDEX;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            AbstractTitleBinding abstractTitleBinding = (AbstractTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_header, parent, false, null);
            return new HeaderViewHolder(abstractTitleBinding);
        }
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int defaultFlag = ButtonActionsBinding.DEFAULT_VALUE;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            ButtonActionsBinding buttonActionsBinding = (ButtonActionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_roku_channel, parent, false, null);
            return new RokuChannelViewHolder(buttonActionsBinding);
        }
        if (viewType == 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int defaultIndex = AbstractImageButtonBinding2.DEFAULT_INDEX;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            AbstractImageButtonBinding2 abstractImageButtonBinding2 = (AbstractImageButtonBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_ss_app, parent, false, null);
            return new SsAppViewHolder(abstractImageButtonBinding2);
        }
        if (viewType == 3) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int defaultIndex = ImageButtonBaseBinding.DEFAULT_INDEX;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            ImageButtonBaseBinding imageButtonBaseBinding = (ImageButtonBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_lg_app, parent, false, null);
            return new LgAppViewHolder(imageButtonBaseBinding);
        }
        if (viewType == 4) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = AbstractImageButtonBinding.layoutId;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            AbstractImageButtonBinding abstractImageButtonBinding = (AbstractImageButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_firetv_app, parent, false, null);
            return new FireTvAppViewHolder(abstractImageButtonBinding);
        }
        if (viewType == 5) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int defaultIndex = ButtonRowBinding.DEFAULT_ID;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            ButtonRowBinding buttonRowBinding = (ButtonRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_sony_app, parent, false, null);
            return new SonyAppViewHolder(buttonRowBinding);
        }
        if (viewType == 6) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int defaultId = ImageButtonBarBaseBinding.DEFAULT_ID;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            ImageButtonBarBaseBinding imageButtonBarBaseBinding = (ImageButtonBarBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_garralia_app, parent, false, null);
            return new GarraliaAppViewHolder(imageButtonBarBaseBinding);
        }
        if (viewType == 7) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int noFlags = ActionBarBinding.NO_FLAGS;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            ActionBarBinding actionBarBinding = (ActionBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_androidtv_app, parent, false, null);
            return new AndroidTvAppViewHolder(actionBarBinding);
        }
        // Default branch for code 8 and for any unexpected code: the native-ad layout and holder.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultFlags = NativeAdLayoutBinding.DEFAULT_FLAGS;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        NativeAdLayoutBinding nativeAdLayoutBinding = (NativeAdLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_native_ad, parent, false, null);
        return new NativeAdViewHolder(nativeAdLayoutBinding);
    }

    /**
     * Re-derives the type from the position and casts the holder to match. The entry now at this
     * position must therefore still be of the kind the holder was created for, or the cast fails.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An out-of-range position and a null entry both end here without touching the holder, so
        // a stale holder keeps its previous content.
        Object item = (position < 0 || position >= this.items.size()) ? null : this.items.get(position);
        if (item == null) {
            return;
        }

        int itemViewType = getItemViewType(position);

        // Headers need no view model: the string is written straight into the title TextView.
        if (itemViewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String title = (String) item;
            headerViewHolder.binding.titleText.setText(title);
        } else {

            // Filled-star resource shared by every app branch. Favourites get it and everything
            // else gets ic_star_empty, so each bind resets the star either way.
            int iconRes = R.mipmap.ic_star_fill;

            // Code 1: the entry's id goes into the label and its name into the TextView looked up
            // by id. The favourite flag picks the star.
            if (itemViewType == 1) {
                RokuChannelViewHolder rokuChannelViewHolder = (RokuChannelViewHolder) holder;
                RokuChannel channel = (RokuChannel) item;
                IconViewModel iconViewModel = rokuChannelViewHolder.viewModel;

                // Values go into LiveData on the holder's own view model, which is reused across
                // binds, so each field is overwritten on every bind.
                iconViewModel.label.setValue(channel.getId());
                iconViewModel.iconRes.setValue(channel.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                // The channel's name under its icon
                ((android.widget.TextView) rokuChannelViewHolder.itemView.findViewById(R.id.textview_name)).setText(channel.getName());

                // Re-setting the handler after updating the model hands the binding the current
                // values for this position.
                ButtonActionsBinding buttonActionsBinding = rokuChannelViewHolder.binding;
                buttonActionsBinding.setActionHandler(rokuChannelViewHolder.viewModel);
            } else if (itemViewType == 2) {
                // Code 2: the entry's base64 image string is put into the title LiveData, and the
                // name is shown in the TextView.
                SsAppViewHolder ssAppViewHolder = (SsAppViewHolder) holder;
                SsApp ssApp = (SsApp) item;
                StarViewModel starViewModel = ssAppViewHolder.viewModel;
                androidx.lifecycle.MutableLiveData<String> titleData = starViewModel.title;
                String imageBase64 = ssApp.getImageBase64();
                // A null image string is replaced by an empty one, so the LiveData never carries
                // null for this type.
                if (imageBase64 == null) {
                    imageBase64 = "";
                }
                titleData.setValue(imageBase64);
                starViewModel.iconRes.setValue(ssApp.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                // The app's name under its icon
                ((android.widget.TextView) ssAppViewHolder.itemView.findViewById(R.id.textview_name)).setText(ssApp.getName());
                AbstractImageButtonBinding2 abstractImageButtonBinding2 = ssAppViewHolder.binding;
                abstractImageButtonBinding2.setItem(ssAppViewHolder.viewModel);
            } else if (itemViewType == 3) {
                // Code 3: title and the model's own icon go into the view model. Only when that
                // icon is null does a chain of substring tests on title and id choose a bundled
                // mipmap icon.
                LgAppViewHolder lgAppViewHolder = (LgAppViewHolder) holder;
                LGApp app = (LGApp) item;
                SettingsViewModel settingsViewModel = lgAppViewHolder.viewModel;
                settingsViewModel.title.setValue(app.getTitle());
                // valueText receives the model's icon as given, null included. valueRes, set
                // below, carries the bundled fallback instead.
                settingsViewModel.valueText.setValue(app.getIcon());
                Integer appIcon = null;
                // Every test uses StringsKt.contains with ignoreCase false, so the matches are
                // case-sensitive. The first true test wins and leaves appIcon set; if none
                // matches, appIcon stays null.
                if (app.getIcon() == null) {
                    boolean connected = RemoteCommands.connected;
                    int iconId;
                    int netflixIcon = R.mipmap.app_netflix;
                    if (!StringsKt.contains(app.getTitle(), "Spotify", false)) {
                        StringsKt.contains(app.getId(), "spotify-beehive", false);
                    }
                    // Each test checks the title and then the id against its own pattern. One
                    // pattern may be a title fragment and the other a package-like id, and either
                    // one is enough.
                    if (StringsKt.contains(app.getTitle(), "BBC iPlayer", false) || StringsKt.contains(app.getId(), "BBC iPlayer", false)) {
                        appIcon = Integer.valueOf(R.mipmap.app_bbci_player);
                    } else {
                        iconId = R.mipmap.app_bbcnews;
                        // iconId is loaded before the test. When neither pattern matches, the
                        // chain goes deeper; when one does, control drops to the final else, which
                        // boxes iconId as the icon.
                        if (!StringsKt.contains(app.getTitle(), "BBC News", false) && !StringsKt.contains(app.getId(), "bbc.news.3.0", false)) {
                            iconId = R.mipmap.app_bbcsport;
                            if (StringsKt.contains(app.getTitle(), "BBC Sport", false) || StringsKt.contains(app.getId(), "bbc.sport.3.0", false)) {
                                appIcon = Integer.valueOf(iconId);
                            } else if (StringsKt.contains(app.getTitle(), "Weather", false) || StringsKt.contains(app.getId(), "Weather", false)) {
                                appIcon = Integer.valueOf(R.mipmap.app_weather);
                            } else if (StringsKt.contains(app.getTitle(), "Browser", false) || StringsKt.contains(app.getId(), "com.webos.app.browser", false)) {
                                appIcon = Integer.valueOf(R.mipmap.app_browser);
                            } else if (StringsKt.contains(app.getTitle(), "Bein", false) || StringsKt.contains(app.getId(), "Bein", false)) {
                                appIcon = Integer.valueOf(R.mipmap.app_bein);
                            } else if (StringsKt.contains(app.getTitle(), "Crackle", false) || StringsKt.contains(app.getId(), "Crackle", false)) {
                                appIcon = Integer.valueOf(R.mipmap.app_crackle);
                            } else if (StringsKt.contains(app.getTitle(), "Fandango", false) || StringsKt.contains(app.getId(), "Fandango", false)) {
                                appIcon = Integer.valueOf(R.mipmap.app_fandango);
                            } else if (StringsKt.contains(app.getTitle(), "Hulu", false) || StringsKt.contains(app.getId(), "Hulu", false)) {
                                appIcon = Integer.valueOf(R.mipmap.app_hulu);
                            } else {
                                // iconId is reloaded here for the test that follows. Any pattern
                                // that contains a shorter one in this chain is placed before it,
                                // so the shorter pattern cannot capture it.
                                iconId = R.mipmap.app_googleplay;
                                if (StringsKt.contains(app.getTitle(), "Google", false) || StringsKt.contains(app.getId(), "googleplaymovieswebos", false)) {
                                    appIcon = Integer.valueOf(iconId);
                                } else if (StringsKt.contains(app.getTitle(), "ITV", false) || StringsKt.contains(app.getId(), "ITV", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_itv);
                                } else if (StringsKt.contains(app.getTitle(), "netflix", false) || StringsKt.contains(app.getId(), "netflix", false)) {
                                    appIcon = Integer.valueOf(netflixIcon);
                                } else if (StringsKt.contains(app.getTitle(), "NOW TV", false) || StringsKt.contains(app.getId(), "now.tv", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_nowtv);
                                } else if (StringsKt.contains(app.getTitle(), "STARZ", false) || StringsKt.contains(app.getId(), "com.playco.starzplay", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_starz);
                                } else if (StringsKt.contains(app.getTitle(), "WAVO", false) || StringsKt.contains(app.getId(), "com.osn.go", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_wavo);
                                } else if (StringsKt.contains(app.getTitle(), "Amazon", false) || StringsKt.contains(app.getId(), "amazon", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_prime);
                                } else if (StringsKt.contains(app.getTitle(), "SHAHID", false) || StringsKt.contains(app.getId(), "net.mbc.shahid-lgapp", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_shahid);
                                } else if (StringsKt.contains(app.getTitle(), "Sling", false) || StringsKt.contains(app.getId(), "Sling", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_sling);
                                } else if (StringsKt.contains(app.getTitle(), "IPTV", false) || StringsKt.contains(app.getId(), "com.1827622.109556", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_smart_iptv);
                                } else if (StringsKt.contains(app.getTitle(), "Vudu", false) || StringsKt.contains(app.getId(), "Vudu", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_vudu);
                                } else if (StringsKt.contains(app.getTitle(), "Xfinity", false) || StringsKt.contains(app.getId(), "Xfinity", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_xfinity);
                                } else if (StringsKt.contains(app.getTitle(), "YouTube Kids", false) || StringsKt.contains(app.getId(), "youtube.leanback.kids.v4", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_youtubekid);
                                } else if (StringsKt.contains(app.getTitle(), "YouTube", false) || StringsKt.contains(app.getId(), "youtube.leanback.v4", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_youtube);
                                } else if (StringsKt.contains(app.getTitle(), "LG Content Store", false) || StringsKt.contains(app.getId(), "com.webos.app.discovery", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_appstore);
                                } else if (StringsKt.contains(app.getTitle(), "Quran Pro", false) || StringsKt.contains(app.getId(), "com.quanticapps.quranpro", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_quranpro);
                                } else if (StringsKt.contains(app.getTitle(), "AccuWeather", false) || StringsKt.contains(app.getId(), "accuweather", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_accuweather);
                                } else if (StringsKt.contains(app.getTitle(), "Plex", false) || StringsKt.contains(app.getId(), "cdp-30", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_plex);
                                } else if (StringsKt.contains(app.getTitle(), "UFC", false) || StringsKt.contains(app.getId(), "com.5403008.196062", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_ufc);
                                } else if (StringsKt.contains(app.getTitle(), "Twitch", false) || StringsKt.contains(app.getId(), "tv.twitch.tv.starshot.lg", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_twitch);
                                } else if (StringsKt.contains(app.getTitle(), "Viettel TV", false) || StringsKt.contains(app.getId(), "com.viettel.tv", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_vietteltv);
                                } else if (StringsKt.contains(app.getTitle(), "VieON", false) || StringsKt.contains(app.getId(), "vieplay.vn", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_vieon);
                                } else if (StringsKt.contains(app.getTitle(), "Tennis TV", false) || StringsKt.contains(app.getId(), "com.deltatre.tennistv.lgapp", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_tennistv);
                                } else if (StringsKt.contains(app.getTitle(), "Galaxy Play", false) || StringsKt.contains(app.getId(), "vn.fimplus.movies", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_galaxyplay);
                                } else if (StringsKt.contains(app.getTitle(), "MyTV Net", false) || StringsKt.contains(app.getId(), "vnpt.mytvnet.app", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_mytvnet);
                                } else if (StringsKt.contains(app.getTitle(), "MyTV", false) || StringsKt.contains(app.getId(), "com.mytvb2c.app", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_mytv);
                                } else if (StringsKt.contains(app.getId(), "com.apple.appletv", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_apple_tv);
                                } else if (StringsKt.contains(app.getId(), "com.disney.disneyplus-prod", false)) {
                                    appIcon = Integer.valueOf(R.mipmap.app_disney);
                                }
                            }
                        } else {
                            appIcon = Integer.valueOf(iconId);
                        }
                    }
                }
                // appIcon is null when the model supplied its own icon or when nothing matched, so
                // valueRes is null in both cases.
                settingsViewModel.valueRes.setValue(appIcon);
                // Checked means some image exists: either the model's own icon string or a bundled
                // match.
                settingsViewModel.isChecked.setValue(app.getIcon() != null || appIcon != null);
                // This also runs when the model has its own icon, since appIcon stays null then.
                // The colour is chosen from the title length.
                if (appIcon == null) {
                    androidx.lifecycle.MutableLiveData<Integer> colorData = settingsViewModel.colorRes;
                    // The last digit of the title length picks one of ten background colours. For
                    // example, a title of length 6 gets app_background_6, one of length 11 gets
                    // app_background_1, and an empty title gets app_background_0.
                    int length = app.getTitle().length() % 10;
                    colorData.setValue(length != 0 ? length != 1 ? length != 2 ? length != 3 ? length != 4 ? length != 5 ? length != 6 ? length != 7 ? length != 8 ? R.color.app_background_9 : R.color.app_background_8 : R.color.app_background_7 : R.color.app_background_6 : R.color.app_background_5 : R.color.app_background_4 : R.color.app_background_3 : R.color.app_background_2 : R.color.app_background_1 : R.color.app_background_0);
                }
                // The star is set after the icon work, so it is applied whichever branch matched.
                settingsViewModel.iconRes.setValue(app.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                ImageButtonBaseBinding imageButtonBaseBinding = lgAppViewHolder.binding;
                imageButtonBaseBinding.setItemModel(lgAppViewHolder.viewModel);
            } else if (itemViewType == 4) {
                // Code 4: the title shows the package name and the subtitle shows the icon string.
                // isStarred here only says whether that icon string is non-empty.
                FireTvAppViewHolder fireTvAppViewHolder = (FireTvAppViewHolder) holder;
                FireTVApp fireTVApp = (FireTVApp) item;
                StarredViewModel starredViewModel = fireTvAppViewHolder.viewModel;
                starredViewModel.title.setValue(fireTVApp.getPackageName());
                starredViewModel.subtitle.setValue(fireTVApp.getIcon());
                androidx.lifecycle.MutableLiveData<Boolean> starredData = starredViewModel.isStarred;
                String icon = fireTVApp.getIcon();
                // Null and empty icon strings are treated alike: both give false.
                starredData.setValue(Boolean.valueOf(!(icon == null || icon.length() == 0)));
                boolean iconMissing = false;
                String icon2 = fireTVApp.getIcon();
                if (icon2 == null || icon2.length() == 0) {
                    iconMissing = true;
                }
                // With no usable icon, a background colour is taken from the name length, using
                // the same last-digit rule as code 3.
                if (iconMissing) {
                    androidx.lifecycle.MutableLiveData<Integer> colorData = starredViewModel.colorRes;
                    // For example, a name of length 9 gives 9 % 10 = 9, which reaches the final
                    // default, app_background_9.
                    int length2 = fireTVApp.getName().length() % 10;
                    colorData.setValue(length2 != 0 ? length2 != 1 ? length2 != 2 ? length2 != 3 ? length2 != 4 ? length2 != 5 ? length2 != 6 ? length2 != 7 ? length2 != 8 ? R.color.app_background_9 : R.color.app_background_8 : R.color.app_background_7 : R.color.app_background_6 : R.color.app_background_5 : R.color.app_background_4 : R.color.app_background_3 : R.color.app_background_2 : R.color.app_background_1 : R.color.app_background_0);
                }
                starredViewModel.starIconRes.setValue(fireTVApp.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                AbstractImageButtonBinding abstractImageButtonBinding = fireTvAppViewHolder.binding;
                abstractImageButtonBinding.setViewModel(fireTvAppViewHolder.viewModel);
            } else if (itemViewType == 5) {
                // Code 5 has no fallback colour: title, icon string and star are copied as they
                // are.
                SonyAppViewHolder sonyAppViewHolder = (SonyAppViewHolder) holder;
                SonyApp sonyApp = (SonyApp) item;
                TitledViewModel titledViewModel = sonyAppViewHolder.viewModel;
                titledViewModel.title.setValue(sonyApp.getTitle());
                titledViewModel.subtitle.setValue(sonyApp.getIcon());
                titledViewModel.iconRes.setValue(sonyApp.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                ButtonRowBinding buttonRowBinding = sonyAppViewHolder.binding;
                buttonRowBinding.setKeyModel(sonyAppViewHolder.viewModel);
            } else if (itemViewType == 6) {
                // Code 6: the icon name is resolved through AppUtils.getDrawableId, and the result
                // goes into count.
                GarraliaAppViewHolder garraliaAppViewHolder = (GarraliaAppViewHolder) holder;
                GarraliaApp garraliaApp = (GarraliaApp) item;
                ToolbarStateViewModel toolbarStateViewModel = garraliaAppViewHolder.viewModel;
                toolbarStateViewModel.title.setValue(garraliaApp.getName());
                // A result of 0 is read below as "no drawable", which clears checked and triggers
                // the name-length colour.
                int drawableId = AppUtils.getDrawableId(garraliaApp.getIcon());
                toolbarStateViewModel.count.setValue(drawableId);
                toolbarStateViewModel.checked.setValue(drawableId != 0);
                // The background is picked from the name length when no drawable resolved, using
                // the same ten-colour rule.
                if (drawableId == 0) {
                    androidx.lifecycle.MutableLiveData<Integer> colorData = toolbarStateViewModel.color;
                    int length3 = garraliaApp.getName().length() % 10;
                    colorData.setValue(length3 != 0 ? length3 != 1 ? length3 != 2 ? length3 != 3 ? length3 != 4 ? length3 != 5 ? length3 != 6 ? length3 != 7 ? length3 != 8 ? R.color.app_background_9 : R.color.app_background_8 : R.color.app_background_7 : R.color.app_background_6 : R.color.app_background_5 : R.color.app_background_4 : R.color.app_background_3 : R.color.app_background_2 : R.color.app_background_1 : R.color.app_background_0);
                }
                toolbarStateViewModel.icon.setValue(garraliaApp.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                ImageButtonBarBaseBinding imageButtonBarBaseBinding = garraliaAppViewHolder.binding;
                imageButtonBarBaseBinding.setViewModel(garraliaAppViewHolder.viewModel);
            } else if (itemViewType == 7) {
                // Code 7 uses the same drawable lookup as code 6, but stores the result in rating
                // and isFavorite.
                AndroidTvAppViewHolder androidTvAppViewHolder = (AndroidTvAppViewHolder) holder;
                AndroidTVApp androidTVApp = (AndroidTVApp) item;
                FavoriteViewModel favoriteViewModel = androidTvAppViewHolder.viewModel;
                favoriteViewModel.title.setValue(androidTVApp.getName());
                // A drawable id of 0 means no icon here as well, so isFavorite ends up false and a
                // colour is picked from the name length.
                int drawableId2 = AppUtils.getDrawableId(androidTVApp.getIcon());
                favoriteViewModel.rating.setValue(drawableId2);
                favoriteViewModel.isFavorite.setValue(drawableId2 != 0);
                if (drawableId2 == 0) {
                    androidx.lifecycle.MutableLiveData<Integer> colorData = favoriteViewModel.colorRes;
                    int length4 = androidTVApp.getName().length() % 10;
                    colorData.setValue(length4 != 0 ? length4 != 1 ? length4 != 2 ? length4 != 3 ? length4 != 4 ? length4 != 5 ? length4 != 6 ? length4 != 7 ? length4 != 8 ? R.color.app_background_9 : R.color.app_background_8 : R.color.app_background_7 : R.color.app_background_6 : R.color.app_background_5 : R.color.app_background_4 : R.color.app_background_3 : R.color.app_background_2 : R.color.app_background_1 : R.color.app_background_0);
                }
                favoriteViewModel.starIconRes.setValue(androidTVApp.isFavorite() ? iconRes : R.mipmap.ic_star_empty);
                ActionBarBinding actionBarBinding = androidTvAppViewHolder.binding;
                actionBarBinding.setPageModel(androidTvAppViewHolder.viewModel);
            } else {
                // Default branch: the entry is cast to NativeAd and handed to the ad view. The
                // entry must therefore really be a NativeAd whenever getItemViewType returned a
                // code other than 0 to 7.
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                NativeAd nativeAd = (NativeAd) item;
                nativeAdViewHolder.binding.nativeAdView.setNativeAd(nativeAd);
                nativeAdViewHolder.binding.nativeAdView.getTemplateTypeName();
            }
        }
    }
    /**
     * Holder for code 7. It creates its own view model once, and every later bind refills it.
     */
    public final class AndroidTvAppViewHolder extends RecyclerView.ViewHolder {
        public final ActionBarBinding binding;
        public final FavoriteViewModel viewModel;

        public AndroidTvAppViewHolder(ActionBarBinding actionBarBinding) {
            super(actionBarBinding.h);
            this.binding = actionBarBinding;
            this.viewModel = new FavoriteViewModel();
            // The trailing 0 and 1 tell apart the two listeners built for this row; each also gets
            // this holder and the adapter.
            actionBarBinding.setCloseClickListener(new AdapterItemClickListener(this, AppListAdapter.this, 0));
            actionBarBinding.setBackClickListener(new AdapterItemClickListener(this, AppListAdapter.this, 1));
        }
    }

    /**
     * Holder for code 4. Its own view model and two listeners, tagged 0 and 1, are created once
     * per holder, not per bind.
     */
    public final class FireTvAppViewHolder extends RecyclerView.ViewHolder {
        public final AbstractImageButtonBinding binding;
        public final StarredViewModel viewModel;

        public FireTvAppViewHolder(AbstractImageButtonBinding abstractImageButtonBinding) {
            super(abstractImageButtonBinding.h);
            this.binding = abstractImageButtonBinding;
            this.viewModel = new StarredViewModel();
            abstractImageButtonBinding.setPrimaryClickListener(new ItemViewClickListener(this, AppListAdapter.this, 0));
            abstractImageButtonBinding.setSecondaryClickListener(new ItemViewClickListener(this, AppListAdapter.this, 1));
        }
    }

    /**
     * Holder for code 0. It keeps only the binding, because headers have no view model or click
     * handling.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final AbstractTitleBinding binding;

        public HeaderViewHolder(AbstractTitleBinding abstractTitleBinding) {
            super(abstractTitleBinding.h);
            this.binding = abstractTitleBinding;
        }
    }

    /**
     * Holder for code 3. Its container and its button get separate listeners, tagged 0 and 1.
     */
    public final class LgAppViewHolder extends RecyclerView.ViewHolder {
        public final ImageButtonBaseBinding binding;
        public final SettingsViewModel viewModel;

        public LgAppViewHolder(ImageButtonBaseBinding imageButtonBaseBinding) {
            super(imageButtonBaseBinding.h);
            this.binding = imageButtonBaseBinding;
            this.viewModel = new SettingsViewModel();
            imageButtonBaseBinding.setContainerClickListener(new ItemActionClickListener(this, AppListAdapter.this, 0));
            imageButtonBaseBinding.setButtonClickListener(new ItemActionClickListener(this, AppListAdapter.this, 1));
        }
    }

    /**
     * Holder for code 8. It keeps only the binding, whose nativeAdView receives the ad on each
     * bind.
     */
    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdLayoutBinding binding;

        public NativeAdViewHolder(NativeAdLayoutBinding nativeAdLayoutBinding) {
            super(nativeAdLayoutBinding.h);
            this.binding = nativeAdLayoutBinding;
        }
    }

    /**
     * Holder for code 1. The view model built here is what setActionHandler receives on each bind.
     */
    public final class RokuChannelViewHolder extends RecyclerView.ViewHolder {
        public final ButtonActionsBinding binding;
        public final IconViewModel viewModel;

        public RokuChannelViewHolder(ButtonActionsBinding buttonActionsBinding) {
            super(buttonActionsBinding.h);
            this.binding = buttonActionsBinding;
            this.viewModel = new IconViewModel();
            buttonActionsBinding.setPrimaryClickListener(new FirstCallbackClickListener(this, AppListAdapter.this, 0));
            buttonActionsBinding.setSecondaryClickListener(new FirstCallbackClickListener(this, AppListAdapter.this, 1));
        }
    }

    /**
     * Holder for code 5. Its first and second click listeners are tagged 0 and 1.
     */
    public final class SonyAppViewHolder extends RecyclerView.ViewHolder {
        public final ButtonRowBinding binding;
        public final TitledViewModel viewModel;

        public SonyAppViewHolder(ButtonRowBinding buttonRowBinding) {
            super(buttonRowBinding.h);
            this.binding = buttonRowBinding;
            this.viewModel = new TitledViewModel();
            buttonRowBinding.setFirstClickListener(new SecondCallbackClickListener(this, AppListAdapter.this, 0));
            buttonRowBinding.setSecondClickListener(new SecondCallbackClickListener(this, AppListAdapter.this, 1));
        }
    }

    /**
     * Holder for code 2. The view model built here is passed to setItem on each bind.
     */
    public final class SsAppViewHolder extends RecyclerView.ViewHolder {
        public final AbstractImageButtonBinding2 binding;
        public final StarViewModel viewModel;

        public SsAppViewHolder(AbstractImageButtonBinding2 abstractImageButtonBinding2) {
            super(abstractImageButtonBinding2.h);
            this.binding = abstractImageButtonBinding2;
            this.viewModel = new StarViewModel();
            abstractImageButtonBinding2.setPrimaryClickListener(new ThirdCallbackClickListener(this, AppListAdapter.this, 0));
            abstractImageButtonBinding2.setSecondaryClickListener(new ThirdCallbackClickListener(this, AppListAdapter.this, 1));
        }
    }

    /**
     * Holder for code 6. Its two listeners, tagged 0 and 1, are attached once when the holder is
     * created.
     */
    public final class GarraliaAppViewHolder extends RecyclerView.ViewHolder {
        public final ImageButtonBarBaseBinding binding;
        public final ToolbarStateViewModel viewModel;

        public GarraliaAppViewHolder(ImageButtonBarBaseBinding imageButtonBarBaseBinding) {
            super(imageButtonBarBaseBinding.h);
            this.binding = imageButtonBarBaseBinding;
            this.viewModel = new ToolbarStateViewModel();
            imageButtonBarBaseBinding.setFirstClickListener(new FourthCallbackClickListener(this, AppListAdapter.this, 0));
            imageButtonBarBaseBinding.setSecondClickListener(new FourthCallbackClickListener(this, AppListAdapter.this, 1));
        }
    }
}
