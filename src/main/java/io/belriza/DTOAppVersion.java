/*
 * Carries an app's version name and code, and encodes them as a JSON object with the keys name and
 * code; the formatter argument is not used.
 */
package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOAppVersion implements JSONEncodable {

    private final String name;
    private final String code;

    DTOAppVersion(String name, String code) {
        this.name = name;
        this.code = code;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("name", this.name);
        result.put("code", this.code);
        return result;
    }
    //endregion
}
