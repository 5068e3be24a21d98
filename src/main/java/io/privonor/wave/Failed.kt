/*
 * Holds a failure's error tag, its exception and any ad response.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

data class Failed(
    val errorTag: String,
    val exception: Exception,
    val response: RequestAdResponse?
): BaseModel()
