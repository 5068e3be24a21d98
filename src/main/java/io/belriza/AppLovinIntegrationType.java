/*
 * Names an integration type; MAX is its only value.
 */
package io.belriza;

public enum AppLovinIntegrationType {
  MAX
}
