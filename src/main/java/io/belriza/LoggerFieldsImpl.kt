package io.belriza

/**
 * with() changes this object in place and returns it, so calls can be chained.
 */
class LoggerFieldsImpl : LoggerFields {
    override val fields: MutableMap<String, Any?> = LinkedHashMap()

    fun with(key: String, value: Any?): LoggerFieldsImpl {
        fields[key] = value
        return this
    }
}
