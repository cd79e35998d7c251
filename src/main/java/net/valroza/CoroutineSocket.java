/*
 * A closeable, disposable handle whose lifetime is exposed as a coroutine Job.
 */
package net.valroza;

import java.io.Closeable;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.DisposableHandle;


public interface CoroutineSocket extends Closeable, DisposableHandle {

   Job getJob();
}
