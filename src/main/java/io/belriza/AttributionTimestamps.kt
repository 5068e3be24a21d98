/*
 * Holds the first and the latest attribution times, either of which may be null.
 */
package io.belriza

import java.util.Date

internal class AttributionTimestamps(val firstAttributionAt: Date?, val lastAttributionAt: Date?)
