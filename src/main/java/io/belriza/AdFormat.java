package io.belriza;

public enum AdFormat {
  BANNER("banner"),
  INTERSTITIAL("interstitial"),
  REWARDED("rewarded"),
  NATIVE("native");

  private final String encodedName;

  AdFormat(String encodedName) {
    this.encodedName = encodedName;
  }

  /**
   * The name the server knows the format by.
   */
  public String getEncodedName() {
    return encodedName;
  }
}
