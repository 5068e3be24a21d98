/*
 * Ties together the SDK's parts for one build: an HTTP sender, a task runner, the SQLite database,
 * and publishers for events and logs. Construction wires the log publisher, runs the builder's
 * chosen integrations and launches start. The attributed deferred completes only once, while the
 * output field holds whichever answer came last, so readers wait on the first answer and then read
 * the latest. Event batches are held until that first answer supplies their ids. Listener
 * callbacks are posted to the main looper, and shutdown tears the parts down and clears the global
 * instance.
 */
package io.belriza

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * The running SDK. At start it reports stored crashes, then serves the stored attribution or asks
 * the server for one (retrying on the builder's delay), and re-attributes when the builder's time
 * frames have passed or a deep link arrives. Listeners are called on the main thread.
 */
internal class BelriZaSdkImpl(
    private val context: Context,
    private val settings: SdkBuilderImpl,
    private val environment: Environment
) : BelriZaSdk {
    private val formatter = Formatter()
    private val runner = TaskRunner(settings.logger)
    private val database = BelriZaDatabase(context, formatter)
    /**
     * Both tracking values must be set on the builder, or the non-null assertions throw here
     * during construction.
     */
    private val sender = Sender(environment, settings.trackingId!!, settings.trackingToken!!, formatter)
    private val logger = LogPublisher(settings.logger, MessageRepository(database), MetricRepository(database), runner, formatter)
    private val classifier = TrackingEventErrorClassifier.getInstance()
    private val crashReporter = CrashReporter(context, logger, formatter)
    private val integrationManager = IntegrationManager(logger)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One random id for this SDK instance, attached to every event it publishes.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val appVersion = currentAppVersion()
    /**
     * The version-update info is computed on first use. start touches it early, so
     * attributionInput and getAppVersionAtInstall usually find it already computed.
     */
    private val appVersionUpdate by lazy { Store.getAppVersionUpdateInfo(context, appVersion) }
    private val sdkVersion = SDKVersionImpl.getCurrentSDK().let { DTOSdkVersion(it.major, it.minor, it.patch, it.name) }

    @Volatile private var shutdown = false
    @Volatile private var customUserId = settings.customUserId
    @Volatile private var firebaseAppInstanceId = settings.firebaseAppInstanceId
    @Volatile private var referrer: String? = null
    /**
     * Holds the latest attribution output and is replaced by each later answer. It is null until
     * the first one, stored or fetched.
     */
    @Volatile private var output: AttributionOutput? = null
    @Volatile private var retargeting: RetargetingParameters? = null
    @Volatile private var preliminary: PreliminaryRetargetingParameters? = null
    @Volatile private var lastDeepLink: android.net.Uri? = null
    @Volatile private var referrerReceiver: BroadcastReceiver? = null
    /**
     * Completes only once, with the first output or the first failure; later attributions change
     * output but not this value.
     */
    private val attributed = CompletableDeferred<AttributionOutput>()
    private val attribution = AsyncFuture(attributed)

    private val attributionListeners = CopyOnWriteArrayList<AttributionListener>()
    private val retargetingListeners = CopyOnWriteArrayList<RetargetingParametersListener>()
    private val preliminaryListeners = CopyOnWriteArrayList<PreliminaryRetargetingParametersListener>()
    private val deepLinkListeners = CopyOnWriteArrayList<DeepLinkListener>()

    /**
     * Forwards resume and pause to the crash reporter and ignores every other lifecycle event.
     */
    private val anrCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = crashReporter.onResume()
        override fun onActivityPaused(activity: Activity) = crashReporter.onPause()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = kotlin.Unit
        override fun onActivityStarted(activity: Activity) = kotlin.Unit
        override fun onActivityStopped(activity: Activity) = kotlin.Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = kotlin.Unit
        override fun onActivityDestroyed(activity: Activity) = kotlin.Unit
    }

    /**
     * The retry delay is converted from seconds to milliseconds, so 5 becomes 5000. The trailing
     * lambda builds the envelope for each batch of events.
     */
    private val events = EventPublisher(
        EventRepositoryImpl(database), sender, runner, logger, classifier, settings.attributionRetryDelaySeconds * 1000,
        ::nextSequenceNumber
    ) { list ->
        val response = attribution.await().let { output?.response ?: it.response }
        // A version code that doesn't parse as an Int is sent as 0: "42" gives 42, while "1.2" or
        // a value beyond Int range gives 0.
        DTOUserEvent(
            appVersionDTO(), sdkVersion, appVersion.versionCode.toIntOrNull() ?: 0,
            DTOUserEventUser(response?.userId?.toString(), response?.installId?.toString(), customUserId),
            DTOUserEventDevice(settings.platformType.toString(), Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL),
            list
        )
    }

    init {
        // Set before the integrations below and the start task, since either may log through the
        // publisher.
        logger.breadCrumbReporter = crashReporter
        logger.sender = sender
        logger.versions = { appVersionDTO() to sdkVersion }
        if (settings.installUncaughtExceptionHandler) installUncaughtExceptionHandler()
        if (settings.automaticInAppPurchaseTracking) setAutomaticInAppPurchaseTracking(true)
        if (settings.firebaseIntegration) integrateWithFirebase()
        // A user id source takes priority; otherwise the custom user id key is used, with null
        // turned into an empty string.
        if (settings.ironSourceIntegration) {
            settings.ironSourceUserIdSource?.let { integrateWithIronSource(it) }
                ?: integrateWithIronSource(settings.ironSourceCustomUserId.orEmpty())
        }
        if (settings.broadcastReceiver) registerReferrerReceiver()
        // Launched last, after every field and integration above is in place.
        runner.launch("start") { start() }
    }

    private suspend fun start() {
        // Stored crash reports go out before any attribution work begins.
        crashReporter.report()
        val stored = Store.getStoredOutput(context)
        // The stored output is read before this open is recorded.
        Store.setLastOpen(context)
        // Touching the lazy value computes the version-update info now, before attributionInput
        // reads its kind.
        appVersionUpdate
        // A stored response is served at once. It is refreshed only when needsReAttribution says
        // so, after the builder's delay in seconds. Without a stored response, the server is asked
        // straight away.
        if (stored.response != null) {
            attributionDone(stored)
            if (needsReAttribution(stored)) {
                delay(settings.reFetchReAttributionDelaySeconds * 1000)
                attribute(null)
            }
        } else {
            attribute(null)
        }
        // Launched as its own task, so the event and log flushes below don't wait on it.
        runner.launch("integrity") { sendIntegrityToken() }
        events.flush()
        logger.flush()
    }

    private fun needsReAttribution(stored: AttributionOutput): Boolean {
        val now = System.currentTimeMillis()
        // Without a recorded attribution time the result is always true.
        val lastAttributionAt = Store.getAttributionTimestamps(context).lastAttributionAt?.time ?: return true
        val lastOpenAt = stored.lastOpenAt ?: lastAttributionAt
        // Both frames are compared against millisecond differences. For example, with a seven-day
        // frame of 604800000 ms and a last attribution eight days ago, the first test is already
        // true.
        return now - lastAttributionAt > settings.reAttributionTimeFrame || now - lastOpenAt > settings.inactivityTimeFrame
    }

    /**
     * Asks the server until it answers; an unrecoverable failure fails the attribution futures.
     */
    private suspend fun attribute(deepLink: String?) {
        try {
            // Retries after the builder's delay converted to milliseconds. The input is rebuilt on
            // each try, so it picks up the latest ids, custom user id and referrer.
            val result = retrying(classifier, settings.attributionRetryDelaySeconds * 1000, logger, "Attribution") {
                AttributionTask(context, sender, formatter, attributionInput(deepLink)).execute()
            }
            attributionDone(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is passed on, so a runner shutdown stops the task instead of failing
            // the futures.
            throw e
        } catch (e: Exception) {
            logger.error("Attribution failed", e)
            // Only the first completion counts, so a failed re-attribution after a success leaves
            // the futures on the earlier answer.
            attributed.completeExceptionally(e)
        }
    }

    private fun attributionDone(result: AttributionOutput) {
        // Set before the deferred completes, so a caller woken by await already finds the new
        // output.
        output = result
        logger.sdkLog = result.sdkConfig?.log
        attributed.complete(result)
        result.response?.let { response -> onMain(attributionListeners) { it.onAttributionChanged(response) } }
        // Only an answer that carries retargeting replaces the stored parameters; an answer
        // without it leaves the earlier ones in place.
        result.retargeting?.let { dto ->
            val parameters = RetargetingParameters(dto.url, dto.attributes)
            retargeting = parameters
            onMain(retargetingListeners) { it.onRetargetingParameters(parameters) }
        }
    }

    private fun attributionInput(deepLink: String?): DTOAttributionInput {
        // Before the first attribution this is null, so the user and install ids go out as null
        // and only the custom user id is sent.
        val response = output?.response
        val timestamps = Store.getAttributionTimestamps(context)
        return DTOAttributionInput(
            appVersionDTO(),
            sdkVersion,
            DTOAttributionInputUser(response?.userId?.toString(), response?.installId?.toString(), customUserId),
            DTOAttributionInputDevice(settings.platformType.toString(), Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL),
            emptyList(),
            DTOAttributionInputParameters(
                appVersionUpdate.kind.name, deepLink, firebaseAppInstanceId,
                timestamps.firstAttributionAt, timestamps.lastAttributionAt
            ),
            referrer?.let { DTOAttributionInputReferrer(it) }
        )
    }

    /**
     * Play Integrity isn't a dependency, so the server is told once, with its API_NOT_AVAILABLE
     * code (-1), that no token could be had.
     */
    private suspend fun sendIntegrityToken() {
        // Without an install id, meaning no attribution output yet, nothing is sent on this start.
        val installId = output?.response?.installId ?: return
        // A null flag, meaning it was never stored, counts as not sent.
        if (database.isIntegrityTokenSent() == true) return
        integrationManager.integrate("Play Integrity", "com.google.android.play.core.integrity.IntegrityManagerFactory")
        sender.post("/integrity", DTOIntegrityToken(null, installId.toString(), -1, "Play Integrity not available"))
        // Recorded only after the post returns, so a post that throws is tried again on a later
        // start.
        database.setIntegrityTokenSent(true)
    }

    private fun nextSequenceNumber(): Long {
        val prefs = context.getSharePrefIO("belriza-events", Context.MODE_PRIVATE)
        // The read and the write happen under one lock so that two threads can't hand out the same
        // number; the first number ever handed out is 1.
        synchronized(this) {
            val next = prefs.getLongIO("sequence_number", 0L) + 1
            prefs.putLongIO("sequence_number", next)
            return next
        }
    }

    private fun appVersionDTO() = DTOAppVersion(appVersion.versionName, appVersion.versionCode)

    private fun currentAppVersion(): ApplicationVersion {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            ApplicationVersionImpl(info.versionName, PackageInfoCompat.getLongVersionCode(info).toString())
        } catch (e: Exception) {
            ApplicationVersionImpl(null, null)
        }
    }

    private fun <L> onMain(listeners: List<L>, call: (L) -> kotlin.Unit) {
        // Those present now and still registered then: one registered later gets the value from its register call.
        val present = listeners.toList()
        // For example, if A and B are registered when the call is posted and B is removed before
        // the post runs, only A is called.
        mainHandler.post { listeners.filter { it in present }.forEach(call) }
    }

    private fun registerReferrerReceiver() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each broadcast overwrites the value, and the latest referrer goes into the next
                // attribution request.
                referrer = intent.getStringExtra("referrer")
            }
        }
        // Kept so shutdown can unregister it.
        referrerReceiver = receiver
        // Registered as exported, so broadcasts sent by other apps can reach it.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter("com.android.vending.INSTALL_REFERRER"), ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun installUncaughtExceptionHandler() {
        crashReporter.installUncaughtExceptionHandler()
        // ANR checks run while an activity is in front.
        (context as? Application)?.registerActivityLifecycleCallbacks(anrCallbacks)
    }

    /**
     * The billing client isn't a dependency: tracking reports it as not available.
     */
    override fun setAutomaticInAppPurchaseTracking(enabled: Boolean) {
        // Disabling does nothing; only enabling reports the integration.
        if (enabled) integrationManager.integrate("In-app purchase tracking (billing client)", IntegrationManager.BILLING_CLIENT)
    }

    override fun integrateWithUnityAds() {
        integrationManager.integrate("Unity Ads", IntegrationManager.UNITY_ADS)
    }

    override fun integrateWithChartboost() {
        integrationManager.integrate("Chartboost", IntegrationManager.CHARTBOOST)
    }

    /**
     * Runs on the task runner, and the returned future completes with null once the integration
     * has been reported.
     */
    override fun integrateWithFirebase(): AsyncFuture<Void?> = runner.run {
        integrationManager.integrate("Firebase", IntegrationManager.FIREBASE_ANALYTICS)
        null
    }

    override fun setFirebaseAppInstanceId(appInstanceId: String?): AsyncFuture<Void?> = runner.run {
        firebaseAppInstanceId = appInstanceId
        null
    }

    override fun integrateWithAdColony() {
        integrationManager.integrate("AdColony", IntegrationManager.ADCOLONY)
    }

    override fun integrateWithAppLovin(integrationType: AppLovinIntegrationType, customUserIdKey: String?) {
        // The key is wrapped in a future so the task gets the same input type as the
        // user-id-source overload; the future returned by run is dropped.
        runner.run<Any?>(AppLovinMaxIntegrationTask(context, logger, runner.run { customUserIdKey }, integrationManager))
    }

    override fun integrateWithAppLovin(integrationType: AppLovinIntegrationType, userIdSource: UserIdSource): AsyncFuture<Void?> =
        runner.run(AppLovinMaxIntegrationTask(context, logger, userId(userIdSource), integrationManager))

    override fun integrateWithIronSource(customUserIdKey: String?) {
        runner.launch("IronSource") { integrationManager.integrateWithIronSource(customUserIdKey) }
    }

    override fun integrateWithIronSource(userIdSource: UserIdSource): AsyncFuture<Void?> = runner.run {
        // Waits for the chosen user id, which can mean waiting for attribution.
        integrationManager.integrateWithIronSource(userId(userIdSource).await())
        null
    }

    private fun userId(source: UserIdSource): AsyncFuture<String?> = runner.run {
        // The custom user id may be null. Any other source waits on getUserId, so it fails if
        // attribution fails.
        if (source == UserIdSource.CUSTOM_USER_ID) customUserId else getUserId().await()
    }

    /**
     * Tells the deep-link and preliminary listeners at once, then re-attributes with the link
     * (after the first attribution) for the retargeting parameters.
     */
    override fun onNewIntent(intent: Intent?) {
        // An intent without a data URI is ignored.
        val link = intent?.data ?: return
        val parameters = PreliminaryRetargetingParameters(
            link.toString(),
            if (link.isHierarchical) link.queryParameterNames.associateWith { link.getQueryParameter(it).orEmpty() } else emptyMap()
        )
        lastDeepLink = link
        preliminary = parameters
        // Both listener groups hear of the link from the intent alone, before any server call.
        onMain(deepLinkListeners) { it.onDeepLink(link) }
        onMain(preliminaryListeners) { it.onPreliminaryRetargetingParameters(parameters) }
        runner.launch("deep link") {
            // Waits for the first attribution so the request carries known ids; if that
            // attribution failed, await throws and the link is not sent.
            attribution.await()
            attribute(link.toString())
        }
    }

    /**
     * The dimensions map is copied into a JSONObject, and the event gets this instance's session
     * id and the current time.
     */
    override fun publishEvent(event: UserEvent): AsyncFuture<Void?> = runner.run {
        events.publish(
            PublishableUserEvent(
                event.name, JSONObject(event.dimensions as Map<*, *>), event.value, event.unit, event.currency,
                sessionId, Date()
            )
        )
        null
    }

    /**
     * Waits for the first attribution, then reads the latest output; the non-null assertion fails
     * the future if that output has no response.
     */
    override fun getUserId(): AsyncFuture<String> = runner.run { attribution.await().let { output ?: it }.response!!.userId.toString() }

    override fun getTestGroupId(): AsyncFuture<Int?> = runner.run(TestGroupIdReaderTask(context, attribution))

    override fun setCustomUserId(customUserId: String?): AsyncFuture<Void?> = runner.run {
        this.customUserId = customUserId
        null
    }

    override fun createAffiliateLink(extraData: String?): AsyncFuture<String> =
        runner.run(CreateAffiliateLinkTask(context, environment, logger, settings.urlShortener, getUserId(), extraData))

    override fun getAttribution(): AsyncFuture<AttributionResponse> =
        runner.run { attribution.await().let { output ?: it }.response!! }

    /**
     * Waits for the first attribution, then returns the latest parameters, which stay null if no
     * answer carried any.
     */
    override fun getRetargetingParameters(): AsyncFuture<RetargetingParameters?> = runner.run {
        attribution.await()
        retargeting
    }

    /**
     * Returns at once without waiting; the value is null until a deep link arrives.
     */
    override fun getPreliminaryRetargetingParameters(): PreliminaryRetargetingParameters? = preliminary

    /**
     * Computes the lazy version-update info here if start hasn't done so yet.
     */
    override fun getAppVersionAtInstall(): ApplicationVersion = appVersionUpdate.appInstallVersion

    /**
     * Adds the listener first, then replays the latest response to this listener alone. The
     * returned Subscription removes it again.
     */
    override fun registerAttributionListener(listener: AttributionListener): Subscription {
        attributionListeners.add(listener)
        output?.response?.let { response -> onMain(listOf(listener)) { it.onAttributionChanged(response) } }
        return Subscription { attributionListeners.remove(listener) }
    }

    override fun registerRetargetingParametersListener(listener: RetargetingParametersListener): Subscription {
        retargetingListeners.add(listener)
        retargeting?.let { parameters -> onMain(listOf(listener)) { it.onRetargetingParameters(parameters) } }
        return Subscription { retargetingListeners.remove(listener) }
    }

    override fun registerPreliminaryRetargetingParametersListener(listener: PreliminaryRetargetingParametersListener): Subscription {
        preliminaryListeners.add(listener)
        preliminary?.let { parameters -> onMain(listOf(listener)) { it.onPreliminaryRetargetingParameters(parameters) } }
        return Subscription { preliminaryListeners.remove(listener) }
    }

    override fun registerDeepLinkListener(listener: DeepLinkListener): Subscription {
        deepLinkListeners.add(listener)
        lastDeepLink?.let { link -> onMain(listOf(listener)) { it.onDeepLink(link) } }
        return Subscription { deepLinkListeners.remove(listener) }
    }

    override fun getSdkVersion(): Version = SDKVersionImpl.getCurrentSDK()

    /**
     * Fails when Play services can't give the id (as on a device or test host without them).
     */
    override fun getAdvertiserIdInfo(): AsyncFuture<AdvertiserIdInfo> = runner.run {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).let { AdvertiserIdInfo(it.id, it.isLimitAdTrackingEnabled) }
        } catch (e: Exception) {
            logger.error("Advertising id not available", e)
            // Rethrown after logging, so the future fails with the same exception.
            throw e
        }
    }

    /**
     * Sent as an "ad_impression" event whose value is the revenue. False once shut down.
     */
    override fun forwardAdImpression(adImpression: AdImpression): Boolean {
        // Once the SDK is shut down, no new impression is queued.
        if (shutdown) return false
        // JSONObject.put with a null value removes the key, so absent impression fields are left
        // out of the dimensions.
        val dimensions = JSONObject()
            .put("format", adImpression.format)
            .put("sdkName", adImpression.sdkName)
            .put("network", adImpression.network)
            .put("placement", adImpression.placement)
            .put("testGroup", adImpression.testGroup)
            .put("segmentName", adImpression.segmentName)
            .put("instanceName", adImpression.instanceName)
            .put("bundleId", adImpression.bundleId)
        val revenue = adImpression.revenue
        runner.launch("ad impression") {
            // Without revenue the event's value is 0.0 and its currency is null.
            events.publish(PublishableUserEvent("ad_impression", dimensions, revenue?.amount ?: 0.0, null, revenue?.currency, sessionId, Date()))
        }
        // Returns true before the event is stored, because publishing happens later on the runner.
        return true
    }

    override fun shutdown() {
        // Set first, so forwardAdImpression turns impressions away during teardown.
        shutdown = true
        (context as? Application)?.unregisterActivityLifecycleCallbacks(anrCallbacks)
        referrerReceiver?.let {
            // Cleared before unregistering, so a second shutdown skips the unregister call.
            referrerReceiver = null
            context.unregisterReceiver(it)
        }
        crashReporter.stop()
        sender.shutdown()
        // The database is closed through the callback given to the runner's shutdown, not directly
        // here.
        runner.shutdown { database.close() }
        // stopped clears the global instance only if it still points at this SDK.
        BelriZa.stopped(this)
    }

    @Deprecated("Use the AsyncFuture itself")
    override fun <V> toPromise(future: Future<V>, promise: Promise<V>) {
        runner.launch("promise") {
            try {
                // get blocks this runner task until the future finishes.
                promise.resolve(future.get())
            } catch (e: ExecutionException) {
                // The ExecutionException is unwrapped so the promise sees the original failure.
                promise.reject(e.cause ?: e)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }
}
