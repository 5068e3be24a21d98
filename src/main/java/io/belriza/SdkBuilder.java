/*
 * Configuration contract for the SDK: every setter returns an SdkBuilder so calls can be chained,
 * and build produces the configured BelriZaSdk.
 */
package io.belriza;

public interface SdkBuilder {
  public BelriZaSdk build();

  public SdkBuilder setTrackingId(String trackingId, String trackingToken);

  public SdkBuilder setUrlShortener(UrlShortener shortener);

  public SdkBuilder setAutomaticInAppPurchaseTracking(boolean enable);

  public SdkBuilder setCustomUserId(String userId);

  public SdkBuilder setEnableFirebaseIntegration(boolean enable);

  public SdkBuilder setFirebaseAppInstanceId(String instanceId);

  /**
   * Overloaded: this form takes a UserIdSource, the next an explicit custom user id string.
   */
  public SdkBuilder setEnableIronSourceIntegration(boolean enable, UserIdSource source);

  public SdkBuilder setEnableIronSourceIntegration(boolean enable, String customUserId);

  public SdkBuilder setEnableBroadcastReceiver(boolean enable);

  public SdkBuilder setInstallUncaughtExceptionHandler(boolean install);

  /**
   * Set a logger to be used by the BelriZa SDK.
   */
  public SdkBuilder setLogger(Logger l);

  /**
   * Takes seconds, unlike the two time-frame setters that follow, which take milliseconds.
   */
  public SdkBuilder setReFetchReAttributionDelaySeconds(long seconds);

  public SdkBuilder setReAttributionTimeFrame(long milliseconds);

  public SdkBuilder setInactivityTimeFrame(long milliseconds);

  public SdkBuilder setAttributionRetryDelaySeconds(long seconds);

  public SdkBuilder setPlatformType(PlatformType type);
}
