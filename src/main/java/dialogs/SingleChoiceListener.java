package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * Keeps the position chosen in a single-choice dialog in the holder that the dialog's OK button
 * reads.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final IntRef choice;
    public final int kind;

    public SingleChoiceListener(IntRef choice, int kind) {
        this.choice = choice;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        choice.element = which;
    }
}
