/*
 * Declares an internal container type built on WaveContainerBase, adding no members.
 */
package io.privonor.wave.internal

import io.privonor.wave.WaveContainerBase

internal class PrivonorWaveContainer : WaveContainerBase()
