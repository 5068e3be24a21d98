/*
 * Converts JSON arrays to and from Java arrays of one element class, handing each element to the
 * inner adapter. Reading gathers elements into a list first, because the length is only known at
 * the closing bracket, and then copies them into a reflectively created array. Writing tests each
 * primitive array type before object arrays, since a primitive array is not an Array<*>.
 */
package io.privonor.wave

internal class ArrayJsonAdapter(
    private val elementClass: Class<*>,
    private val elementAdapter: JsonAdapter<Any>,
) : JsonAdapter<Any>() {
    override fun fromJson(reader: JsonReader): Any {
        val list: MutableList<Any?> = ArrayList()
        reader.beginArray()
        while (reader.hasNext()) {
            list.add(elementAdapter.fromJson(reader))
        }
        reader.endArray()
        // When elementClass is primitive this creates a primitive array, and Array.set unboxes
        // each element into it.
        val array = java.lang.reflect.Array.newInstance(elementClass, list.size)
        for (i in list.indices) {
            java.lang.reflect.Array.set(array, i, list[i])
        }
        return array
    }

    /**
     * A value that matches none of the array types, null included, is still written as an empty
     * array [].
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.beginArray()
        if (value is BooleanArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is ByteArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is CharArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is DoubleArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is FloatArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is IntArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is LongArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is ShortArray) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        } else if (value is Array<*>) {
            for (i in value) {
                elementAdapter.toJson(writer, i)
            }
        }
        writer.endArray()
    }

    override fun toString(): String {
        // The template renders the inner adapter's toString followed by the literal text
        // ".array()".
        return "$elementAdapter.array()"
    }

    companion object {
        val FACTORY = GenericArrayTypeAdapterFactory()
    }
}
