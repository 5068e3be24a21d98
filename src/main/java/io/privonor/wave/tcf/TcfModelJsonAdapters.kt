/*
 * Converts the tcf model classes to and from JSON using Moshi's JsonReader. Most classes go
 * through ModelJsonAdapter, which is driven by a list of ModelField entries. It creates a default
 * instance, matches each JSON name to its index in that list, and sets only non-null values
 * through that field's setter. A field's position in its list therefore ties together its JSON
 * name, its value adapter and its accessors. TCFModel has its own adapter because its TCF block is
 * written as base64 of the protobuf encoding, while its config goes through the TCFConfig adapter
 * taken from the same moshi.
 */
package io.privonor.wave.tcf

import io.privonor.wave.JsonAdapter
import com.squareup.moshi.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.Types
import io.privonor.wave.api.config.service.v1.TCF
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import java.lang.reflect.Type

// The generated adapters of the tcf model (found by AdapterLookup.GENERATED_ADAPTER_FACTORY through
// @GenerateAdapter). The model classes have settable properties with defaults: an absent or null
// field keeps its default, unknown fields are skipped.

/** One property of a model class as its adapter reads and writes it. */
internal class ModelField<T>(val name: String, val type: Type, val get: (T) -> Any?, val set: (T, Any) -> Unit)

/**
 * options[i], adapters[i] and fields[i] all describe the same property. The order of the fields
 * list is therefore both the key order of written JSON and the index space that selectName
 * returns.
 */
