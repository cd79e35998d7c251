/*
 * Holds folder-browsing state as observable values. The current and parent paths start unset, the
 * root label starts as "folder" and loading starts false, and nothing in this class changes them
 * afterwards.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FolderViewModel extends ViewModel {

    public MutableLiveData<String> currentPath;
    public MutableLiveData<String> parentPath;
    public MutableLiveData<String> rootName;
    public MutableLiveData<Boolean> isLoading;

    public FolderViewModel() {
        currentPath = new MutableLiveData<>();
        parentPath = new MutableLiveData<>();
        rootName = new MutableLiveData<>("folder");
        isLoading = new MutableLiveData<>(false);
    }
}
