/*
 * Shared-instance classifier deciding whether a tracking-event failure is unrecoverable, by
 * exception type, then by cause chain.
 */
package io.belriza;

import org.json.JSONException;

class TrackingEventErrorClassifier implements ErrorClassifier {
  private static final ErrorClassifier INSTANCE = new TrackingEventErrorClassifier();

  static ErrorClassifier getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean unrecoverable(Throwable e) {
    if (e instanceof BadResponseException)
      return true;
  
    if (e instanceof NetworkShutdownException)
      return true;
    
    if (e instanceof NetworkProblemException)
      return false;
    
    if (e instanceof JSONException)
      return true;
    
    // Unmatched types defer to their cause; a chain ending unmatched counts as recoverable.
    Throwable cause = e.getCause();
    
    if (cause != null) {
      return unrecoverable(cause);
    } else {
      return false;
    }
  }
}
