/*
 * Holds an SDK version as major, minor and patch numbers plus a name, encoded as a JSON object
 * with those four keys.
 */
package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOSdkVersion implements JSONEncodable {

    private final int major;
    private final int minor;
    private final int patch;
    private final String name;

    DTOSdkVersion(int major, int minor, int patch, String name) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.name = name;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        // Version 2.5.1 yields major 2, minor 5 and patch 1 as separate integer keys rather than
        // one dotted string.
        JSONObject result = new JSONObject();
        result.put("major", this.major);
        result.put("minor", this.minor);
        result.put("patch", this.patch);
        result.put("name", this.name);
        return result;
    }
    //endregion
}
