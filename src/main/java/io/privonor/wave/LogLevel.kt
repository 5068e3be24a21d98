/*
 * Severity levels from FATAL down to DEBUG, each printed as its lowercase name, for example
 * "warning".
 */
package io.privonor.wave

enum class LogLevel {
    FATAL,
    ERROR,
    WARNING,
    INFO,
    DEBUG
    ;

    override fun toString(): String {
        return this.name.lowercase()
    }
}
