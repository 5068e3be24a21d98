/*
 * Describes a single user event: an id, a name, free-form JSON dimensions, a numeric value with an
 * optional unit and currency, a session, a time and a sequence number. The copy constructor
 * duplicates every field but shares the same dimensions object and Date rather than cloning them.
 * toJSON writes the id as a string and renders the time through the formatter.
 */
package io.belriza;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOUserEventEvent implements JSONEncodable {

    private final UUID id;
    private final String name;
    private final JSONObject dimensions;
    private final double value;
    private final Unit unit;
    private final String currency;
    private final String sessionId;
    private final Date happenedAt;
    private final Long sequenceNumber;

    /**
     * Field-for-field copy: dimensions and happenedAt refer to the same mutable objects as in the
     * source, so changing them through one event affects the other.
     */
    DTOUserEventEvent(DTOUserEventEvent that) {
        this.id = that.id;
        this.name = that.name;
        this.dimensions = that.dimensions;
        this.value = that.value;
        this.unit = that.unit;
        this.currency = that.currency;
        this.sessionId = that.sessionId;
        this.happenedAt = that.happenedAt;
        this.sequenceNumber = that.sequenceNumber;
    }
    
    DTOUserEventEvent(
            UUID id,
            String name,
            JSONObject dimensions,
            double value,
            Unit unit,
            String currency,
            String sessionId,
            Date happenedAt,
            Long sequenceNumber) {
        this.id = id;
        this.name = name;
        this.dimensions = dimensions;
        this.value = value;
        this.unit = unit;
        this.currency = currency;
        this.sessionId = sessionId;
        this.happenedAt = happenedAt;
        this.sequenceNumber = sequenceNumber;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        // The UUID is written in its standard hyphenated 36-character text form.
        result.put("id", this.id.toString());
        result.put("name", this.name);
        result.put("dimensions", this.dimensions);
        // value is a primitive double, so it is always present; an unset value is 0.0, not
        // missing.
        result.put("value", this.value);
        // Unit and currency are optional; when null they become JSON null so their keys stay
        // present. Unit is written in its toString form.
        if (this.unit != null) {
            result.put("unit", this.unit.toString());
        } else {
            result.put("unit", JSONObject.NULL);
        }
        if (this.currency != null) {
            result.put("currency", this.currency);
        } else {
            result.put("currency", JSONObject.NULL);
        }
        result.put("sessionId", this.sessionId);
        result.put("happenedAt", formatter.formatDateMilliseconds(this.happenedAt));
        result.put("sequenceNumber", this.sequenceNumber);
        return result;
    }
    //endregion

    String getName() {
        return name;
    }

    JSONObject getDimensions() {
        return dimensions;
    }

    double getValue() {
        return value;
    }

    Unit getUnit() {
        return unit;
    }

    String getCurrency() {
        return currency;
    }

    String getSessionId() {
        return sessionId;
    }

    Date getHappenedAt() {
        return happenedAt;
    }

}
