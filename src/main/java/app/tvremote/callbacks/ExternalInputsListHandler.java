/*
 * Turns a list of external inputs into a single-choice AlertDialog shown over MainActivity. The
 * input names become the dialog items in list order. A shared IntRef tracks the checked row
 * through SingleChoiceListener, and the OK button's DialogActionListener is given that IntRef
 * together with an ExternalInputSelector built on the same list, so a row position maps straight
 * back to its input.
 */
package app.tvremote.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.connectsdk.core.ExternalInputInfo;

import dialogs.SingleChoiceListener;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import app.media.DialogActionListener;
import app.media.DismissClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Builds and shows a single-choice dialog listing the device's external inputs;
 * confirming the dialog passes the chosen index to an ExternalInputSelector.
 */
public final class ExternalInputsListHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public ExternalInputsListHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        List inputs = (List) obj;
        Intrinsics.checkNotNullParameter(inputs, "inputs");
        // An empty list shows no dialog.
        if (!inputs.isEmpty()) {
            ArrayList names = new ArrayList();
            Iterator iterator = inputs.iterator();
            while (iterator.hasNext()) {
                // Each input must have a non-null name; a null name throws before any dialog
                // appears.
                String name = ((ExternalInputInfo) iterator.next()).getName();
                Intrinsics.checkNotNullExpressionValue(name, "input.name");
                names.add(name);
            }
            ExternalInputSelector inputSelected = new ExternalInputSelector(inputs);
            Context context = activity;
            String[] items = (String[]) names.toArray(new String[0]);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(items, "items");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String string = context.getString(R.string.select_an_input);
            AlertDialog.Builder title = builder.setTitle(string);
            final IntRef item = new IntRef();
            // -1 marks that no row is checked yet, matching the -1 passed as the initially checked
            // item below, which leaves every row unchecked when the dialog opens.
            item.element = -1;
            builder.setSingleChoiceItems((CharSequence[]) items, -1, new SingleChoiceListener(item, 1));
            DialogActionListener okListener =
                    new DialogActionListener(0, inputSelected, item);
            builder.setPositiveButton(context.getString(R.string.ok), okListener);
            DismissClickListener cancelListener = new DismissClickListener(2);
            // Cancel is wired to DismissClickListener, and the dialog is built and shown in one
            // chain.
            builder.setNegativeButton(context.getString(R.string.cancel), cancelListener).create().show();
        }
        return Unit.INSTANCE;
    }
}
