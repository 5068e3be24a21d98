package io.belriza;

import java.util.Date;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Why this attribution is asked for: the app version change, the deep link that opened the app,
 * and when earlier attributions happened. Values not known are left out.
 */
class DTOAttributionInputParameters implements JSONEncodable {

    private final String appVersionUpdate;
    private final String deepLink;
    private final String firebaseAppInstanceId;
    private final Date firstAttributionAt;
    private final Date lastAttributionAt;

    DTOAttributionInputParameters(String appVersionUpdate, String deepLink, String firebaseAppInstanceId, Date firstAttributionAt, Date lastAttributionAt) {
        this.appVersionUpdate = appVersionUpdate;
        this.deepLink = deepLink;
        this.firebaseAppInstanceId = firebaseAppInstanceId;
        this.firstAttributionAt = firstAttributionAt;
        this.lastAttributionAt = lastAttributionAt;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("appVersionUpdate", this.appVersionUpdate);
        result.put("deepLink", this.deepLink);
        result.put("firebaseAppInstanceId", this.firebaseAppInstanceId);
        if (this.firstAttributionAt != null) {
            result.put("firstAttributionAt", formatter.formatDateMilliseconds(this.firstAttributionAt));
        }
        if (this.lastAttributionAt != null) {
            result.put("lastAttributionAt", formatter.formatDateMilliseconds(this.lastAttributionAt));
        }
        return result;
    }
    //endregion
}
