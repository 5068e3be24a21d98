package io.privonor.wave

import com.squareup.wire.ProtoReader

/** Fresh lists for the repeated fields an adapter's decode collects; [name] names the checked argument. */
object ProtoUtils {
  @JvmStatic
  fun <T> newList(reader: ProtoReader?, name: String): MutableList<T> {
    checkNotNull(reader) { name }
    return mutableListOf()
  }

  @JvmStatic
  fun newListCheckingNotNull(reader: ProtoReader?, name: String): MutableList<Any> = newList(reader, name)
}
