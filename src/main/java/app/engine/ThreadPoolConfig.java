/*
 * Sizes thread pools from the processor count: with 8 cores, worker and I/O threads are both 8 / 2
 * + 1 = 5.
 */
package app.engine;

public class ThreadPoolConfig {
    public int cpuCount;
    public int ioThreads;
    public int workerThreads;

    public ThreadPoolConfig() {
        int numCores = Runtime.getRuntime().availableProcessors();
        this.workerThreads = numCores / 2 + 1;
        this.ioThreads = this.workerThreads;
        this.cpuCount = numCores;
    }
}
