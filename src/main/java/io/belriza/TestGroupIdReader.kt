/*
 * Reads the stored test group id into a TestGroupId.
 */
package io.belriza

import android.content.SharedPreferences

/**
 * Store keeps -1 for "no test group".
 */
internal object TestGroupIdReader : PreferencesReader<TestGroupIdReaderTask.TestGroupId> {
    override fun read(prefs: SharedPreferences): TestGroupIdReaderTask.TestGroupId {
        // E.g. a stored 3 gives TestGroupId(3); a missing key or -1 gives TestGroupId(null).
        return TestGroupIdReaderTask.TestGroupId(prefs.getInt("test_group", -1).takeIf { it != -1 })
    }
}