internal open class ModelJsonAdapter<T : Any>(
    moshi: Moshi,
    private val label: String,
    private val create: () -> T,
    private val fields: List<ModelField<T>>
) : JsonAdapter<T>() {
    /**
     * selectName matches a name against all field names at once and returns its index in fields,
     * or -1 for any other name.
     */
    private val options = JsonReader.Options.of(*fields.map { it.name }.toTypedArray())
    /**
     * Each field's value adapter is looked up once, when this adapter is built, with no qualifier
     * annotations. Nested model types such as Vendor inside GVL are therefore resolved here rather
     * than on every read.
     */
    private val adapters = fields.map { moshi.adapter<Any?>(it.type, emptySet(), it.name) }

    override fun fromJson(reader: JsonReader): T {
        // Reading starts from create(), so any key missing from the JSON keeps its constructor
        // default. For example, {"name":"x"} read as a Vendor leaves id 0 and consent false.
        val value = create()
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // An unknown key needs both calls: skipName consumes the name and skipValue consumes
            // its whole value, nested objects included. Without them the loop would stop on the
            // next token.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                // When the field adapter returns null, set is never called, so null cannot replace
                // a non-null default. For example, "additionalVendors": null leaves
                // TCFConfig.additionalVendors as emptyMap().
                adapters[index].fromJson(reader)?.let { fields[index].set(value, it) }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            // A null root value is refused here; callers that may pass null must wrap the adapter
            // in nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written in list order, each under its own name. The current value, null
        // included, is handed to that field's adapter.
        fields.forEachIndexed { index, field ->
            writer.name(field.name)
            adapters[index].toJson(writer, field.get(value))
        }
        writer.endObject()
    }

    /**
     * Gives the class label, for example "GeneratedJsonAdapter(GVL)" for the GVL adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter($label)"
}

/**
 * Builds the Type List<type>. Overload resolution picks this private function only for a single
 * Type argument, so the ModelField lists below still go to Kotlin's vararg listOf.
 */
private fun listOf(type: Type): Type = Types.newParameterizedType(List::class.java, type)
/**
 * Map keys are always String because JSON object keys are strings. Id-keyed maps such as
 * purposeRetention therefore hold ids like "1" rather than 1.
 */
private fun mapOf(type: Type): Type = Types.newParameterizedType(Map::class.java, String::class.java, type)
/**
 * These are the boxed java.lang.Integer and java.lang.Boolean classes, not the primitive int and
 * boolean, matching how values pass through the Any?-typed getters and setters.
 */
private val INT: Type = Int::class.javaObjectType
private val BOOL: Type = Boolean::class.javaObjectType
private val STRING: Type = String::class.java

/**
 * The cast to V is unchecked because of type erasure. It holds only while the given Type matches
 * V, for example listOf(INT) for a List<Int>? property.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V> field(name: String, type: Type, get: (T) -> V, set: (T, V) -> Unit) =
    ModelField<T>(name, type, get) { model, value -> set(model, value as V) }

/** The TCF block is kept as its protobuf bytes in base64, next to the downloaded config. */
internal class TCFModelJsonAdapter(moshi: Moshi) : JsonAdapter<TCFModel>() {
    /**
     * Index 0 is "tcf" and index 1 is "config"; the when branches below depend on this order.
     */
    private val options = JsonReader.Options.of("tcf", "config")
    private val configAdapter: JsonAdapter<TCFConfig> = moshi.adapter(TCFConfig::class.java)

    /**
     * Both values are collected into locals first because TCFModel takes tcf in its constructor,
     * so the two keys may arrive in either order.
     */
    override fun fromJson(reader: JsonReader): TCFModel {
        var tcf: TCF? = null
        var config: TCFConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // okio's decodeBase64 returns null for text that is not valid base64. In that case
                // tcf stays null and the read fails below.
                0 -> tcf = reader.nextString().decodeBase64()?.let { TCF.ADAPTER.decode(it) }
                1 -> config = configAdapter.fromJson(reader)
                else -> {
                    // Any key other than "tcf" or "config" is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or undecodable tcf fails the whole read. config is set after construction and
        // stays null when its key is absent.
        return TCFModel(tcf ?: throw IllegalStateException("TCFModel without tcf")).also { it.config = config }
    }

    override fun toJson(writer: JsonWriter, value: TCFModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This is the inverse of the read: the TCF message is encoded to protobuf bytes and then
        // to base64 text, which the fromJson branch decodes with TCF.ADAPTER.decode.
        writer.name("tcf").value(TCF.ADAPTER.encode(value.tcf).toByteString().base64())
        writer.name("config")
        // The config is written through the same adapter that reads it back.
        configAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TCFModel)"
}

/**
 * ::TCFConfig works as create because every constructor parameter has a default. The order below
 * is the key order written by toJson.
 */
internal class TCFConfigJsonAdapter(moshi: Moshi) : ModelJsonAdapter<TCFConfig>(moshi, "TCFConfig", ::TCFConfig, listOf(
    field("template", STRING, TCFConfig::template) { m, v -> m.template = v },
    field("vendors", listOf(INT), TCFConfig::vendors) { m, v -> m.vendors = v },
    field("gvl", GVL::class.java, TCFConfig::gvl) { m, v -> m.gvl = v },
    field("additionalVendors", mapOf(AdditionalVendor::class.java), TCFConfig::additionalVendors) { m, v -> m.additionalVendors = v },
    field("googleVendors", mapOf(GoogleVendor::class.java), TCFConfig::googleVendors) { m, v -> m.googleVendors = v },
))

/**
 * vendors and extraVendors are maps keyed by the vendor id as a string, each read with the Vendor
 * adapter.
 */
internal class GVLJsonAdapter(moshi: Moshi) : ModelJsonAdapter<GVL>(moshi, "GVL", ::GVL, listOf(
    field("vendorListVersion", INT, GVL::vendorListVersion) { m, v -> m.vendorListVersion = v },
    field("tcfPolicyVersion", INT, GVL::tcfPolicyVersion) { m, v -> m.tcfPolicyVersion = v },
    field("purposes", mapOf(GVLDetailModel::class.java), GVL::purposes) { m, v -> m.purposes = v },
    field("specialPurposes", mapOf(GVLDetailModel::class.java), GVL::specialPurposes) { m, v -> m.specialPurposes = v },
    field("features", mapOf(GVLDetailModel::class.java), GVL::features) { m, v -> m.features = v },
    field("specialFeatures", mapOf(GVLDetailModel::class.java), GVL::specialFeatures) { m, v -> m.specialFeatures = v },
    field("dataCategories", mapOf(GVLDetailModel::class.java), GVL::dataCategories) { m, v -> m.dataCategories = v },
    field("vendors", mapOf(Vendor::class.java), GVL::vendors) { m, v -> m.vendors = v },
    field("extraVendors", mapOf(Vendor::class.java), GVL::extraVendors) { m, v -> m.extraVendors = v },
))

/**
 * GVL uses GVLDetailModel for five of its maps (purposes, specialPurposes, features,
 * specialFeatures, dataCategories), so this one adapter reads the entries of all of them.
 */
internal class GVLDetailModelJsonAdapter(moshi: Moshi) : ModelJsonAdapter<GVLDetailModel>(moshi, "GVLDetailModel", ::GVLDetailModel, listOf(
    field("id", INT, { it.id }) { m, v -> m.id = v },
    field("name", STRING, GVLDetailModel::name) { m, v -> m.name = v },
    field("description", STRING, GVLDetailModel::description) { m, v -> m.description = v },
    field("sortKey", INT, { it.sortKey }) { m, v -> m.sortKey = v },
    field("policyUrl", STRING, GVLDetailModel::policyUrl) { m, v -> m.policyUrl = v },
    field("isNonIab", BOOL, GVLDetailModel::isNonIab) { m, v -> m.isNonIab = v },
    field("isSpecial", BOOL, GVLDetailModel::isSpecial) { m, v -> m.isSpecial = v },
    field("dataCategories", listOf(INT), GVLDetailModel::dataCategories) { m, v -> m.dataCategories = v },
    field("consent", BOOL, GVLDetailModel::consent) { m, v -> m.consent = v },
    field("legitimateInterest", BOOL, GVLDetailModel::legitimateInterest) { m, v -> m.legitimateInterest = v },
    field("illustrations", listOf(STRING), GVLDetailModel::illustrations) { m, v -> m.illustrations = v },
))

/**
 * urls and dataRetention are nested model types; moshi supplies their adapters when this adapter
 * is built.
 */
internal class VendorJsonAdapter(moshi: Moshi) : ModelJsonAdapter<Vendor>(moshi, "Vendor", ::Vendor, listOf(
    field("id", INT, Vendor::id) { m, v -> m.id = v },
    field("name", STRING, Vendor::name) { m, v -> m.name = v },
    field("purposes", listOf(INT), Vendor::purposes) { m, v -> m.purposes = v },
    field("legIntPurposes", listOf(INT), Vendor::legIntPurposes) { m, v -> m.legIntPurposes = v },
    field("specialPurposes", listOf(INT), Vendor::specialPurposes) { m, v -> m.specialPurposes = v },
    field("features", listOf(INT), Vendor::features) { m, v -> m.features = v },
    field("specialFeatures", listOf(INT), Vendor::specialFeatures) { m, v -> m.specialFeatures = v },
    field("dataCategoryIds", listOf(INT), Vendor::dataCategoryIds) { m, v -> m.dataCategoryIds = v },
    field("urls", listOf(VendorURL::class.java), Vendor::urls) { m, v -> m.urls = v },
    field("dataRetention", Vendor.DataRetention::class.java, Vendor::dataRetention) { m, v -> m.dataRetention = v },
    field("consent", BOOL, Vendor::consent) { m, v -> m.consent = v },
    field("legitimateInterest", BOOL, Vendor::legitimateInterest) { m, v -> m.legitimateInterest = v },
))

/**
 * The nested class is created through a lambda. Its retention maps are keyed by id as a string,
 * for example {"purposeRetention":{"1":30}} gives purposeRetention["1"] == 30.
 */
internal class Vendor_DataRetentionJsonAdapter(moshi: Moshi) : ModelJsonAdapter<Vendor.DataRetention>(moshi, "Vendor.DataRetention", { Vendor.DataRetention() }, listOf(
    field("stdRetention", INT, Vendor.DataRetention::stdRetention) { m, v -> m.stdRetention = v },
    field("purposeRetention", mapOf(INT), Vendor.DataRetention::purposeRetention) { m, v -> m.purposeRetention = v },
    field("specialPurposeRetention", mapOf(INT), Vendor.DataRetention::specialPurposeRetention) { m, v -> m.specialPurposeRetention = v },
))

internal class VendorURLJsonAdapter(moshi: Moshi) : ModelJsonAdapter<VendorURL>(moshi, "VendorURL", ::VendorURL, listOf(
    field("language", STRING, VendorURL::language) { m, v -> m.language = v },
    field("privacyUrl", STRING, VendorURL::privacyUrl) { m, v -> m.privacyUrl = v },
    field("vendorUrl", STRING, VendorURL::vendorUrl) { m, v -> m.vendorUrl = v },
))

/**
 * isFromServerConfig is read and written like every other field, so a value that was stored comes
 * back unchanged.
 */
internal class AdditionalVendorJsonAdapter(moshi: Moshi) : ModelJsonAdapter<AdditionalVendor>(moshi, "AdditionalVendor", ::AdditionalVendor, listOf(
    field("name", STRING, AdditionalVendor::name) { m, v -> m.name = v },
    field("policyUrl", STRING, AdditionalVendor::policyUrl) { m, v -> m.policyUrl = v },
    field("description", STRING, AdditionalVendor::description) { m, v -> m.description = v },
    field("consent", BOOL, AdditionalVendor::consent) { m, v -> m.consent = v },
    field("isGoogleVendor", BOOL, AdditionalVendor::isGoogleVendor) { m, v -> m.isGoogleVendor = v },
    field("id", INT, AdditionalVendor::id) { m, v -> m.id = v },
    field("isFromServerConfig", BOOL, AdditionalVendor::isFromServerConfig) { m, v -> m.isFromServerConfig = v },
))

/**
 * iabVendorId is a boxed Int, read the same way as the other INT fields.
 */
internal class GoogleVendorJsonAdapter(moshi: Moshi) : ModelJsonAdapter<GoogleVendor>(moshi, "GoogleVendor", ::GoogleVendor, listOf(
    field("name", STRING, GoogleVendor::name) { m, v -> m.name = v },
    field("policyUrl", STRING, GoogleVendor::policyUrl) { m, v -> m.policyUrl = v },
    field("description", STRING, GoogleVendor::description) { m, v -> m.description = v },
    field("iabVendorId", INT, GoogleVendor::iabVendorId) { m, v -> m.iabVendorId = v },
    field("consent", BOOL, GoogleVendor::consent) { m, v -> m.consent = v },
))
