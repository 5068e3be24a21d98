package io.privonor.wave

/** The OM session manager, as the fullscreen screen and the VAST event handlers name it. */
internal typealias FullscreenAdResolver = OmSessionManager

/** The base of the fullscreen screen's presenters (MraidUIView, VastUIView). */
internal typealias AdPresenter = FullscreenController
