/*
 * Reads and writes one stack frame as a JSON object with keys function, module, abs_path,
 * filename, lineno and in_app, delegating values to string, nullable string, int and boolean
 * adapters from moshi. fromJson collects each field, rejects explicit nulls for required ones, and
 * tracks in mask0 which defaulted parameters were read. When both filename and in_app are present
 * it calls the constructor directly; otherwise a cached reflective defaults constructor computes
 * the missing ones.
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
internal class SentryStacktrace_StackFrameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SentryStacktrace.StackFrame>() {
  /**
   * Positions here are the numbers selectName returns, and the when branches below match them;
   * reordering breaks the mapping.
   */
  private val options: PrefixedOptions =
      EncodedOptionsFactory.createOptions("function", "module", "abs_path", "filename", "lineno",
      "in_app")

  private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java,
      emptySet(), "function")

  /**
   * Uses the same String lookup as stringAdapter but is typed to allow null, for abs_path and
   * filename.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.lookupAdapter(String::class.java, emptySet(), "absolutePath")

  private val intAdapter: JsonAdapter<Int> = moshi.lookupAdapter(Int::class.java,
      emptySet(), "lineNumber")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.lookupAdapter(Boolean::class.java, emptySet(), "inApp")

  @Volatile
  private var constructorRef: Constructor<SentryStacktrace.StackFrame>? = null

  override fun fromJson(reader: JsonReader): SentryStacktrace.StackFrame {
    var function: String? = null
    var module: String? = null
    var absolutePath: String? = null
    var filename: String? = null
    var lineNumber: Int? = null
    // Placeholder for when in_app is absent: its bit then stays set, so the constructor ignores
    // this value and uses its default.
    var inApp: Boolean? = false
    // Bits follow parameter positions: bit 3 is filename and bit 5 is inApp, the only two
    // parameters with defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          function = stringAdapter.fromJson(reader)
          if (function == null) throw AdapterLookup.unexpectedNull("function", "function", reader) 
        }
        1 -> {
          module = stringAdapter.fromJson(reader)
          if (module == null) throw AdapterLookup.unexpectedNull("module", "module", reader) 
        }
        2 -> {
          // abs_path has no default, so it sets no bit; an absent key and an explicit null both
          // leave it null.
          absolutePath = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          filename = nullableStringAdapter.fromJson(reader)
          // The bit clears even for an explicit null, so "filename": null stays null instead of
          // taking absolutePath.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lineNumber = intAdapter.fromJson(reader)
          if (lineNumber == null) throw AdapterLookup.unexpectedNull("lineNumber", "lineno", reader) 
        }
        5 -> {
          inApp = booleanAdapter.fromJson(reader)
          if (inApp == null) throw AdapterLookup.unexpectedNull("inApp", "in_app", reader) 
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffd7 is -1 with bits 3 and 5 cleared. Example: an object with only function, module
    // and lineno keeps mask0 at -1, so the reflective path runs, filename copies abs_path and
    // inApp is computed from module.
    return if (mask0 == 0xffffffd7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SentryStacktrace.StackFrame(
          function = function ?: throw AdapterLookup.missingProperty("function", "function", reader),
          module = module ?: throw AdapterLookup.missingProperty("module", "module", reader),
          absolutePath = absolutePath,
          filename = filename,
          lineNumber = lineNumber ?: throw AdapterLookup.missingProperty("lineNumber", "lineno", reader),
          inApp = inApp as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: SentryStacktrace.StackFrame::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, AdapterLookup.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing required key raises missingProperty here. An explicit null was already rejected
      // by unexpectedNull inside the loop.
      localConstructor.newInstance(
          function ?: throw AdapterLookup.missingProperty("function", "function", reader),
          module ?: throw AdapterLookup.missingProperty("module", "module", reader),
          absolutePath,
          filename,
          lineNumber ?: throw AdapterLookup.missingProperty("lineNumber", "lineno", reader),
          inApp,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all six keys in a fixed order; abs_path and filename go through the nullable adapter
   * because either can be null.
   */
  override fun toJson(writer: JsonWriter, value: SentryStacktrace.StackFrame?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("function")
    stringAdapter.toJson(writer, value.function)
    writer.name("module")
    stringAdapter.toJson(writer, value.module)
    writer.name("abs_path")
    nullableStringAdapter.toJson(writer, value.absolutePath)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value.filename)
    writer.name("lineno")
    intAdapter.toJson(writer, value.lineNumber)
    writer.name("in_app")
    booleanAdapter.toJson(writer, value.inApp)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(49) {
          append("GeneratedJsonAdapter").append('(').append("SentryStacktrace.StackFrame").append(')')
          }
}
