/*
 * Bundles the app and SDK versions, user, device, a collection of claim strings, parameters and an
 * optional referrer into one JSON object. Each nested part is encoded by its own toJSON with the
 * same formatter, so one formatter governs how the whole tree is rendered.
 */
package io.belriza;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOAttributionInput implements JSONEncodable {

    private final DTOAppVersion appVersion;
    private final DTOSdkVersion sdkVersion;
    private final DTOAttributionInputUser user;
    private final DTOAttributionInputDevice device;
    private final Iterable<String> claims;
    private final DTOAttributionInputParameters parameters;
    private final DTOAttributionInputReferrer referrer;

    DTOAttributionInput(
            DTOAppVersion appVersion,
            DTOSdkVersion sdkVersion,
            DTOAttributionInputUser user,
            DTOAttributionInputDevice device,
            Iterable<String> claims,
            DTOAttributionInputParameters parameters,
            DTOAttributionInputReferrer referrer
    ) {
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.user = user;
        this.device = device;
        this.claims = claims;
        this.parameters = parameters;
        this.referrer = referrer;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        // Every part except referrer is dereferenced without a check, so each of those must be
        // non-null or encoding throws.
        JSONObject result = new JSONObject();
        result.put("appVersion", this.appVersion.toJSON(formatter));
        result.put("sdkVersion", this.sdkVersion.toJSON(formatter));
        result.put("user", this.user.toJSON(formatter));
        result.put("device", this.device.toJSON(formatter));
        // Claims is any Iterable, so it is copied element by element into a JSONArray; an empty
        // iterable yields an empty array.
        JSONArray claims = new JSONArray();
        for (String claim : this.claims) {
            claims.put(claim);
        }
        result.put("claims", claims);
        result.put("parameters", this.parameters.toJSON(formatter));
        // Referrer is the only part allowed to be absent; JSONObject.NULL keeps the key present
        // with a JSON null instead of leaving it out.
        if (this.referrer != null) {
            result.put("referrer", this.referrer.toJSON(formatter));
        } else {
            result.put("referrer", JSONObject.NULL);
        }
        return result;
    }
    //endregion
}
