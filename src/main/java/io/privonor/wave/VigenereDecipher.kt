package io.privonor.wave

object VigenereDecipher {

    @JvmStatic
    fun decipher(cipheredText: String, key: String): String {
        var text = ""
        var keyCount = 0
        var newkey = ""
        // The key repeats until it is as long as the input. Without a key no name can be had: the
        // result is empty, which names no class or method, so each lookup fails as for a missing class.
        if (key.isEmpty()) return ""
        while (newkey.length < cipheredText.length) {
            if (keyCount == key.length) keyCount = 0
            newkey += key[keyCount]
            keyCount++
        }
        for (i in cipheredText.indices) {
            var t = cipheredText[i]
            val k = newkey[i]
            // Only letters and digits are shifted. Other characters pass through unchanged but
            // still use up a key position.
            if (Character.isLowerCase(t)) {
                t = ('a'.code + (t.code - Character.toLowerCase(k).code + 40) % 26).toChar()
            } else if (Character.isUpperCase(t)) {
                t = Character.toUpperCase('a' + (Character.toLowerCase(t).code - Character.toLowerCase(k).code + 40) % 26)
            } else if (Character.isDigit(t)) {
                t = ('0'.code + (t.code - Character.toLowerCase(k).code + 94) % 10).toChar()
            }
            text += t
        }
        return text
    }
}
