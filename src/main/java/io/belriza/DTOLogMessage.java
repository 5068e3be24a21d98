/*
 * Holds one stored log message for the /logs request and renders it as JSON: level, message, a
 * nested fields object and an ISO-8601 UTC timestamp. LogMessageEntity.toDTO builds it, parsing
 * the stored fields text and turning createdAt millis into the Date.
 */
package io.belriza;

import java.util.Date;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOLogMessage implements JSONEncodable {

    private final String level;
    private final String message;
    private final JSONObject fields;
    private final Date timestamp;

    DTOLogMessage(String level, String message, JSONObject fields, Date timestamp) {
        this.level = level;
        this.message = message;
        this.fields = fields;
        this.timestamp = timestamp;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("level", this.level);
        result.put("message", this.message);
        result.put("fields", this.fields);
        result.put("timestamp", formatter.formatDateMilliseconds(this.timestamp));
        return result;
    }
    //endregion
}
