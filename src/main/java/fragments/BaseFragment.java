package fragments;

import android.Manifest;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * The base of the media list fragments shown in the media pagers. requestPermission asks for the
 * storage permission and hands the answer to permissionResultCallback.
 */
public class BaseFragment extends Fragment {
    public Function1 permissionResultCallback;

    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (permissionResultCallback != null) {
                    permissionResultCallback.invoke(granted);
                }
            });

    public void requestPermission() {
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
