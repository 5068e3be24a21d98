/*
 * Represents an exception as a list of values, one per throwable in its cause chain, outermost
 * first. Each value is built by ExceptionMapper. The secondary constructor walks the chain through
 * causes, and both classes carry @GenerateAdapter.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class SentryEx(
    val values: List<SentryExceptionValue> = emptyList()
) {

    /**
     * Builds values from the throwable and its causes. For example, an error caused by an
     * IOException yields two entries, the outer error first.
     */
    public constructor(throwable: Throwable) : this(causes(throwable))

    @GenerateAdapter
    data class SentryExceptionValue(
        val type: String,
        val value: String?,
        val module: String,
        val stacktrace: SentryStacktrace
    )

    companion object {

        // Walks the cause chain, stopping at the first cause already seen.
        private fun causes(throwable: Throwable): List<SentryExceptionValue> {
            // Entries are added in walk order, so index 0 is always the throwable that was passed
            // in.
            val list = mutableListOf<SentryExceptionValue>()
            var current: Throwable? = throwable
            val observedCauses = mutableSetOf<Throwable>()
            // The loop ends at a null cause or at a repeat. The set compares by equals, which is
            // identity unless a Throwable overrides it. A cycle A→B→A yields [A, B].
            while (current != null && !observedCauses.contains(current)) {
                list.add(ExceptionMapper.toExceptionValue(current))
                observedCauses.add(current)
                current = current.cause
            }
            return list
        }

    }

}
