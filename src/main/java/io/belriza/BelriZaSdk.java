/*
 * Declares the public surface of the SDK: integration switches for ad and analytics libraries,
 * event publishing, user and attribution queries, and listener registration. Queries whose answer
 * may arrive later return an AsyncFuture, while listener registration returns a Subscription
 * handle.
 */
package io.belriza;

import android.content.Intent;

import java.util.concurrent.Future;

public interface BelriZaSdk {

    void installUncaughtExceptionHandler();
    void setAutomaticInAppPurchaseTracking(boolean enabled);
    void integrateWithUnityAds();
    void integrateWithChartboost();
    AsyncFuture<Void> integrateWithFirebase();
    AsyncFuture<Void> setFirebaseAppInstanceId(String appInstanceId);
    void integrateWithAdColony();
    void integrateWithAppLovin(AppLovinIntegrationType integrationType, String customUserIdKey);
    /**
     * Overload of the String-key variant above; this one takes a UserIdSource and returns an
     * AsyncFuture, so callers can wait for completion.
     */
    AsyncFuture<Void> integrateWithAppLovin(AppLovinIntegrationType integrationType, UserIdSource userIdSource);
    void integrateWithIronSource(String customUserIdKey);
    AsyncFuture<Void> integrateWithIronSource(UserIdSource userIdSource);
    void onNewIntent(Intent intent);
    AsyncFuture<Void> publishEvent(UserEvent event);
    AsyncFuture<String> getUserId();
    AsyncFuture<Integer> getTestGroupId();
    AsyncFuture<Void> setCustomUserId(String customUserId);
    AsyncFuture<String> createAffiliateLink(String extraData);
    AsyncFuture<AttributionResponse> getAttribution();
    AsyncFuture<RetargetingParameters> getRetargetingParameters();
    /**
     * Unlike getRetargetingParameters, returns its value directly rather than through an
     * AsyncFuture.
     */
    PreliminaryRetargetingParameters getPreliminaryRetargetingParameters();
    ApplicationVersion getAppVersionAtInstall();
    Subscription registerAttributionListener(AttributionListener listener);
    Subscription registerRetargetingParametersListener(RetargetingParametersListener listener);
    Subscription registerPreliminaryRetargetingParametersListener(PreliminaryRetargetingParametersListener listener);
    Subscription registerDeepLinkListener(DeepLinkListener listener);
    Version getSdkVersion();
    AsyncFuture<AdvertiserIdInfo> getAdvertiserIdInfo();
    boolean forwardAdImpression(AdImpression adImpression);
    void shutdown();
    /**
     * Deprecated; takes a java.util.concurrent Future and a Promise with the same value type V.
     */
    @Deprecated
    <V> void toPromise(Future<V> future, Promise<V> promise);

}
