/*
 * A lambda that returns WaveContext.billingRequestStore, read fresh on every call.
 */
package io.privonor.wave

val AdInstanceProvider = { WaveContext.billingRequestStore }
