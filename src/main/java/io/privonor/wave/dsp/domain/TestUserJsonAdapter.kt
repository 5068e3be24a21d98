/*
 * Converts TestUser values to and from JSON objects with two nullable boolean fields. Reading
 * matches keys against the options table, skips unknown keys, and leaves any missing field null.
 * The data class is then built directly, with no defaults mask or reflection. Writing always emits
 * both keys in a fixed order through one shared boolean adapter.
 */
package io.privonor.wave.dsp.domain

import io.privonor.wave.selectName
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.StringUtil

/**
 * JSON adapter for [TestUser], reading and writing its `active` and `realistic` fields.
 */
internal class TestUserJsonAdapter(moshi: Moshi) : JsonAdapter<TestUser>() {

     /**
      * Index 0 is active and index 1 is realistic, matching the when branches below.
      */
     private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("active", "realistic")

     /**
      * javaObjectType selects the boxed Boolean, so the adapter's type can carry null values.
      */
     private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

     override fun fromJson(reader: JsonReader): TestUser {
          var localActive: Boolean?
          var localRealistic: Boolean?
          reader.beginObject()
          localActive = null
          localRealistic = null
          while (reader.hasNext()) {
               val index = reader.selectName(this.options)
               when (index) {
                    -1 -> {
                         reader.skipName()
                         reader.skipValue()
                    }
                    0 -> localActive = this.booleanAdapter.fromJson(reader)
                    1 -> localRealistic = this.booleanAdapter.fromJson(reader)
               }
          }
          reader.endObject()
          // An empty object yields TestUser(null, null).
          return TestUser(active = localActive, realistic = localRealistic)
     }

     override fun toJson(writer: JsonWriter, value: TestUser?) {
          // Null input throws instead of writing JSON null.
          if (value == null) {
               throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
          }

          writer.beginObject()
          writer.name("active")
          this.booleanAdapter.toJson(writer, value.active)
          writer.name("realistic")
          this.booleanAdapter.toJson(writer, value.realistic)
          writer.endObject()
     }

     override fun toString(): String {
          return StringUtil.buildString(30, "GeneratedJsonAdapter(TestUser)", "toString(...)")
     }
}
