/*
 * Holds two nullable test flags, either of which may be absent.
 */
package io.privonor.wave.dsp.domain

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
public data class TestUser(
     val active: Boolean?,
     val realistic: Boolean?
)
