package io.privonor.wave

import java.lang.reflect.Type

/**
 * Returns the first binding whose type matches under TypeUtils.matchesType and whose annotations
 * equal the given set exactly, else null.
 */
object TypeAdapterFinder {
  fun find(list: List<ParameterBinding>, type: Type, set: Set<Annotation>): ParameterBinding? {
    list.toTypedArray().forEach { candidate ->
      if (TypeUtils.matchesType(candidate.type, type) && candidate.annotations == set) {
        return candidate
      }
    }
    return null
  }
}
