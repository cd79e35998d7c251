/*
 * Receives the TV's external input list. A successful result is cached in
 * RemoteCommands.externalInputs and passed to the wrapped handler. An error passes an empty list
 * to the handler and leaves the cache as it was.
 */
package app.remote.control;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.tvremote.callbacks.ExternalInputsListHandler;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExternalInputListCallback implements ExternalInputControl.ExternalInputListListener {
    public final Function1<List<? extends ExternalInputInfo>, Unit> callback;

    public ExternalInputListCallback(ExternalInputsListHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
        List<? extends ExternalInputInfo> list = (List<? extends ExternalInputInfo>) object;
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is cached before the handler runs, so RemoteCommands already holds the new list
        // when the handler is invoked.
        RemoteCommands.externalInputs = list;
        this.callback.invoke(list);
    }

    @Override
    public final void onError(ServiceCommandError error) {
        this.callback.invoke(EmptyList.INSTANCE);
    }
}
