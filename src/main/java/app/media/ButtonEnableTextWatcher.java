/*
 * Keeps a button enabled only while an EditText holds non-blank text. After each edit the text is
 * trimmed, and the button's enabled state and opacity follow whether anything remains. Only
 * afterTextChanged acts; the other two callbacks only check their argument for null.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ButtonEnableTextWatcher implements TextWatcher {
    public final EditText editText;
    public final Button button;

    public ButtonEnableTextWatcher(EditText editText, Button button) {
        this.editText = editText;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(@NotNull Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // The text is read from the watched EditText itself rather than from the editable
        // argument.
        CharSequence trimText = this.editText.getText().toString();
        int length = trimText.length() - 1;
        boolean trimmingEnd = false;
        // Two-phase trim: i advances past leading characters at or below space (code 32), then
        // length retreats past trailing ones; e.g. "  ab " ends with i=2, length=3, so the kept
        // range is "ab".
        int i = 0;
        while (i <= length) {
            char ch = trimmingEnd ? trimText.charAt(length) : trimText.charAt(i);
            boolean isWhitespace = Intrinsics.compare(ch, 32) <= 0;
            if (trimmingEnd) {
                if (!isWhitespace) {
                    break;
                }
                length--;
            } else if (isWhitespace) {
                i++;
            } else {
                trimmingEnd = true;
            }
        }
        // For all-whitespace or empty input i passes length, so subSequence(i, length + 1) is
        // empty and the button is disabled.
        CharSequence charSequence = trimText.subSequence(i, length + 1).toString();
        this.button.setEnabled(charSequence.length() > 0);
        // Half opacity marks the disabled state; full opacity returns as soon as any
        // non-whitespace character is present.
        this.button.setAlpha(charSequence.length() <= 0 ? 0.5f : 1.0f);
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
