/*
 * Bottom sheet that shows the fragment_tutorial_enable_adb_dialog layout and has no behaviour of
 * its own. onCreateView passes the inflater, the layout id, the container and false to
 * ViewDataBinding.U, then returns the binding's h field as the view.
 */
package devicelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.EmptyLayoutBinding;

import solmenia.android.tv.remote.R;
import kotlin.jvm.internal.Intrinsics;


public final class TutorialEnableAdbDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        EmptyLayoutBinding binding = (EmptyLayoutBinding) ViewDataBinding.U(inflater,
                R.layout.fragment_tutorial_enable_adb_dialog, container, false, null);
        // If U returns null, this check throws before h is read.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        View root = binding.h;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
