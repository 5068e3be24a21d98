/*
 * Reads and writes an object as a JSON object by reflection. The order of the sorted map's keys
 * fixes both the option indices used when reading and the field order when writing. fromJson
 * creates an empty instance through the factory, then sets each recognised field from its
 * binding's adapter and skips unknown names. toJson writes every bound field, null values
 * included, in that same order.
 */
package io.privonor.wave

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.SortedMap

class ReflectiveJsonAdapter2(
    private val classFactory: ReflectiveFactory,
    fieldsMap: SortedMap<String, FieldBinding>
) : JsonAdapter<Any>() {

    /**
     * Both arrays come from the same sorted map, so option index i names fieldBindings[i].
     */
    private val fieldBindings: Array<FieldBinding> =
        fieldsMap.values.toTypedArray<FieldBinding>()
    private val options: PrefixedOptions =
        EncodedOptionsFactory.createOptions(*fieldsMap.keys.toTypedArray<String>())

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Any {
        val instance: Any
        try {
            instance = classFactory.create()
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            // Unwraps the factory's own exception: runtime exceptions and errors are rethrown as
            // they are, and checked ones are wrapped.
            val targetException = e.targetException
            if (targetException is RuntimeException) throw targetException
            if (targetException is Error) throw targetException
            throw RuntimeException(targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError()
        }

        try {
            reader.beginObject()
            while (reader.hasNext()) {
                val index = reader.selectName(options)
                // -1 means the name matched no option; the name and its value are skipped, so
                // unknown keys are ignored.
                if (index == -1) {
                    reader.skipName()
                    reader.skipValue()
                } else {
                    val fieldBinding: FieldBinding = fieldBindings[index]
                    val fieldValue: Any? = fieldBinding.adapter.fromJson(reader)
                    fieldBinding.field.set(instance, fieldValue)
                }
            }
            reader.endObject()
        } catch (e: IllegalAccessException) {
            throw AssertionError()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        try {
            for (fieldBinding in fieldBindings) {
                writer.name(fieldBinding.name)
                val fieldValue = fieldBinding.field[value]
                fieldBinding.adapter.toJson(writer, fieldValue)
            }
        } catch (e: IllegalAccessException) {
            throw AssertionError()
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "JsonAdapter($classFactory)"
    }

    companion object {
        @JvmField
        val instanceFactory = DefaultClassFactory()
    }
}
