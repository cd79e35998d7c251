/*
 * Lists Google Drive items through ListAdapter, which diffs each submitted list against the old
 * one with GoogleDriveDiffCallback and rebinds only changed rows. Binding copies an item's name,
 * thumbnail link and MIME type into the holder's FolderViewModel fields currentPath, parentPath
 * and rootName, and sets isLoading from the MIME type.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import app.tvremote.viewmodels.FolderViewModel;

import solmenia.app.tvremote.models.GoogleDriveItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class GoogleDriveAdapter extends ListAdapter<GoogleDriveItem, RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoogleDriveItem item = getItem(position);
        GoogleDriveViewHolder viewHolder = (GoogleDriveViewHolder) holder;

        FolderViewModel folderViewModel = viewHolder.viewModel;
        folderViewModel.currentPath.setValue(item.getName());
        folderViewModel.parentPath.setValue(item.getThumbnailLink());
        folderViewModel.rootName.setValue(item.getMimeType());
        // true for image and video files
        folderViewModel.isLoading.setValue(StringsKt.contains(item.getMimeType(), "image/", false) || StringsKt.contains(item.getMimeType(), "video/", false));

        // The MIME test above is a case-sensitive substring check, so "image/png" gives true and
        // "IMAGE/PNG" gives false.
        viewHolder.binding.setToolbarModel(viewHolder.viewModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ToolbarBinding binding = ToolbarBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new GoogleDriveViewHolder(binding);
    }

    /**
     * The diff callback goes to ListAdapter here; rows come only through submitList, because the
     * adapter keeps no list of its own.
     */
    public GoogleDriveAdapter(Function1 onItemClick) {
        super(new GoogleDriveDiffCallback());
        this.onItemClick = onItemClick;
    }

    /**
     * Inner so its constructor can pass the enclosing adapter's onItemClick to the listener.
     */
    public final class GoogleDriveViewHolder extends RecyclerView.ViewHolder {
        public final ToolbarBinding binding;
        public final FolderViewModel viewModel;

        public GoogleDriveViewHolder(ToolbarBinding toolbarBinding) {
            super(toolbarBinding.getRoot());
            binding = toolbarBinding;
            viewModel = new FolderViewModel();

            toolbarBinding.setClickListener(new ItemClickListener(this, GoogleDriveAdapter.this.onItemClick));
        }
    }
}
