package io.belriza;

/**
 * An amount in a currency given as an ISO 4217 code, e.g. "USD".
 */
public class Money {

    private final double amount;
    private final String currency;

    public Money(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    double getAmount() {
        return amount;
    }

    String getCurrency() {
        return currency;
    }
}
