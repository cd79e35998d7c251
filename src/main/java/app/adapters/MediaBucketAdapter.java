/*
 * Shows MediaBucket items in a RecyclerView, with list diffing done by MediaBucketDiffCallback.
 * Each holder owns one OptionsViewModel. Binding copies a bucket's fields into that model's
 * LiveData and then attaches the model to the data binding. The holder's click listener later
 * reads those same LiveData fields back to build navigation arguments, so the slot mapping here
 * must stay in step with case 0 of MultiActionClickListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaBucket;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ChannelBaseBinding;

import app.media.MediaType;

import app.tvremote.viewmodels.OptionsViewModel;

public final class MediaBucketAdapter extends ListAdapter<MediaBucket, RecyclerView.ViewHolder> {
    public MediaBucketAdapter() {
        super(new MediaBucketDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MediaBucket mediaBucket = getItem(i);
        // The cast holds because onCreateViewHolder creates only MediaBucketViewHolder, whatever
        // the view type.
        MediaBucketViewHolder mediaBucketViewHolder = (MediaBucketViewHolder) viewHolder;
        Intrinsics.checkNotNullExpressionValue(mediaBucket, "mediaBucket");
        OptionsViewModel viewModel = mediaBucketViewHolder.viewModel;
        // The generic slots are repurposed: title carries the bucket id, subtitle the cover image
        // path, and description the display name. Null strings become empty strings, so the click
        // handler's null checks pass for any bound bucket.
        androidx.lifecycle.MutableLiveData<String> idData = viewModel.title;
        String id = mediaBucket.getId();
        idData.setValue(id == null ? "" : id);
        androidx.lifecycle.MutableLiveData<String> coverImagePathData = viewModel.subtitle;
        String coverImagePath = mediaBucket.getCoverImagePath();
        coverImagePathData.setValue(coverImagePath == null ? "" : coverImagePath);
        androidx.lifecycle.MutableLiveData<String> nameData = viewModel.description;
        String name = mediaBucket.getName();
        nameData.setValue(name != null ? name : "");
        viewModel.badgeCount.setValue(mediaBucket.getMediaCount());
        // isVisible records whether the bucket's item type is IMAGE; the click handler sends it on
        // as is_photo.
        viewModel.isVisible.setValue(mediaBucket.getItemType() == MediaType.IMAGE);
        // The model is attached after its values are set, so the binding sees the new bucket's
        // data.
        mediaBucketViewHolder.binding.setViewModel(mediaBucketViewHolder.viewModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int noViewId = ChannelBaseBinding.NO_VIEW_ID;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        ChannelBaseBinding channelBaseBinding = (ChannelBaseBinding) ViewDataBinding.U(from, R.layout.recycler_item_album, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(channelBaseBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new MediaBucketViewHolder(channelBaseBinding);
    }

    /**
     * Passes the binding's root view to the ViewHolder constructor and creates one
     * OptionsViewModel that lives as long as the holder does.
     */
    public static final class MediaBucketViewHolder extends RecyclerView.ViewHolder {
        public final ChannelBaseBinding binding;
        public final OptionsViewModel viewModel;

        public MediaBucketViewHolder(ChannelBaseBinding channelBaseBinding) {
            super(channelBaseBinding.h);
            this.binding = channelBaseBinding;
            this.viewModel = new OptionsViewModel();
            // Listener type 0 navigates to the media screen for this row, using the values
            // onBindViewHolder stored in the view model.
            channelBaseBinding.setClickListener(new MultiActionClickListener(this, 0));
        }
    }
}
