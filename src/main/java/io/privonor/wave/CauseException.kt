/*
 * Gives PrivonorException a second name; both denote one type.
 */
package io.privonor.wave

internal typealias CauseException = PrivonorException
