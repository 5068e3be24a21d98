package io.privonor.wave.dsp.domain.fullscreen.vast

/**
 * A VAST companion (end card), filled field by field by CompanionNodeParser; path is the local
 * file of a downloaded static resource.
 */
class VastCompanion {
    var staticResource: String? = null
    var creativeType: String? = null
    var iFrameResource: String? = null
    var htmlResource: String? = null
    var clickThrough: String? = null
    var clickTracking: String? = null
    var trackingEvents: Map<String, String> = emptyMap()
    var path: String? = null
}
