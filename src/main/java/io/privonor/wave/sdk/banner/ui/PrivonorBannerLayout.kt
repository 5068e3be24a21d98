/*
 * Hosts a banner ad inside a FrameLayout and passes all ad work to the shared banner service. The
 * placement ID and size come from XML attributes or from the setters. load() checks both values on
 * the calling thread. It then uses the CPU executor to register this view, a listener and a config
 * under the placement ID, and asks the service to load only once per placement. The adLoaded flag,
 * set by the wrapped load callback and cleared by destroy(), blocks setter changes while an ad is
 * loaded. hide, show, destroy and the refresh controls do nothing until a placement ID exists.
 */
package io.privonor.wave.sdk.banner.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.privonor.wave.ActivityWrapper
import io.privonor.wave.PrivonorException
import io.privonor.wave.BannerLayoutRegistrar
import io.privonor.wave.ActivityOverlay
import io.privonor.wave.Logger
import io.privonor.wave.R
import io.privonor.wave.WaveContext
import io.privonor.wave.findActivity
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor

class PrivonorBannerLayout : FrameLayout {

    /**
     * Resolved on first use, not at construction.
     */
    private val bannerAdServiceLazy = lazy { WaveContext.bannerAdManager.value }
    /**
     * The lazy getter reads WaveContext.bannerAdManager only on first access, so inflating the
     * view from XML does not touch the service.
     */
    private val bannerAdService get() = bannerAdServiceLazy.value

    internal var placementId: String? = null
    internal var bannerSize: PrivonorBannerSize? = null
    /**
     * Only the wrapped onBannerAdLoaded in load() sets this to true, and only destroy() clears it;
     * while it is true, both setters refuse changes.
     */
    internal var adLoaded: Boolean = false

    constructor(context: Context) : super(context) {
        applyAttributes(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs, 0, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Every constructor calls this method; the one-argument constructor passes null attrs and
        // zero style values.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PrivonorBannerLayout,
            defStyleAttr,
            defStyleRes
        ).apply {
            try {
                placementId = getString(R.styleable.PrivonorBannerLayout_placementId)

                // bannerSize stays unchanged unless the attribute is present; a present value
                // outside 0 to 2 sets it to null, which load() then reports as a failure.
                if (hasValue(R.styleable.PrivonorBannerLayout_bannerSize)) {
                    bannerSize = PrivonorBannerSize.fromStyleableInt(
                        getInt(
                            R.styleable.PrivonorBannerLayout_bannerSize,
                            1
                        )
                    )
                }
            } finally {
                // recycle() runs in finally, so the TypedArray is returned even if reading an
                // attribute throws.
                recycle()
            }
        }
    }

    fun destroy() {
        val placement = placementId ?: return
        // Clearing the flag before the service call lets the setters work again at once, even
        // though the removal runs later on the CPU executor.
        adLoaded = false
        cpuExecutor { bannerAdService.removePlacement(placement) }
    }

    fun hide() {
        val placement = placementId ?: return
        cpuExecutor { bannerAdService.hideAd(placement) }
    }

    fun show() {
        val placement = placementId ?: return
        cpuExecutor { bannerAdService.showAd(placement) }
    }

    fun startAutoRefresh() {
        // Both refresh controls return silently when no placement ID is set, and otherwise only
        // forward the ID to the service on the CPU executor.
        val id = placementId ?: return
        cpuExecutor { bannerAdService.onRefreshCompleted(id) }
    }

    fun stopAutoRefresh() {
        val id = placementId ?: return
        cpuExecutor { bannerAdService.refreshingIds.add(id) }
    }

    /**
     * Sets the banner placement ID for the PrivonorBannerLayout.
     *
     * This can be called only before the banner ad is loaded. Once the ad is loaded,
     * changing the banner placement ID is not allowed. To change the placement ID,
     * you must call `destroy` first.
     *
     * @param bannerPlacementId The unique identifier for the banner placement.
     */
    fun setBannerPlacementId(bannerPlacementId: String) {
        // A rejected change is only logged; the caller gets no error.
        if (adLoaded) {
            Logger.log(
                null,
                "Configuration change is not possible since " +
                        "the banner layout is already loaded with an ad." +
                        " To make the changes, you need to call the `destroy` method first."
            )
            return
        }

        placementId = bannerPlacementId
    }

    /**
     * Sets the size for the PrivonorBannerLayout.
     *
     * This can be called only before the banner ad is loaded.
     * Once the ad is loaded, changing the size is not allowed.
     * To change the size, you must call `destroy` first.
     *
     * @param bannerSize The desired size of the banner.
     */
    fun setBannerSize(bannerSize: PrivonorBannerSize) {
        if (adLoaded) {
            Logger.log(
                null,
                "Configuration change is not possible since " +
                        "the banner layout is already loaded with an ad." +
                        " To make the changes, you need to call the `destroy` method first."
            )
            return
        }

        this.bannerSize = bannerSize
    }

    @JvmOverloads
    fun load(listener: PrivonorBannerAdListener? = null) {
        val ctx = context ?: return
        // If no Activity can be reached from the context, load returns without calling the
        // listener at all.
        val activity = ctx.findActivity() ?: return

        val placement = placementId
        val size = bannerSize

        // Blank IDs such as "  " also fail here; this check and the size check report through the
        // listener on the calling thread.
        if (placement.isNullOrBlank()) {
            listener?.onBannerAdLoadFailed(
                exception = PrivonorException(
                    msg =
                        "Make sure you set the " +
                                "placementId in the xml layout or " +
                                "call setBannerPlacementId(placementId)"
                )
            )

            return
        }

        if (size == null) {
            listener?.onBannerAdLoadFailed(
                exception = PrivonorException(
                    msg =
                        "Make sure you set the " +
                                "bannerSize in the xml layout or " +
                                "call setBannerSize(PrivonorBannerSize)"
                )
            )

            return
        }

        cpuExecutor {
            val service = bannerAdService
            val config = PrivonorBannerConfig(bannerSize = size)
            // The wrapper forwards every callback unchanged, but on success it sets adLoaded
            // first, so the setters lock only after an actual load.
            val initListener = object : PrivonorBannerAdListener {
                override fun onBannerAdDismissed() = (listener)?.onBannerAdDismissed() ?: Unit

                override fun onBannerAdLoadFailed(exception: Exception) =
                    (listener)?.onBannerAdLoadFailed(exception = exception) ?: Unit

                override fun onBannerAdLoaded() {
                    adLoaded = true
                    (listener)?.onBannerAdLoaded() ?: Unit
                }

                override fun onBannerAdShown() = (listener)?.onBannerAdShown() ?: Unit
            }

            // Attach this layout as the container of the placement on the UI thread
            uiExecutor(BannerLayoutRegistrar(service.viewRegistry, placement, this@PrivonorBannerLayout))

            // The listener and config are replaced on every call, so a later load() with a new
            // size or listener updates these maps even when no new request follows.
            service.listeners[placement] = initListener
            service.configs[placement] = config
            // Only the first load for a placement triggers a request
            if (!service.activities.containsKey(placement)) {
                service.activities[placement] = ActivityOverlay(activity)
                service.requestLoad(placement, ActivityWrapper(activity, false))
            }
        }
    }
}
