/*
 * Maps Android layout resource ids to the ViewDataBinding classes that bind them. The static block
 * fills layoutIds with each R.layout id paired with a local number from 1 to 52. The single-view
 * getDataBinder looks up that number and checks the root view's tag against the expected
 * "layout/<name>_0" string. It then constructs the matching binding, and throws on a null or
 * mismatched tag. Layouts missing from the table give null, and the array overload returns null
 * after its own tag check. collectDependencies names the library's base-adapters mapper as the
 * only dependency.
 */
package solmenia.app.tvremote;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AdsPagerBinding;
import app.binding.ButtonCardBinding;
import app.binding.CardBindingImpl;
import app.binding.CardItemBinding;
import app.binding.CardTextBinding;
import app.binding.ChannelBinding;
import app.binding.ClickableBindingImpl;
import app.binding.ClickableTextBinding;
import app.binding.ConnectScreenBinding;
import app.binding.ConstraintBinding;
import app.binding.ControlPadBindingImpl;
import app.binding.DeviceIconBinding;
import app.binding.EmptyLayoutBindingImpl;
import app.binding.FragmentAudiosBinding;
import app.binding.IconBinding;
import app.binding.ImageButtonBarBinding;
import app.binding.ImageTextBinding;
import app.binding.ItemButtonBinding;
import app.binding.ItemListBindingImpl;
import app.binding.ListBindingImpl;
import app.binding.ListItemBinding;
import app.binding.ListLoadingBinding;
import app.binding.LoadingListBinding;
import app.binding.LogoHeaderBinding;
import app.binding.MainBindingImpl;
import app.binding.MediaItemBinding;
import app.binding.NativeAdLayoutBindingImpl;
import app.binding.NoticeListBindingImpl;
import app.binding.PlaybackBinding;
import app.binding.ProgressBindingImpl;
import app.binding.ProgressLayoutBinding;
import app.binding.ProgressListBinding;
import app.binding.ProgressListBinding2;
import app.binding.ReasonsDialogBindingImpl;
import app.binding.PurchaseOptionsBindingImpl;
import app.binding.RecyclerItemLgAppBinding;
import app.binding.RecyclerItemYoutubeBinding;
import app.binding.RemoteCombineBinding;
import app.binding.RemoteControlBinding;
import app.binding.RemoteControlLayoutBindingImpl;
import app.binding.SegmentedLayoutBinding;
import app.binding.SettingsBinding;
import app.binding.ShareBindingImpl;
import app.binding.SignInListBindingImpl;
import app.binding.SignInPanelBindingImpl;
import app.binding.SourceMenuBindingImpl;
import app.binding.SubscribeBinding;
import app.binding.SubscriptionDialogBinding;
import app.binding.TabPagerBinding2;
import app.binding.TabPagerBindingImpl;
import app.binding.TitleLayoutBinding;
import app.binding.TitleSubtitleBinding;

