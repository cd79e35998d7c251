package net.valroza;

import java.io.Closeable;

import vd.c1_2;
import vd.o0_2;

/**
 * A closeable socket that also exposes its job through getJob().
 */
public interface CoroutineSocket extends Closeable, o0_2 {

   c1_2 getJob();
}
