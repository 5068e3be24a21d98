/*
 * Reads a required url and a required flat attributes object out of JSON; each attribute value
 * must be readable as a string or construction throws.
 */
package io.belriza;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOAttributionOutputRetargeting {

    private final String url;
    private final Map<String, String> attributes;

    @SneakyThrows
    DTOAttributionOutputRetargeting(JSONObject json) {
        this.url = json.getString("url");
        this.attributes = new HashMap<>();
        JSONObject attributes = json.getJSONObject("attributes");
        // keys() returns an Iterator, so the method reference adapts it to an Iterable for the
        // for-each loop.
        for (String key : (Iterable<String>) attributes::keys) {
            this.attributes.put(key, attributes.getString(key));
        }
    }

    String getUrl() {
        return url;
    }

    Map<String, String> getAttributes() {
        return attributes;
    }
}
