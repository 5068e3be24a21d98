package io.privonor.wave

import com.squareup.wire.`internal`.sanitize

/**
 * toString helper of the generated messages: adds the label in [prefix] followed by the sanitized
 * value to [result]. The three names are the spellings the messages use.
 */
object StringFieldAppender {
  @JvmStatic
  fun append(value: String, prefix: StringBuilder, result: MutableList<String>) {
    result += prefix.append(sanitize(value)).toString()
  }

  @JvmStatic
  fun appendTo(value: String, prefix: StringBuilder, result: MutableList<String>) = append(value, prefix, result)

  @JvmStatic
  fun appendField(value: String, prefix: StringBuilder, result: MutableList<String>) = append(value, prefix, result)
}
