/*
 * Builds a Moshi adapter for BaseFullscreenAd that picks a subtype or a constant by the label in
 * the viewType field. Labels in labelToType get adapters Moshi creates for those types. Labels in
 * labelToValue get adapters that yield a fixed value. Both maps are read when create runs, so
 * entries must be added before then.
 */
package io.privonor.wave

import java.lang.reflect.Type

internal class PolymorphicJsonAdapterFactory : com.squareup.moshi.JsonAdapter.Factory {
    private val baseType: Class<*> = BaseFullscreenAd::class.java
    private val typeFieldName: String = "viewType"
    val labelToType = mutableMapOf<String, Type>()
    val labelToValue = mutableMapOf<String, Any>()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try other factories for any other type or any annotated use.
        if (TypeUtils.getRawType(type) != baseType) return null
        if (annotations.isNotEmpty()) return null
        val valueLabel = labelToValue.size + labelToType.size
        val labelToAdapter = LinkedHashMap<String, JsonAdapter<Any?>>(valueLabel)
        val typeToLabel = LinkedHashMap<Type, String>(labelToType.size)
        val valueToLabel = LinkedHashMap<Any, String>(labelToValue.size)
        labelToType.forEach { (label, type) ->
            typeToLabel[type] = label
            labelToAdapter[label] = moshi.adapter(type, AdapterLookup.defaultAnnotations)
        }
        // Value labels are added second, so a label in both maps ends up with the constant
        // adapter.
        labelToValue.forEach { (label, value) ->
            valueToLabel[value] = label
            labelToAdapter[label] = ConstantJsonAdapter(value)
        }
        val defaultAdapter: JsonAdapter<Any?> = moshi.lookupAdapter(Any::class.java, AdapterLookup.defaultAnnotations, null)
        // nullSafe reads and writes JSON null as null without reaching the polymorphic adapter.
        return PolymorphicJsonAdapter(typeFieldName, labelToAdapter, typeToLabel, valueToLabel, defaultAdapter).nullSafe()
    }
}
