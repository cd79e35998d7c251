/*
 * Lists saved IPTV playlists, each row showing the playlist's name as title and its URL as
 * subtitle in a clickable text layout. The list passed to the constructor becomes the public items
 * field, which getItemCount and onBindViewHolder read directly. After changing that list, the
 * caller must notify the adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickableTextBaseBinding;
import app.tvremote.viewmodels.NameViewModel;

import solmenia.app.tvremote.models.IPTVPlaylist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IptvPlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemClick;
    public List<IPTVPlaylist> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be below items.size(); no check is made here.
        IPTVPlaylist item = this.items.get(position);
        IptvPlaylistViewHolder viewHolder = (IptvPlaylistViewHolder) holder;

        NameViewModel nameViewModel = viewHolder.viewModel;
        nameViewModel.title.setValue(item.getName());
        nameViewModel.subtitle.setValue(item.getUrl());

        viewHolder.binding.setItem(viewHolder.viewModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ClickableTextBaseBinding binding = ClickableTextBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new IptvPlaylistViewHolder(binding);
    }

    public final class IptvPlaylistViewHolder extends RecyclerView.ViewHolder {
        public final ClickableTextBaseBinding binding;
        public final NameViewModel viewModel;

        public IptvPlaylistViewHolder(ClickableTextBaseBinding clickableTextBaseBinding) {
            super(clickableTextBaseBinding.getRoot());
            binding = clickableTextBaseBinding;
            viewModel = new NameViewModel();
            // One NameViewModel per holder, refilled on every bind; the listener gets this holder
            // and the adapter's onItemClick.
            clickableTextBaseBinding.setClickListener(new ItemClickListener(this, IptvPlaylistAdapter.this.onItemClick));
        }
    }

    /**
     * The list is stored as given, not copied, so the adapter and its caller share it.
     */
    public IptvPlaylistAdapter(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
