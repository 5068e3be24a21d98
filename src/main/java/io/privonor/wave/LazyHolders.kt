package io.privonor.wave

/** The shared executors behind cpuExecutor, ioExecutor and uiExecutor, each built on first use. */
internal object LazyHolders {
    val cpu: DefaultConfig get() = LazyFactories.secondLazy.value as DefaultConfig
    val io: DefaultConfig get() = LazyFactories.defaultLazy.value as DefaultConfig
    val ui: DefaultConfig get() = LazyFactories.thirdLazy.value as DefaultConfig
}

/** LoadOptionsFactory's name for the executor; LoadOptions(0, 3) is DefaultConfig(): one thread, started at once. */
internal typealias LoadOptions = DefaultConfig
