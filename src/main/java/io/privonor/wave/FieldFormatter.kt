package io.privonor.wave

/**
 * toString helper of the generated messages: adds the label in [builder] and [value] to [result],
 * then returns a builder holding the next field's label.
 */
object FieldFormatter {
  @JvmStatic
  fun appendAndStartNext(value: String, builder: StringBuilder, result: MutableList<String>, nextLabel: String): StringBuilder {
    StringFieldAppender.append(value, builder, result)
    return StringBuilder(nextLabel)
  }
}
