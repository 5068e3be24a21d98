package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Sampling rule for one log message or metric, by name: its percentage wins over the level's.
 */
class DTOAttributionOutputSdkRule implements JSONEncodable {

    private final String name;
    private final double percentage;

    @SneakyThrows
    DTOAttributionOutputSdkRule(JSONObject json) {
        this.name = json.getString("name");
        this.percentage = json.getDouble("percentage");
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("name", this.name);
        result.put("percentage", this.percentage);
        return result;
    }
    //endregion

    String getName() {
        return name;
    }

    double getPercentage() {
        return percentage;
    }
}
