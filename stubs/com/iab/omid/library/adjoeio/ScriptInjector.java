// Stand-in for the open-measurement SDK class of the same name (no registry serves it):
// only the members this project calls; calls that would reach the measurement service keep local state.
package com.iab.omid.library.adjoeio;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptInjector {
    private static final Pattern HEAD_OR_HTML = Pattern.compile("<(head|html)\\b[^>]*>", Pattern.CASE_INSENSITIVE);

    private ScriptInjector() {
    }

    /** Puts the script in a script tag right after the opening head (or html) tag, else at the start. */
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || html == null) {
            throw new IllegalArgumentException("script and html must not be null");
        }
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        Matcher m = HEAD_OR_HTML.matcher(html);
        if (m.find()) {
            return html.substring(0, m.end()) + tag + html.substring(m.end());
        }
        return tag + html;
    }
}
