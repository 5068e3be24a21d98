/*
 * Reads and writes SentryStacktrace as a JSON object with a single frames key, passing the list to
 * the List<StackFrame> adapter looked up from moshi. fromJson records in a bitmask which defaulted
 * parameters were read. It then calls the constructor directly or, when frames is absent, a cached
 * reflective defaults constructor.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.lookupAdapter
import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.TypeUtils

import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "PublicApiImplicitType", "MemberVisibilityCanBePrivate")
@OptIn(ExperimentalStdlibApi::class)
internal class SentryStacktraceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SentryStacktrace>() {
  private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("frames")

  private val listOfStackFrameAdapter: JsonAdapter<List<SentryStacktrace.StackFrame>> =
      moshi.lookupAdapter(TypeUtils.newParameterizedType(List::class.java,
      SentryStacktrace.StackFrame::class.java), emptySet(), "frames")

  @Volatile
  private var constructorRef: Constructor<SentryStacktrace>? = null

  override fun fromJson(reader: JsonReader): SentryStacktrace {
    var frames: List<SentryStacktrace.StackFrame>? = null
    // Each set bit marks a parameter left to its default; bit 0 is frames and is cleared once that
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          frames = listOfStackFrameAdapter.fromJson(reader)
          if (frames == null) throw AdapterLookup.unexpectedNull("frames", "frames", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"frames":[]} clears bit 0, giving 0xfffffffe and the direct call. {} keeps -1, so
    // the reflective call gets null with bit 0 set, and frames becomes emptyList().
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SentryStacktrace(
          frames = frames as List<SentryStacktrace.StackFrame>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: SentryStacktrace::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, AdapterLookup.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          frames,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the frames key, even for an empty list.
   */
  override fun toJson(writer: JsonWriter, value: SentryStacktrace?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frames")
    listOfStackFrameAdapter.toJson(writer, value.frames)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(38) {
          append("GeneratedJsonAdapter").append('(').append("SentryStacktrace").append(')') }
}
