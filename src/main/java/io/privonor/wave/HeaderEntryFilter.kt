/*
 * Map-entry predicate that is false only for entries keyed AdSectionType.Header.
 */
package io.privonor.wave

internal object HeaderEntryFilter: (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean {
        return entry.key != AdSectionType.Header;
    }
}
