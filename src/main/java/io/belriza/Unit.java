package io.belriza;

/**
 * Unit of an event's value. toString gives the text sent to the server.
 */
public enum Unit {
  MILLISECONDS("milliseconds"),
  SECONDS("seconds");

  private final String value;

  Unit(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
