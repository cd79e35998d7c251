/*
 * Click handler that closes a dialog, reads a title field and a URL field, trims each, and hands
 * both strings to a two-argument callback. Trimming removes leading and trailing characters whose
 * code is at or below a space, using the same two-index scan for both fields. Empty strings are
 * passed through unchanged, so any check for blank input falls to the callback.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.iptv.ui.PlaylistAddAction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmedTextClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final AlertDialog dialog;
    public final EditText titleEdit;
    public final EditText urlEdit;

    /**
     * The first EditText is the title field and the second the URL field; swapping them swaps the
     * callback's arguments.
     */
    public TrimmedTextClickListener(AlertDialog alertDialog, EditText editText, EditText editText2, PlaylistAddAction callback) {
        this.dialog = alertDialog;
        this.titleEdit = editText;
        this.urlEdit = editText2;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, even when both fields are blank.
        this.dialog.dismiss();
        String title = this.titleEdit.getText().toString();
        int length = title.length() - 1;
        int i = 0;
        boolean trimmingEnd = false;
        // i moves right past leading whitespace, then length moves left past trailing whitespace;
        // e.g. " My List " ends with i=1, length=7, giving "My List".
        while (i <= length) {
            boolean isWhitespace;
            char ch = trimmingEnd ? title.charAt(length) : title.charAt(i);
            if (Intrinsics.compare(ch, 32) <= 0) {
                isWhitespace = true;
            } else {
                isWhitespace = false;
            }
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

        String cleanTitle = title.subSequence(i, length + 1).toString();
        String url = this.urlEdit.getText().toString();
        // The scan variables are reset so the URL trim starts from the URL's own bounds.
        length = url.length() - 1;
        i = 0;
        trimmingEnd = false;
        while (i <= length) {
            boolean isWhitespace;
            char ch = trimmingEnd ? url.charAt(length) : url.charAt(i);
            if (Intrinsics.compare(ch, 32) <= 0) {
                isWhitespace = true;
            } else {
                isWhitespace = false;
            }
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

        String cleanUrl = url.subSequence(i, length + 1).toString();
        // With a null callback the trimmed values are discarded.
        if (this.callback != null) {
            this.callback.invoke(cleanTitle, cleanUrl);
        }
    }
}
