/*
 * Performs no shortening: it returns the long URL unchanged, wrapped in a ValueFuture.
 */
package io.belriza;

import java.util.concurrent.Future;

public class DefaultUrlShortener implements UrlShortener {
    @Override
    public Future<String> shorten(String longUrl) {
        return new ValueFuture<>(longUrl);
    }
}
