/*
 * Describes the device in a user event request as a flat JSON object with platform, OS version,
 * manufacturer and model, each under the key of the same name, the same layout
 * DTOAttributionInputDevice writes.
 */
package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOUserEventDevice implements JSONEncodable {

    private final String platform;
    private final String osVersion;
    private final String manufacturer;
    private final String model;

    DTOUserEventDevice(String platform, String osVersion, String manufacturer, String model) {
        this.platform = platform;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.model = model;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        // A null field is left out, since put with null removes the key.
        result.put("platform", this.platform);
        result.put("osVersion", this.osVersion);
        result.put("manufacturer", this.manufacturer);
        result.put("model", this.model);
        return result;
    }
    //endregion
}
