/*
 * Host platforms whose toString yields a fixed label rather than the constant name.
 */
package io.belriza;

public enum PlatformType {
  ANDROID("Android"),
  UNITY("Unity; Android"),
  REACT_NATIVE("ReactNative; Android");

  PlatformType(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }

  final String label;
}