import solmenia.android.tv.remote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reads only the static layoutIds table and its arguments, so an instance holds no
 * state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Local ids run from 1 to 52 with no gaps. They start at 1 because SparseIntArray.get gives 0
     * for a missing key, and getDataBinder treats 0 as unknown. The contiguous numbering also lets
     * (id - 1) / 50 choose the inner switch group.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYSLIDEPHOTO = 2;
    private static final int LAYOUT_ACTIVITYUPGRADEPREMIUM = 3;
    private static final int LAYOUT_ACTIVITYUPGRADEPREMIUMOPTIONS = 4;
    private static final int LAYOUT_ACTIVITYUPGRADEPREMIUMSWITCH = 5;
    private static final int LAYOUT_CONTENTMAIN = 6;
    private static final int LAYOUT_FRAGMENTALLALBUM = 7;
    private static final int LAYOUT_FRAGMENTALLMEDIA = 8;
    private static final int LAYOUT_FRAGMENTAPPS = 9;
    private static final int LAYOUT_FRAGMENTAUDIOS = 10;
    private static final int LAYOUT_FRAGMENTCASTCONTROL = 11;
    private static final int LAYOUT_FRAGMENTCASTS = 12;
    private static final int LAYOUT_FRAGMENTDEVICELISTDIALOG = 13;
    private static final int LAYOUT_FRAGMENTGOOGLEDRIVE = 14;
    private static final int LAYOUT_FRAGMENTGOOGLEPHOTOS = 15;
    private static final int LAYOUT_FRAGMENTIMAGEONLINE = 16;
    private static final int LAYOUT_FRAGMENTIPTV = 17;
    private static final int LAYOUT_FRAGMENTIPTVCHANNELS = 18;
    private static final int LAYOUT_FRAGMENTPHOTOS = 19;
    private static final int LAYOUT_FRAGMENTREMOTE = 20;
    private static final int LAYOUT_FRAGMENTSCREENMIRROR = 21;
    private static final int LAYOUT_FRAGMENTSETTINGS = 22;
    private static final int LAYOUT_FRAGMENTSONGALBUMS = 23;
    private static final int LAYOUT_FRAGMENTSONGARTISTS = 24;
    private static final int LAYOUT_FRAGMENTSONGS = 25;
    private static final int LAYOUT_FRAGMENTTUTORIALENABLEADBDIALOG = 26;
    private static final int LAYOUT_FRAGMENTVIDEOS = 27;
    private static final int LAYOUT_FRAGMENTYOUTUBE = 28;
    private static final int LAYOUT_RECYCLERITEMALBUM = 29;
    private static final int LAYOUT_RECYCLERITEMANDROIDTVAPP = 30;
    private static final int LAYOUT_RECYCLERITEMDEVICE = 31;
    private static final int LAYOUT_RECYCLERITEMFIRETVAPP = 32;
    private static final int LAYOUT_RECYCLERITEMGOOGLEDRIVE = 33;
    private static final int LAYOUT_RECYCLERITEMHEADER = 34;
    private static final int LAYOUT_RECYCLERITEMIPTV = 35;
    private static final int LAYOUT_RECYCLERITEMLGAPP = 36;
    private static final int LAYOUT_RECYCLERITEMM3UITEM = 37;
    private static final int LAYOUT_RECYCLERITEMMEDIA = 38;
    private static final int LAYOUT_RECYCLERITEMNATIVEAD = 39;
    private static final int LAYOUT_RECYCLERITEMPROGRESSLOADING = 40;
    private static final int LAYOUT_RECYCLERITEMROKUCHANNEL = 41;
    private static final int LAYOUT_RECYCLERITEMSLIDE = 42;
    private static final int LAYOUT_RECYCLERITEMSONG = 43;
    private static final int LAYOUT_RECYCLERITEMSONGALBUM = 44;
    private static final int LAYOUT_RECYCLERITEMSONGARTIST = 45;
    private static final int LAYOUT_RECYCLERITEMSONYAPP = 46;
    private static final int LAYOUT_RECYCLERITEMSSAPP = 47;
    private static final int LAYOUT_RECYCLERITEMVIZIOAPP = 48;
    private static final int LAYOUT_RECYCLERITEMYOUTUBE = 49;
    /**
     * Value 50 is the last id in group 0, since (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_REMOTECOMBINELAYOUT = 50;
    /**
     * Ids 51 and 52 are the first to give index 1, so they are matched in the second inner switch
     * rather than the first.
     */
    private static final int LAYOUT_REMOTEFIRETVLAYOUT = 51;
    private static final int LAYOUT_REMOTEROKULAYOUT = 52;

    /**
     * Keys are R.layout resource ids and values are the local ids above. The capacity of 52 equals
     * the number of put calls below, so the array never has to grow while it is filled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(52);     // 52
    /**
     * Runs once at class initialization, before any getDataBinder call can read the table. Every
     * layout key appears exactly once, so no put overwrites an earlier entry.
     */
    static
        {
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_slide_photo, LAYOUT_ACTIVITYSLIDEPHOTO);
        layoutIds.put(R.layout.activity_upgrade_premium, LAYOUT_ACTIVITYUPGRADEPREMIUM);
        layoutIds.put(R.layout.activity_upgrade_premium_options, LAYOUT_ACTIVITYUPGRADEPREMIUMOPTIONS);
        layoutIds.put(R.layout.activity_upgrade_premium_switch, LAYOUT_ACTIVITYUPGRADEPREMIUMSWITCH);
        layoutIds.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        layoutIds.put(R.layout.fragment_all_album, LAYOUT_FRAGMENTALLALBUM);
        layoutIds.put(R.layout.fragment_all_media, LAYOUT_FRAGMENTALLMEDIA);
        layoutIds.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
        layoutIds.put(R.layout.fragment_audios, LAYOUT_FRAGMENTAUDIOS);
        layoutIds.put(R.layout.fragment_cast_control, LAYOUT_FRAGMENTCASTCONTROL);
        layoutIds.put(R.layout.fragment_casts, LAYOUT_FRAGMENTCASTS);
        layoutIds.put(R.layout.fragment_device_list_dialog, LAYOUT_FRAGMENTDEVICELISTDIALOG);
        layoutIds.put(R.layout.fragment_google_drive, LAYOUT_FRAGMENTGOOGLEDRIVE);
        layoutIds.put(R.layout.fragment_google_photos, LAYOUT_FRAGMENTGOOGLEPHOTOS);
        layoutIds.put(R.layout.fragment_image_online, LAYOUT_FRAGMENTIMAGEONLINE);
        layoutIds.put(R.layout.fragment_iptv, LAYOUT_FRAGMENTIPTV);
        layoutIds.put(R.layout.fragment_iptv_channels, LAYOUT_FRAGMENTIPTVCHANNELS);
        layoutIds.put(R.layout.fragment_photos, LAYOUT_FRAGMENTPHOTOS);
        layoutIds.put(R.layout.fragment_remote, LAYOUT_FRAGMENTREMOTE);
        layoutIds.put(R.layout.fragment_screen_mirror, LAYOUT_FRAGMENTSCREENMIRROR);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.fragment_song_albums, LAYOUT_FRAGMENTSONGALBUMS);
        layoutIds.put(R.layout.fragment_song_artists, LAYOUT_FRAGMENTSONGARTISTS);
        layoutIds.put(R.layout.fragment_songs, LAYOUT_FRAGMENTSONGS);
        layoutIds.put(R.layout.fragment_tutorial_enable_adb_dialog, LAYOUT_FRAGMENTTUTORIALENABLEADBDIALOG);
        layoutIds.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
        layoutIds.put(R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
        layoutIds.put(R.layout.recycler_item_album, LAYOUT_RECYCLERITEMALBUM);
        layoutIds.put(R.layout.recycler_item_androidtv_app, LAYOUT_RECYCLERITEMANDROIDTVAPP);
        layoutIds.put(R.layout.recycler_item_device, LAYOUT_RECYCLERITEMDEVICE);
        layoutIds.put(R.layout.recycler_item_firetv_app, LAYOUT_RECYCLERITEMFIRETVAPP);
        layoutIds.put(R.layout.recycler_item_google_drive, LAYOUT_RECYCLERITEMGOOGLEDRIVE);
        layoutIds.put(R.layout.recycler_item_header, LAYOUT_RECYCLERITEMHEADER);
        layoutIds.put(R.layout.recycler_item_iptv, LAYOUT_RECYCLERITEMIPTV);
        layoutIds.put(R.layout.recycler_item_lg_app, LAYOUT_RECYCLERITEMLGAPP);
        layoutIds.put(R.layout.recycler_item_m3uitem, LAYOUT_RECYCLERITEMM3UITEM);
        layoutIds.put(R.layout.recycler_item_media, LAYOUT_RECYCLERITEMMEDIA);
        layoutIds.put(R.layout.recycler_item_native_ad, LAYOUT_RECYCLERITEMNATIVEAD);
        layoutIds.put(R.layout.recycler_item_progress_loading, LAYOUT_RECYCLERITEMPROGRESSLOADING);
        layoutIds.put(R.layout.recycler_item_roku_channel, LAYOUT_RECYCLERITEMROKUCHANNEL);
        layoutIds.put(R.layout.recycler_item_slide, LAYOUT_RECYCLERITEMSLIDE);
        layoutIds.put(R.layout.recycler_item_song, LAYOUT_RECYCLERITEMSONG);
        layoutIds.put(R.layout.recycler_item_song_album, LAYOUT_RECYCLERITEMSONGALBUM);
        layoutIds.put(R.layout.recycler_item_song_artist, LAYOUT_RECYCLERITEMSONGARTIST);
        layoutIds.put(R.layout.recycler_item_sony_app, LAYOUT_RECYCLERITEMSONYAPP);
        layoutIds.put(R.layout.recycler_item_ss_app, LAYOUT_RECYCLERITEMSSAPP);
        // The recycler_item_garralia_app resource is paired here with LAYOUT_RECYCLERITEMVIZIOAPP,
        // and getDataBinder matches it under that constant.
        layoutIds.put(R.layout.recycler_item_garralia_app, LAYOUT_RECYCLERITEMVIZIOAPP);
        layoutIds.put(R.layout.recycler_item_youtube, LAYOUT_RECYCLERITEMYOUTUBE);
        layoutIds.put(R.layout.remote_combine_layout, LAYOUT_REMOTECOMBINELAYOUT);
        layoutIds.put(R.layout.remote_firetv_layout, LAYOUT_REMOTEFIRETVLAYOUT);
        layoutIds.put(R.layout.remote_roku_layout, LAYOUT_REMOTEROKULAYOUT);
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId)

        {
        // A layout missing from the table yields 0. That value fails the check below and goes
        // straight to the final return null without the tag ever being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0)
            {
            // The tag is read only for layouts in the table. For those layouts a null tag is
            // treated as an error, not as a miss.
            final Object tag = view.getTag();
            if (tag == null)
                {
                throw new RuntimeException("view must have a tag");
                }
            // Splits local ids into groups of 50, each with its own inner switch. Ids 1 to 50 give
            // index 0. LAYOUT_REMOTEROKULAYOUT is 52, and (52 - 1) / 50 = 1.
            int index = ((localizedLayoutId - 1) / 50);
            switch (index)
                {
                case 0:
                    {
                    switch (localizedLayoutId)
                        {
                        // Id 1 gives index (1 - 1) / 50 = 0. Only the exact "_0" tag is accepted,
                        // so a view whose tag has any other suffix is rejected.
                        case LAYOUT_ACTIVITYMAIN:
                            {
                            // equals is called on the literal, so a tag that is not an equal
                            // String fails this test and reaches the IllegalArgumentException. No
                            // cast is attempted.
                            if ("layout/activity_main_0".equals(tag))
                                {
                                return new MainBindingImpl(bindingComponent, view);
                                }
                            // A mismatched tag is reported together with the received value. This
                            // keeps it distinct from the RuntimeException thrown for a missing
                            // tag.
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                            }
                        // Id 2 constructs AdsPagerBinding over the same view that carries the tag,
                        // passing bindingComponent through unchanged.
                        case LAYOUT_ACTIVITYSLIDEPHOTO:
                            {
                            if ("layout/activity_slide_photo_0".equals(tag))
                                {
                                return new AdsPagerBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for activity_slide_photo is invalid. Received: " + tag);
                            }
                        // Id 3 resolves to SubscribeBinding. As in every case here, the binding is
                        // constructed fresh on each call, with no caching.
                        case LAYOUT_ACTIVITYUPGRADEPREMIUM:
                            {
                            if ("layout/activity_upgrade_premium_0".equals(tag))
                                {
                                return new SubscribeBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for activity_upgrade_premium is invalid. Received: " + tag);
                            }
                        // Id 4 produces ReasonsDialogBindingImpl. Class names here do not follow
                        // the layout names, so the case itself is the place to find a layout's
                        // binding.
                        case LAYOUT_ACTIVITYUPGRADEPREMIUMOPTIONS:
                            {
                            if ("layout/activity_upgrade_premium_options_0".equals(tag))
                                {
                                return new ReasonsDialogBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for activity_upgrade_premium_options is invalid. Received: " + tag);
                            }
                        // Id 5 maps to SubscriptionDialogBinding. This is the last of the five
                        // activity layouts, all of which sit in group 0.
                        case LAYOUT_ACTIVITYUPGRADEPREMIUMSWITCH:
                            {
                            if ("layout/activity_upgrade_premium_switch_0".equals(tag))
                                {
                                return new SubscriptionDialogBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for activity_upgrade_premium_switch is invalid. Received: " + tag);
                            }
                        // Id 6 is the only content_* layout in the table, and it returns
                        // ConstraintBinding.
                        case LAYOUT_CONTENTMAIN:
                            {
                            if ("layout/content_main_0".equals(tag))
                                {
                                return new ConstraintBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                            }
                        // Id 7 returns ProgressListBinding2. This is a separate class from the
                        // ProgressListBinding returned for id 18.
                        case LAYOUT_FRAGMENTALLALBUM:
                            {
                            if ("layout/fragment_all_album_0".equals(tag))
                                {
                                return new ProgressListBinding2(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_all_album is invalid. Received: " + tag);
                            }
                        // Id 8 returns LoadingListBinding. Keep ListLoadingBinding, which id 23
                        // uses, distinct from this class.
                        case LAYOUT_FRAGMENTALLMEDIA:
                            {
                            if ("layout/fragment_all_media_0".equals(tag))
                                {
                                return new LoadingListBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_all_media is invalid. Received: " + tag);
                            }
                        // Id 9 constructs ConnectScreenBinding once its tag matches.
                        case LAYOUT_FRAGMENTAPPS:
                            {
                            if ("layout/fragment_apps_0".equals(tag))
                                {
                                return new ConnectScreenBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
                            }
                        // Id 10 is a case whose binding class name, FragmentAudiosBinding, follows
                        // its layout name.
                        case LAYOUT_FRAGMENTAUDIOS:
                            {
                            if ("layout/fragment_audios_0".equals(tag))
                                {
                                return new FragmentAudiosBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_audios is invalid. Received: " + tag);
                            }
                        // Id 11 gives PlaybackBinding. A null tag never gets this far, because it
                        // throws before the switch.
                        case LAYOUT_FRAGMENTCASTCONTROL:
                            {
                            if ("layout/fragment_cast_control_0".equals(tag))
                                {
                                return new PlaybackBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_cast_control is invalid. Received: " + tag);
                            }
                        // Id 12 returns SourceMenuBindingImpl for the casts layout.
                        case LAYOUT_FRAGMENTCASTS:
                            {
                            if ("layout/fragment_casts_0".equals(tag))
                                {
                                return new SourceMenuBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_casts is invalid. Received: " + tag);
                            }
                        // Id 13, fragment_device_list_dialog, is bound by NoticeListBindingImpl.
                        case LAYOUT_FRAGMENTDEVICELISTDIALOG:
                            {
                            if ("layout/fragment_device_list_dialog_0".equals(tag))
                                {
                                return new NoticeListBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_device_list_dialog is invalid. Received: " + tag);
                            }
                        // Id 14 returns SignInListBindingImpl. The related id 15 returns
                        // SignInPanelBindingImpl, and each accepts only its own tag.
                        case LAYOUT_FRAGMENTGOOGLEDRIVE:
                            {
                            if ("layout/fragment_google_drive_0".equals(tag))
                                {
                                return new SignInListBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_google_drive is invalid. Received: " + tag);
                            }
                        // Id 15 gives index (15 - 1) / 50 = 0, then constructs
                        // SignInPanelBindingImpl.
                        case LAYOUT_FRAGMENTGOOGLEPHOTOS:
                            {
                            if ("layout/fragment_google_photos_0".equals(tag))
                                {
                                return new SignInPanelBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_google_photos is invalid. Received: " + tag);
                            }
                        // Id 16 maps to ListItemBinding.
                        case LAYOUT_FRAGMENTIMAGEONLINE:
                            {
                            if ("layout/fragment_image_online_0".equals(tag))
                                {
                                return new ListItemBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_image_online is invalid. Received: " + tag);
                            }
                        // Id 17 returns ShareBindingImpl. The channel list at id 18 uses a
                        // different class.
                        case LAYOUT_FRAGMENTIPTV:
                            {
                            if ("layout/fragment_iptv_0".equals(tag))
                                {
                                return new ShareBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_iptv is invalid. Received: " + tag);
                            }
                        // Id 18 constructs ProgressListBinding, not the ProgressListBinding2 used
                        // by id 7.
                        case LAYOUT_FRAGMENTIPTVCHANNELS:
                            {
                            if ("layout/fragment_iptv_channels_0".equals(tag))
                                {
                                return new ProgressListBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_iptv_channels is invalid. Received: " + tag);
                            }
                        // Id 19 returns TabPagerBinding2. Id 27 uses the distinct
                        // TabPagerBindingImpl.
                        case LAYOUT_FRAGMENTPHOTOS:
                            {
                            if ("layout/fragment_photos_0".equals(tag))
                                {
                                return new TabPagerBinding2(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
                            }
                        // Id 20 maps fragment_remote to RemoteCombineBinding. By contrast,
                        // remote_combine_layout at id 50 maps to RemoteControlBinding.
                        case LAYOUT_FRAGMENTREMOTE:
                            {
                            if ("layout/fragment_remote_0".equals(tag))
                                {
                                return new RemoteCombineBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
                            }
                        // Id 21 yields SegmentedLayoutBinding.
                        case LAYOUT_FRAGMENTSCREENMIRROR:
                            {
                            if ("layout/fragment_screen_mirror_0".equals(tag))
                                {
                                return new SegmentedLayoutBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_screen_mirror is invalid. Received: " + tag);
                            }
                        // Id 22, the settings layout, returns SettingsBinding.
                        case LAYOUT_FRAGMENTSETTINGS:
                            {
                            if ("layout/fragment_settings_0".equals(tag))
                                {
                                return new SettingsBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                            }
                        // Id 23 returns ListLoadingBinding, which is a separate class from id 8's
                        // LoadingListBinding.
                        case LAYOUT_FRAGMENTSONGALBUMS:
                            {
                            if ("layout/fragment_song_albums_0".equals(tag))
                                {
                                return new ListLoadingBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_song_albums is invalid. Received: " + tag);
                            }
                        // Id 24 constructs ProgressLayoutBinding.
                        case LAYOUT_FRAGMENTSONGARTISTS:
                            {
                            if ("layout/fragment_song_artists_0".equals(tag))
                                {
                                return new ProgressLayoutBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_song_artists is invalid. Received: " + tag);
                            }
                        // Id 25 returns ListBindingImpl for the songs list.
                        case LAYOUT_FRAGMENTSONGS:
                            {
                            if ("layout/fragment_songs_0".equals(tag))
                                {
                                return new ListBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
                            }
                        // Id 26 produces EmptyLayoutBindingImpl for the tutorial dialog layout.
                        case LAYOUT_FRAGMENTTUTORIALENABLEADBDIALOG:
                            {
                            if ("layout/fragment_tutorial_enable_adb_dialog_0".equals(tag))
                                {
                                return new EmptyLayoutBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_tutorial_enable_adb_dialog is invalid. Received: " + tag);
                            }
                        // Id 27 constructs TabPagerBindingImpl.
                        case LAYOUT_FRAGMENTVIDEOS:
                            {
                            if ("layout/fragment_videos_0".equals(tag))
                                {
                                return new TabPagerBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
                            }
                        // Id 28 is the last fragment layout, and it returns ItemListBindingImpl.
                        case LAYOUT_FRAGMENTYOUTUBE:
                            {
                            if ("layout/fragment_youtube_0".equals(tag))
                                {
                                return new ItemListBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
                            }
                        // Id 29 is the first recycler item layout, and it gives ChannelBinding.
                        case LAYOUT_RECYCLERITEMALBUM:
                            {
                            if ("layout/recycler_item_album_0".equals(tag))
                                {
                                return new ChannelBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_album is invalid. Received: " + tag);
                            }
                        // Id 30 constructs PurchaseOptionsBindingImpl.
                        case LAYOUT_RECYCLERITEMANDROIDTVAPP:
                            {
                            if ("layout/recycler_item_androidtv_app_0".equals(tag))
                                {
                                return new PurchaseOptionsBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_androidtv_app is invalid. Received: " + tag);
                            }
                        // Id 31 is bound by TitleSubtitleBinding.
                        case LAYOUT_RECYCLERITEMDEVICE:
                            {
                            if ("layout/recycler_item_device_0".equals(tag))
                                {
                                return new TitleSubtitleBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_device is invalid. Received: " + tag);
                            }
                        // Id 32 returns ImageTextBinding.
                        case LAYOUT_RECYCLERITEMFIRETVAPP:
                            {
                            if ("layout/recycler_item_firetv_app_0".equals(tag))
                                {
                                return new ImageTextBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_firetv_app is invalid. Received: " + tag);
                            }
                        // Id 33 is the Drive list item, and it uses MediaItemBinding. The media
                        // item at id 38 uses ClickableBindingImpl instead.
                        case LAYOUT_RECYCLERITEMGOOGLEDRIVE:
                            {
                            if ("layout/recycler_item_google_drive_0".equals(tag))
                                {
                                return new MediaItemBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_google_drive is invalid. Received: " + tag);
                            }
                        // Id 34 returns TitleLayoutBinding for the header row.
                        case LAYOUT_RECYCLERITEMHEADER:
                            {
                            if ("layout/recycler_item_header_0".equals(tag))
                                {
                                return new TitleLayoutBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_header is invalid. Received: " + tag);
                            }
                        // Id 35 is the IPTV list row, bound by ClickableTextBinding. The IPTV
                        // fragment at id 17 uses ShareBindingImpl.
                        case LAYOUT_RECYCLERITEMIPTV:
                            {
                            if ("layout/recycler_item_iptv_0".equals(tag))
                                {
                                return new ClickableTextBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_iptv is invalid. Received: " + tag);
                            }
                        // Id 36 is bound by RecyclerItemLgAppBinding, whose name matches its
                        // layout.
                        case LAYOUT_RECYCLERITEMLGAPP:
                            {
                            if ("layout/recycler_item_lg_app_0".equals(tag))
                                {
                                return new RecyclerItemLgAppBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_lg_app is invalid. Received: " + tag);
                            }
                        // Id 37 constructs LogoHeaderBinding.
                        case LAYOUT_RECYCLERITEMM3UITEM:
                            {
                            if ("layout/recycler_item_m3uitem_0".equals(tag))
                                {
                                return new LogoHeaderBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_m3uitem is invalid. Received: " + tag);
                            }
                        // Id 38 returns ClickableBindingImpl.
                        case LAYOUT_RECYCLERITEMMEDIA:
                            {
                            if ("layout/recycler_item_media_0".equals(tag))
                                {
                                return new ClickableBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_media is invalid. Received: " + tag);
                            }
                        // Id 39 returns NativeAdLayoutBindingImpl for the native ad row.
                        case LAYOUT_RECYCLERITEMNATIVEAD:
                            {
                            if ("layout/recycler_item_native_ad_0".equals(tag))
                                {
                                return new NativeAdLayoutBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_native_ad is invalid. Received: " + tag);
                            }
                        // Id 40 produces ProgressBindingImpl for the loading row.
                        case LAYOUT_RECYCLERITEMPROGRESSLOADING:
                            {
                            if ("layout/recycler_item_progress_loading_0".equals(tag))
                                {
                                return new ProgressBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_progress_loading is invalid. Received: " + tag);
                            }
                        // Id 41 gives DeviceIconBinding.
                        case LAYOUT_RECYCLERITEMROKUCHANNEL:
                            {
                            if ("layout/recycler_item_roku_channel_0".equals(tag))
                                {
                                return new DeviceIconBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_roku_channel is invalid. Received: " + tag);
                            }
                        // Id 42 constructs IconBinding.
                        case LAYOUT_RECYCLERITEMSLIDE:
                            {
                            if ("layout/recycler_item_slide_0".equals(tag))
                                {
                                return new IconBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_slide is invalid. Received: " + tag);
                            }
                        // Id 43 returns CardItemBinding. Ids 44 and 45 use the separate
                        // CardBindingImpl and CardTextBinding.
                        case LAYOUT_RECYCLERITEMSONG:
                            {
                            if ("layout/recycler_item_song_0".equals(tag))
                                {
                                return new CardItemBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_song is invalid. Received: " + tag);
                            }
                        // Id 44 maps to CardBindingImpl.
                        case LAYOUT_RECYCLERITEMSONGALBUM:
                            {
                            if ("layout/recycler_item_song_album_0".equals(tag))
                                {
                                return new CardBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_song_album is invalid. Received: " + tag);
                            }
                        // Id 45 returns CardTextBinding.
                        case LAYOUT_RECYCLERITEMSONGARTIST:
                            {
                            if ("layout/recycler_item_song_artist_0".equals(tag))
                                {
                                return new CardTextBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_song_artist is invalid. Received: " + tag);
                            }
                        // Id 46 constructs ButtonCardBinding.
                        case LAYOUT_RECYCLERITEMSONYAPP:
                            {
                            if ("layout/recycler_item_sony_app_0".equals(tag))
                                {
                                return new ButtonCardBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_sony_app is invalid. Received: " + tag);
                            }
                        // Id 47 gives ImageButtonBarBinding.
                        case LAYOUT_RECYCLERITEMSSAPP:
                            {
                            if ("layout/recycler_item_ss_app_0".equals(tag))
                                {
                                return new ImageButtonBarBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_ss_app is invalid. Received: " + tag);
                            }
                        // Id 48 expects the recycler_item_garralia_app tag, which is the resource
                        // registered under this constant in the table.
                        case LAYOUT_RECYCLERITEMVIZIOAPP:
                            {
                            if ("layout/recycler_item_garralia_app_0".equals(tag))
                                {
                                return new ItemButtonBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_garralia_app is invalid. Received: " + tag);
                            }
                        // Id 49 returns RecyclerItemYoutubeBinding.
                        case LAYOUT_RECYCLERITEMYOUTUBE:
                            {
                            if ("layout/recycler_item_youtube_0".equals(tag))
                                {
                                return new RecyclerItemYoutubeBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for recycler_item_youtube is invalid. Received: " + tag);
                            }
                        // Id 50 is the last case in group 0, and it constructs
                        // RemoteControlBinding.
                        case LAYOUT_REMOTECOMBINELAYOUT:
                            {
                            if ("layout/remote_combine_layout_0".equals(tag))
                                {
                                return new RemoteControlBinding(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for remote_combine_layout is invalid. Received: " + tag);
                            }
                        }
                    // Every id from 1 to 50 has a case above, so this group is left only by a
                    // return or a throw. A group 0 constant added without a case would reach this
                    // break and return null.
                    break;
                    }
                // Only ids 51 and 52 land here. A local id of 101 or more would give index 2,
                // which has no case, and would fall through to return null.
                case 1:
                    {
                    switch (localizedLayoutId)
                        {
                        // Id 51 gives (51 - 1) / 50 = 1 and constructs ControlPadBindingImpl.
                        case LAYOUT_REMOTEFIRETVLAYOUT:
                            {
                            if ("layout/remote_firetv_layout_0".equals(tag))
                                {
                                return new ControlPadBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for remote_firetv_layout is invalid. Received: " + tag);
                            }
                        // Id 52 returns RemoteControlLayoutBindingImpl.
                        case LAYOUT_REMOTEROKULAYOUT:
                            {
                            if ("layout/remote_roku_layout_0".equals(tag))
                                {
                                return new RemoteControlLayoutBindingImpl(bindingComponent, view);
                                }
                            throw new IllegalArgumentException("The tag for remote_roku_layout is invalid. Received: " + tag);
                            }
                        }
                    break;
                    }
                }
            }
        // Reached for any layout missing from layoutIds, and for any local id without a matching
        // case.
        return null;
        }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
        View[] views, int layoutId)

        {
        // An empty array returns null before the table is consulted, so views[0] below is never
        // read out of range.
        if (views.length == 0)
            {
            return null;
            }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0)
            {
            // Only the first view's tag is checked. A null tag on a known layout throws here, just
            // as in the single-view overload.
            final Object tag = views[0].getTag();
            if (tag == null)
                {
                throw new RuntimeException("view must have a tag");
                }
            }
        // Every path that does not throw ends here, so this overload returns null for known and
        // unknown layouts alike. No binding is ever constructed from an array of views.
        return null;
        }
    @Override
    public final List<DataBinderMapper> collectDependencies()

        {
        // A capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // This is written fully qualified because that class has the same simple name as this one,
        // and an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
        }
    }
