package io.belriza;

/**
 * Which id a partner integration is given: the id the attribution server assigned, or the custom
 * user id set by the host.
 */
public enum UserIdSource {
  USER_ID,
  CUSTOM_USER_ID
}
