/*
 * Wraps a subset of Unit values; toUnit and toString both delegate to the wrapped Unit.
 */
package io.belriza;

public enum TimeUnitGroup {
  
  MILLISECONDS(Unit.MILLISECONDS),
  SECONDS(Unit.SECONDS);
  
  private final Unit base;
  TimeUnitGroup(Unit base) {
      this.base = base;
  }

  Unit toUnit() {
      return base;
  }
  
  @Override
  public String toString() {
    return base.toString();
  }
}
