package app.tvremote.googlephotos;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;



import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

/**
 * Adapts one Kotlin Function1 to a LiveData Observer, a Play Services success listener and an
 * Consumer. Every branch of every method only hands the argument to callback, so kind has no
 * effect on behaviour. Unknown kinds also forward through the default branches, so a new kind
 * needs no change here. A null callback throws NullPointerException on the first delivery, not at
 * construction.
 */
public final class CallbackAdapter implements Observer, OnSuccessListener, Consumer {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        // Kinds used through this entry point are 7, 8, 10, 11 and 13 to 17.
        switch (kind) {
            case 7:
                Function1 tmp0 = callback;
                tmp0.invoke(obj);
                return;
            case 8:
                Function1 tmp02 = callback;
                tmp02.invoke(obj);
                return;
            case 10:
                Function1 tmp03 = callback;
                tmp03.invoke(obj);
                return;
            case 11:
                Function1 tmp04 = callback;
                tmp04.invoke(obj);
                return;
            case 13:
                Function1 tmp05 = callback;
                tmp05.invoke(obj);
                return;
            case 14:
                Function1 tmp06 = callback;
                tmp06.invoke(obj);
                return;
            case 15:
                Function1 tmp07 = callback;
                tmp07.invoke(obj);
                return;
            case 16:
                Function1 tmp08 = callback;
                tmp08.invoke(obj);
                return;
            case 17:
                Function1 tmp09 = callback;
                tmp09.invoke(obj);
                return;
            default:
                Function1 tmp010 = callback;
                tmp010.invoke(obj);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 4 go with five fragments. A null LiveData value is passed
        // through unchanged.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = callback;
                tmp0.invoke(obj);
                return;
            case 1:
                Function1 tmp02 = callback;
                tmp02.invoke(obj);
                return;
            case 2:
                Function1 tmp03 = callback;
                tmp03.invoke(obj);
                return;
            case 3:
                Function1 tmp04 = callback;
                tmp04.invoke(obj);
                return;
            default:
                Function1 tmp05 = callback;
                tmp05.invoke(obj);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kinds 5, 6 and 9 are named. Others, such as 12, take the default branch.
        switch (this.kind) {
            case 5:
                Function1 tmp0 = callback;
                tmp0.invoke(obj);
                return;
            case 6:
                Function1 tmp02 = callback;
                tmp02.invoke(obj);
                return;
            case 9:
                Function1 tmp03 = callback;
                tmp03.invoke(obj);
                return;
            default:
                Function1 tmp04 = callback;
                tmp04.invoke(obj);
                return;
        }
    }

    public CallbackAdapter(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }
}
