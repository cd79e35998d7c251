package app.timing;

public final class SharedPools {
    public static final q8.b_2 bufferPool;

    static {
        new ThreadGroup("io-pool-group");
        // Created once when the class loads and shared by every user of bufferPool.
        bufferPool = new q8.b_2(4096, 4096);
        new q8.b_2(2048, 65535);
    }
}
