package io.privonor.wave

/**
 * Builds a JsonPath expression from streaming parser state information.
 */
internal object JsonPathBuilder {
  @JvmStatic
  fun buildPath(
    stackSize: Int,
    stack: IntArray,
    pathNames: Array<String?>,
    pathIndices: IntArray,
  ): String = buildString {
    // For example, stack [1, 3] with pathIndices[0] = 2 and pathNames[1] = "id" gives "$[2].id".
    append('$')
    for (i in 0 until stackSize) {
      when (stack[i]) {
        // array scopes append the current index
        1, 2 -> {
          append('[').append(pathIndices[i]).append(']')
        }
        // object scopes append the current name
        3,
        4,
        5 -> {
          append('.')
          val name = pathNames[i]
          // A null name still leaves the dot, as in "$.".
          if (name != null) {
            append(name)
          }
        }
        // other scopes add nothing to the path
      }
    }
  }
}
