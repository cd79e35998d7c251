/*
 * Pushes each new channel list into the fragment's channels adapter through submitList, which lets
 * the ListAdapter diff it against the list shown before.
 */
package app.iptv.ui;


import solmenia.app.tvremote.ui.fragments.iptv.IPTVChannelsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import androidx.recyclerview.widget.ListAdapter;

public final class ChannelListUpdater extends Lambda implements Function1 {
    public final IPTVChannelsFragment fragment;

    public ChannelListUpdater(IPTVChannelsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object channels) {
        List channelList = (List)channels;
        ListAdapter adapter = this.fragment.channelsAdapter;
        if(adapter == null) {
            // Throws if the adapter property has not been assigned yet, so this must only run
            // after the fragment has created channelsAdapter.
            Intrinsics.throwUninitializedPropertyAccessException("channelsAdapter");
        }

        adapter.submitList(channelList);
        return Unit.INSTANCE;
    }
}
