/*
 * Collects log messages and metrics together with the app and SDK versions and the client's date,
 * and encodes them as one JSON object. Messages and metrics are each walked once per toJSON call,
 * and every element is converted with the same formatter.
 */
package io.belriza;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOLogInput implements JSONEncodable {

    private final Iterable<DTOLogMessage> messages;
    private final Iterable<DTOLogMetric> metrics;
    private final DTOAppVersion appVersion;
    private final DTOSdkVersion sdkVersion;
    private final Date clientDate;

    DTOLogInput(Iterable<DTOLogMessage> messages, Iterable<DTOLogMetric> metrics, DTOAppVersion appVersion, DTOSdkVersion sdkVersion, Date clientDate) {
        this.messages = messages;
        this.metrics = metrics;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.clientDate = clientDate;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        // The iterables are traversed on every toJSON call, so they must allow repeated iteration
        // if the object is encoded more than once; empty inputs give empty arrays.
        JSONArray messages = new JSONArray();
        for (DTOLogMessage message : this.messages) {
            messages.put(message.toJSON(formatter));
        }
        result.put("messages", messages);
        JSONArray metrics = new JSONArray();
        for (DTOLogMetric metric : this.metrics) {
            metrics.put(metric.toJSON(formatter));
        }
        result.put("metrics", metrics);
        result.put("appVersion", this.appVersion.toJSON(formatter));
        result.put("sdkVersion", this.sdkVersion.toJSON(formatter));
        // The date goes through the formatter rather than being put directly, so its text form
        // depends on the Formatter the caller passes in.
        result.put("clientDate", formatter.formatDateMilliseconds(this.clientDate));
        return result;
    }
    //endregion
}
