/*
 * Binds a media list row to a FolderViewModel. rootName chooses the type icon, parentPath goes to
 * ViewBindings.loadThumbnail for imageView, the inverse of isLoading goes to
 * ViewBindings.setHidden for that same image, and currentPath becomes the title text, while the
 * click listener is set on the root layout. Setters and change callbacks OR bits into mDirtyFlags
 * and request a rebind, and executeBindings consumes them. Bits: 1 parentPath, 2 rootName, 4
 * currentPath, 8 isLoading, 16 click listener, 32 model, 64 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.FolderViewModel;
import app.util.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import solmenia.android.tv.remote.R;
import kotlin.text.StringsKt;

public final class MediaItemBinding extends ToolbarBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final ImageView icon;
    public final ImageView imageView;
    public final TextView titleText;

    static {
        // card_view fills slot 4; slots 0 to 3 come from the layout's binding tags in mapBindings.
        viewIds.put(R.id.card_view, 4);
    }

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // Views are mapped after the super call. mapBindings fills five slots: 0 rootLayout, 1
        // icon, 2 imageView, 3 titleText, and 4 the card, which is only looked up.
        super(bindingComponent, root);
        this.mDirtyFlags = -1;
        Object[] views = mapBindings(bindingComponent, root, 5, null, viewIds);
        CardView cardView = (CardView) views[4];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) views[1];
        this.icon.setTag(null);
        this.imageView = (ImageView) views[2];
        this.imageView.setTag(null);
        this.titleText = (TextView) views[3];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 64 so the first pass binds every view.
        this.invalidateAll();
    }

    private boolean onChangeCurrentPathLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIsLoadingLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeParentPathLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRootNameLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so updates racing with this pass
            // land in the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        FolderViewModel toolbarModel = this.toolbarModel;
        String parentPath = null;
        String rootName = null;
        String currentPath = null;
        boolean notLoading = false;
        // 111 = 1|2|4|8|32|64. Each inner mask joins one LiveData bit with 32 and 64, so a new
        // model or an invalidation re-reads all four values, while a single LiveData change
        // re-reads only its own.
        if ((dirtyFlags & 111L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                LiveData<String> parentPathLiveData = toolbarModel != null ? toolbarModel.parentPath : null;
                // Registering a null LiveData when the model is null drops the old observer, and
                // the value stays null.
                this.updateLiveDataRegistration(0, parentPathLiveData);
                if (parentPathLiveData != null) {
                    parentPath = parentPathLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                LiveData<String> rootNameLiveData = toolbarModel != null ? toolbarModel.rootName : null;
                this.updateLiveDataRegistration(1, rootNameLiveData);
                if (rootNameLiveData != null) {
                    rootName = rootNameLiveData.getValue();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                LiveData<String> currentPathLiveData = toolbarModel != null ? toolbarModel.currentPath : null;
                this.updateLiveDataRegistration(2, currentPathLiveData);
                if (currentPathLiveData != null) {
                    currentPath = currentPathLiveData.getValue();
                }
            }

            if ((dirtyFlags & 104L) != 0L) {
                LiveData<Boolean> isLoadingLiveData = toolbarModel != null ? toolbarModel.isLoading : null;
                this.updateLiveDataRegistration(3, isLoadingLiveData);
                Boolean isLoading = null;
                if (isLoadingLiveData != null) {
                    isLoading = isLoadingLiveData.getValue();
                }

                // A null isLoading unboxes to false, so notLoading is true; loading true gives
                // false.
                notLoading = safeUnbox(!safeUnbox(isLoading));
            }
        }

        // 80 = 16|64: the listener is rebound only on its own change or on a full invalidation.
        if ((dirtyFlags & 80L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }

        // The checks run in order and are case-sensitive. For example, "video/mp4" fails the
        // "folder" and "image/" tests and gets ic_video, while any string containing "folder" gets
        // the folder icon before the other tests run.
        if ((dirtyFlags & 98L) != 0L) {
            ImageView icon = this.icon;
            // Throws NullPointerException naming the parameter "view" if icon is null.
            Intrinsics.checkNotNullParameter(icon, "view");
            // A null type string becomes empty, which matches none of the checks and yields the
            // audio icon.
            if (rootName == null) {
                rootName = "";
            }
            // Icon chosen by the kind of item: folder, image, video, otherwise audio
            icon.setImageResource(StringsKt.contains(rootName, "folder", false) ? R.mipmap.ic_folder
                    : StringsKt.contains(rootName, "image/", false) ? R.mipmap.ic_main_photo
                    : StringsKt.contains(rootName, "video/", false) ? R.mipmap.ic_video : R.mipmap.ic_audio);
        }

        if ((dirtyFlags & 97L) != 0L) {
            ViewBindings.loadThumbnail(this.imageView, parentPath);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // Runs under 104 = 8|32|64, the same bits that recompute notLoading.
            ViewBindings.setHidden(this.imageView, notLoading);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, currentPath);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean Y(int index, int fieldId, Object object) {
        switch (index) {
            case 0:
                return onChangeParentPathLiveData((LiveData) object, fieldId) ? true : false;
            case 1:
                return onChangeRootNameLiveData((LiveData) object, fieldId) ? true : false;
            case 2:
                return onChangeCurrentPathLiveData((LiveData) object, fieldId) ? true : false;
            case 3:
                return onChangeIsLoadingLiveData((LiveData) object, fieldId) ? true : false;
            default:
                return false;
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setToolbarModel(FolderViewModel toolbarModel) {
        this.toolbarModel = toolbarModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
