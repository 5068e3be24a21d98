package io.privonor.wave

/** The kind of creative an OM session measures. */
enum class OmAdType {
    NativeVideo,
    NativeDisplay,
    HtmlDisplay,
}

typealias AdFormat = OmAdType
typealias OmCreativeType = OmAdType
