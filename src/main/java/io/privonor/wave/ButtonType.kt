package io.privonor.wave

/** The fullscreen ad's two dismiss buttons. */
enum class ButtonType {
    CLOSE,
    SKIP,
}

typealias SkipButtonAction = ButtonType
typealias DismissAction = ButtonType
typealias DismissType = ButtonType
