package io.privonor.wave;

public class DefaultConfig extends ErrorReportingExecutor {
    public DefaultConfig() {
        this(0, 3);
    }

    // Bit 1 of the mask selects a pool size of 1, bit 2 sets the flag
    public DefaultConfig(int poolSize, int defaultsMask) {
        // Example: mask 3 gives pool size 1 and true; mask 0 keeps poolSize and false.
        this((defaultsMask & 1) != 0 ? 1 : poolSize, (defaultsMask & 2) != 0);
    }

    public DefaultConfig(int poolSize, boolean prestartCore) {
        super(poolSize, prestartCore, ExecutorExceptionLogger.instance);
    }
}
