// Stand-in for the open-measurement SDK class of the same name (no registry serves it):
// only the members this project calls; calls that would reach the measurement service keep local state.
package com.iab.omid.library.adjoeio.adsession;

public enum CreativeType {
    VIDEO, NATIVE_DISPLAY, HTML_DISPLAY
}
