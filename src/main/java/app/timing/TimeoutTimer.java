/*
 * Records activity for a timeout watcher. The constructor launches a TimeoutWatcher job in the
 * given scope, passing this timer to it. Each markActive call stores the clock's current time and
 * sets the started flag.
 */
package app.timing;

import eb.l_2;

import fb.i_2;

import ta.n_2;

import vd.e0_2;
import vd.f0_2;
import vd.g_2;
import vd.r1_2;

public final class TimeoutTimer {
    public final eb.a_2<Long> clock;
    public final l_2<xa.d_2<? super n_2>, Object> action;
    public final f0_2 scope;
    public final long timeoutMillis;
    public r1_2 job;
    /**
     * Volatile, so a markActive write is visible to code that reads the field on another thread.
     */
    public volatile long lastActivityTime;
    public volatile int isStarted;

    public TimeoutTimer(String prefix, eb.a_2 clock, l_2 action, f0_2 scope) {
        i_2.f(scope, "scope");
        // Always 0 here, whatever the constructor arguments are.
        this.timeoutMillis = 0L;
        this.clock = clock;
        this.scope = scope;
        this.action = action;
        this.lastActivityTime = 0L;
        this.isStarted = 0;
        this.job = g_2.n(scope, scope.D().s(new e0_2(i_2.k(prefix, "Timeout "))), 0, new TimeoutWatcher(this, null), 2);
    }

    public final void markActive() {
        this.lastActivityTime = clock.invoke();
        this.isStarted = 1;
    }
}
