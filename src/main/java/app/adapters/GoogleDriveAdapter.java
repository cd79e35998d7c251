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

/**
 * Backed by ListAdapter, so rows come only from submitList and are diffed with
 * GoogleDriveDiffCallback. There is no items field to edit.
 */
public final class GoogleDriveAdapter extends ListAdapter<GoogleDriveItem, RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoogleDriveItem item = getItem(position);
        // The cast holds because onCreateViewHolder always creates GoogleDriveViewHolder.
        GoogleDriveViewHolder viewHolder = (GoogleDriveViewHolder) holder;

        FolderViewModel folderViewModel = viewHolder.viewModel;
        // The folder view model's fields are reused for a file row: name, thumbnail link and MIME
        // type go into currentPath, parentPath and rootName.
        folderViewModel.currentPath.k(item.getName());
        folderViewModel.parentPath.k(item.getThumbnailLink());
        folderViewModel.rootName.k(item.getMimeType());
        // true for image and video files
        folderViewModel.isLoading.k(ud.s_2.L0(item.getMimeType(), "image/") || ud.s_2.L0(item.getMimeType(), "video/"));

        viewHolder.binding.setToolbarModel(viewHolder.viewModel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ToolbarBinding binding = ToolbarBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new GoogleDriveViewHolder(binding);
    }

    public GoogleDriveAdapter(Function1<Integer, Unit> onItemClick) {
        // The diff callback must reach the ListAdapter constructor. It decides which rows are
        // kept, moved or rebound after submitList.
        super(new GoogleDriveDiffCallback());
        this.onItemClick = onItemClick;
    }

    public final class GoogleDriveViewHolder extends RecyclerView.ViewHolder {
        public final ToolbarBinding binding;
        public final FolderViewModel viewModel;

        public GoogleDriveViewHolder(ToolbarBinding toolbarBinding) {
            super(toolbarBinding.getRoot());
            binding = toolbarBinding;
            viewModel = new FolderViewModel();

            toolbarBinding.setClickListener(new com.google.android.material.snackbar.a_2(2, this, GoogleDriveAdapter.this));
        }
    }
}
