package io.privonor.wave

import java.lang.reflect.Type

/**
 * JsonAdapter that forwards to [delegate] once it has been set and fails until then.
 */
internal class DeferredJsonAdapter(private val type: Type, private val name: String?, private val cacheKey: Any) :
    JsonAdapter<Any?>() {
    /** Null until a delegate is available.  */
    var delegate: JsonAdapter<Any?>? = null

    override fun fromJson(reader: JsonReader): Any? {
        // Use before delegate is assigned fails with IllegalStateException rather than a null
        // dereference.
        check(delegate != null) { "JsonAdapter isn't ready" }
        return delegate!!.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        check(delegate != null) { "JsonAdapter isn't ready" }
        delegate!!.toJson(writer, value)
    }

    override fun toString(): String {
        // Uses the default object string while no delegate is set.
        return if (delegate != null) delegate.toString() else super.toString()
    }
}
