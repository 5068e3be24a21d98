/*
 * When invoked, passes the stored id to the target's onShowRequested.
 */
package io.privonor.wave

class ForwardStringLambda(val target: BannerAdManager2, val id: String) :
    () -> Unit {

    override fun invoke() {
        target.onShowRequested(id)
    }
}
