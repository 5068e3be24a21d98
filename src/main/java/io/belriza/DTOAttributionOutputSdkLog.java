/*
 * Parses and re-encodes a list of SDK rules plus a map of log percentages keyed by string. The
 * JSON constructor treats the rules array as optional and logPercentage as required. toJSON writes
 * both back in the same shape, so an object built from JSON can be serialised again.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOAttributionOutputSdkLog implements JSONEncodable {

    private final List<DTOAttributionOutputSdkRule> rules;
    private final Map<String, Double> logPercentage;

    @SneakyThrows
    DTOAttributionOutputSdkLog(JSONObject json) {
        ArrayList<DTOAttributionOutputSdkRule> rules = new ArrayList<>();
        // A missing rules key yields an empty list, and toJSON then writes an empty array rather
        // than omitting the key.
        if (json.has("rules")) {
            JSONArray rulesJSON = json.getJSONArray("rules");
            for (int i = 0; i < rulesJSON.length(); i++) {
                rules.add(new DTOAttributionOutputSdkRule(rulesJSON.getJSONObject(i)));
            }
        }
        this.rules = rules;
        this.logPercentage = new HashMap<>();
        JSONObject logPercentageJSON = json.getJSONObject("logPercentage");
        // Each value is read with getDouble, so 25 is stored as 25.0; a value that cannot be read
        // as a number throws, rethrown unchecked by SneakyThrows.
        for (String key : (Iterable<String>) logPercentageJSON::keys) {
            this.logPercentage.put(key, logPercentageJSON.getDouble(key));
        }
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        JSONArray rules = new JSONArray();
        for (DTOAttributionOutputSdkRule rule : this.rules) {
            rules.put(rule.toJSON(formatter));
        }
        result.put("rules", rules);
        JSONObject logPercentage = new JSONObject();
        // HashMap iteration order is unspecified, so key order in the output may differ from the
        // input.
        for (Map.Entry<String, Double> entry : this.logPercentage.entrySet()) {
            logPercentage.put(entry.getKey(), entry.getValue());
        }
        result.put("logPercentage", logPercentage);
        return result;
    }
    //endregion

    List<DTOAttributionOutputSdkRule> getRules() {
        return rules;
    }

    Map<String, Double> getLogPercentage() {
        return logPercentage;
    }
}
