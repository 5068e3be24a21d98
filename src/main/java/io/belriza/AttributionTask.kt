/*
 * Posts the attribution input, parses the answer and stores it before returning it to the caller.
 */
package io.belriza

import android.content.Context

/**
 * Posts the attribution request and stores the answer through Store.
 */
internal class AttributionTask(
    private val context: Context,
    private val sender: Sender,
    private val formatter: Formatter,
    private val input: DTOAttributionInput
) : Task {
    override suspend fun execute(): AttributionOutput {
        val output = AttributionOutput.fromJSON(sender.post("/attribution", input), formatter)
        // fromJSON always builds a response, so the non-null assertion holds for output parsed
        // here.
        Store.setAttributionFinished(context, output.response!!, output.testGroup, output.sdkConfig)
        return output
    }
}
