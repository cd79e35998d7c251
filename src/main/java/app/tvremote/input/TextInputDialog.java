package app.tvremote.input;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.layout.DispatchRunnable;

/**
 * Keyboard for the connected TV: each typed character and each deletion is sent to the device as
 * it happens, and the Done action closes the dialog.
 */
public final class TextInputDialog extends DialogFragment {
    public static int requestCode;
    public static int defaultValue;

    public EditText editText;
    public String text = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.addTextChangedListener(new TextInputWatcher(this));
        editText.setOnKeyListener(new KeyDeleteHandler());
        editText.setOnEditorActionListener(new EditorActionHandler(this, 0));
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.post(new DispatchRunnable(0, editText, imm));
        return new AlertDialog.Builder(context).setView(editText).create();
    }
}
