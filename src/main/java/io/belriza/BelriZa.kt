package io.belriza

import android.content.Context
import android.content.Intent

/**
 * Entry point: InitializerContentProvider calls init at process start; the host then calls
 * BelriZa.builder().setTrackingId(id, token)...build(). One SDK runs at a time: a new build()
 * shuts the previous one down.
 */
object BelriZa {
    /**
     * Hosts the SDK talks to, read at build(). Point it at another server, e.g. a local stand-in,
     * before build().
     */
    @JvmStatic
    @Volatile
    var environment: Environment = Environment.PRODUCTION

    private var context: Context? = null
    private var logger: Logger = LoggerImpl()
    private var sdk: BelriZaSdkImpl? = null
    private var pendingIntent: Intent? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context, logger: Logger) {
        this.context = context
        this.logger = logger
    }

    @JvmStatic
    @Synchronized
    fun builder(): SdkBuilder {
        return SdkBuilderImpl(checkNotNull(context) { "BelriZa.init has not run: is InitializerContentProvider in the manifest?" }, logger)
    }

    @Synchronized
    internal fun start(create: () -> BelriZaSdkImpl): BelriZaSdk {
        // Shut down first, so that the new SDK's tasks wait for the old one's.
        this.sdk?.shutdown()
        val sdk = create()
        this.sdk = sdk
        pendingIntent?.let { sdk.onNewIntent(it) }
        pendingIntent = null
        return sdk
    }

    @Synchronized
    internal fun stopped(sdk: BelriZaSdkImpl) {
        if (this.sdk === sdk) this.sdk = null
    }

    /**
     * An intent that arrives before build() waits for the SDK.
     */
    @JvmStatic
    @JvmName("handOver")
    @Synchronized
    internal fun handOver(intent: Intent) {
        sdk?.onNewIntent(intent) ?: run { pendingIntent = intent }
    }
}
