package io.belriza

/**
 * Hosts the SDK talks to. apiUrl takes the request paths ("/attribution", "/events", ...);
 * affiliate links start with affiliateDomain.
 */
class Environment(val apiUrl: String, val affiliateDomain: String) {
    companion object {
        /**
         * Placeholder hosts: point BelriZa.environment at a real or local server before build().
         */
        @JvmField
        val PRODUCTION = Environment("https://api.belriza.example", "https://go.belriza.example")
    }
}
