package server.cio.pipeline;


import net.valroza.o_2;


import vd.f1_2;
import vd.r_2;
import vd.s_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Lambda;

public final class PipelineCloseHandler extends Lambda implements Function1 {
    public final s_2 session;
    public final p7.i_2 connection;
    public final CompletableDeferred<o_2> completion;

    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        // Only a non-null error reaches completion; session and connection are finished on every
        // call, error or not, in that order.
        if (error != null) {
            completion.y(error);
        }
        session.f();
        connection.b();
        return Unit.INSTANCE;
    }

    public PipelineCloseHandler(f1_2 session, p7.i_2 connection, r_2 completion) {
        super(1);
        this.session = session;
        this.connection = connection;
        this.completion = completion;
    }
}
