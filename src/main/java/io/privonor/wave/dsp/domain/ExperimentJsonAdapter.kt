/*
 * Converts Experiment values to and from JSON objects with three nullable string fields. Reading
 * collects matched values in locals, skips unknown keys and tracks absent fields in a bitmask.
 * That mask decides between calling the Kotlin constructor directly and calling a reflective
 * defaults constructor, which is cached in a volatile field. Writing emits all three keys in a
 * fixed order.
 */
package io.privonor.wave.dsp.domain

import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.StringUtil
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Experiment], reading and writing its `group`, `name` and `type` fields.
 */
public class ExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<Experiment>() {
     /**
      * The key order sets the indices that selectName returns: 0 for group, 1 for name and 2 for
      * type, matching the when branches in fromJson.
      */
     private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("group", "name", "type")

     /**
      * One nullable String adapter is shared by all three fields.
      */
     private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "group")

     /**
      * Volatile makes a constructor cached by one thread visible to the others; concurrent first
      * reads may each look it up, and the last write stays.
      */
     @Volatile
     private var constructor: Constructor<Experiment>? = null

     override fun fromJson(reader: JsonReader): Experiment {
          var localGroup: String? = null
          var localName: String? = null
          var localType: String? = null
          // Set bits mark constructor parameters left to their default values; bit 2 is cleared once "type" is read.
          var mask = -1
          reader.beginObject()
          while (reader.hasNext()) {
               // Returns -1 for any key not in options, so unknown keys are consumed without
               // failing.
               val index = reader.selectName(this.options)
               when (index) {
                    -1 -> {
                         reader.skipName()
                         reader.skipValue()
                    }
                    0 -> localGroup = this.stringAdapter.fromJson(reader)
                    1 -> localName = this.stringAdapter.fromJson(reader)
                    2 -> {
                         localType = this.stringAdapter.fromJson(reader)
                         mask = mask and 4.inv()
                    }
               }
          }
          reader.endObject()
          // -1 with bit 2 cleared is -5, so this holds exactly when "type" was present; the Kotlin
          // constructor is then called directly with the three locals.
          if (mask == -5) {
               return Experiment(localGroup, localName, localType)
          }
          // Otherwise the hidden constructor taking the three strings, an int mask and the marker
          // is looked up once and reused.
          val constructor = this.constructor ?: (Experiment::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, AdapterLookup.defaultConstructorMarker).also { this.constructor = it })
          return constructor.newInstance(localGroup, localName, localType, mask, null)
     }

     override fun toJson(writer: JsonWriter, value: Experiment?) {
          // Null is rejected here, so callers needing null output must use the nullSafe wrapper.
          if (value == null) {
               throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
          }

          writer.beginObject()
          writer.name("group")
          this.stringAdapter.toJson(writer, value.group)
          writer.name("name")
          this.stringAdapter.toJson(writer, value.name)
          writer.name("type")
          this.stringAdapter.toJson(writer, value.type)
          writer.endObject()
     }

     override fun toString(): String {
          return StringUtil.buildString(32, "GeneratedJsonAdapter(Experiment)", "toString(...)")
     }
}
