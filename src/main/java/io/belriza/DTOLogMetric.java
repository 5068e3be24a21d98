/*
 * One metric sample as it goes to /logs inside DTOLogInput: name, numeric value, a nested fields
 * object and a timestamp from Formatter, so createdAt 0 becomes "1970-01-01T00:00:00.000Z".
 */
package io.belriza;

import java.util.Date;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOLogMetric implements JSONEncodable {

    private final String name;
    private final double value;
    private final JSONObject fields;
    private final Date timestamp;

    DTOLogMetric(String name, double value, JSONObject fields, Date timestamp) {
        this.name = name;
        this.value = value;
        this.fields = fields;
        this.timestamp = timestamp;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("name", this.name);
        // org.json rejects a NaN or infinite double with JSONException, which SneakyThrows lets
        // escape toJSON unchecked.
        result.put("value", this.value);
        result.put("fields", this.fields);
        result.put("timestamp", formatter.formatDateMilliseconds(this.timestamp));
        return result;
    }
    //endregion
}
