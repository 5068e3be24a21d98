package io.privonor.wave

/** toString helper of the generated messages: adds the label in [prefix] and [value] to [result]. */
object BooleanFieldFormatter {
  @JvmStatic
  fun append(prefix: StringBuilder, value: Boolean, result: MutableList<String>) {
    result += prefix.append(value).toString()
  }
}
