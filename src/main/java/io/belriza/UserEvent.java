package io.belriza;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Event published with BelriZaSdk.publishEvent. Only the name is fixed at construction; the
 * setters return this so calls can be chained.
 */
public class UserEvent {

    private final String name;
    private final Map<String, Object> dimensions = new LinkedHashMap<>();
    private double value;
    private Unit unit;
    private String currency;

    public UserEvent(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    Map<String, Object> getDimensions() {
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

    public UserEvent setDimension(String key, Object value) {
        this.dimensions.put(key, value);
        return this;
    }

    /**
     * A value in a unit; replaces a revenue set earlier.
     */
    public UserEvent setValue(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
        this.currency = null;
        return this;
    }

    /**
     * A value in a currency; replaces a value set earlier.
     */
    public UserEvent setRevenue(Money revenue) {
        this.value = revenue.getAmount();
        this.currency = revenue.getCurrency();
        this.unit = null;
        return this;
    }
}
