/*
 * Builds a Session from the current session id, which is read afresh on each invoke.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.sdk.v1.Session

internal class SessionFactory(
    private val stateHolder: SdkEnvironment
) : () -> Session {

    override fun invoke(): Session {
        return Session(stateHolder.userRepository.currentSessionId())
    }
}
