package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * SDK settings the attribution server sends. "log" (optional) says which logs and metrics are
 * sent.
 */
class DTOAttributionOutputSdkConfig implements JSONEncodable {

    private final DTOAttributionOutputSdkLog log;

    @SneakyThrows
    DTOAttributionOutputSdkConfig(JSONObject json) {
        this.log = json.has("log") ? new DTOAttributionOutputSdkLog(json.getJSONObject("log")) : null;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        if (this.log != null) {
            result.put("log", this.log.toJSON(formatter));
        }
        return result;
    }
    //endregion

    DTOAttributionOutputSdkLog getLog() {
        return log;
    }
}
