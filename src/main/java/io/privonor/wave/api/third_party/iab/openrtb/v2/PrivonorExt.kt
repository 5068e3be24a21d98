/*
 * Holds one proto2 message and three nested ones as immutable Kotlin values, each paired with a
 * Wire ProtoAdapter that turns it into protobuf bytes and back. Decoding the outer message reads
 * tags in a loop, hands tags 3, 4 and 6 to the nested adapters, and keeps any unlisted tag as raw
 * bytes so that a later encode writes it back out. Encoding has a forward and a reverse path, and
 * encodedSize must agree with both because it supplies the length prefix whenever a message is
 * nested. Each type is also Parcelable through a CREATOR built on the same adapter, and each
 * caches its hashCode in the field shared through the base Message class.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import io.privonor.wave.BooleanFieldFormatter
import io.privonor.wave.FieldFormatter
import io.privonor.wave.StringFieldAppender

/**
 * Required view_url and click_url are non-null constructor parameters, while every optional field
 * defaults to null, and null stands for absent on the wire rather than for a default value.
 * unknownFields carries the bytes of tags this class does not list; equals and hashCode include
 * them, so two values with identical declared fields can still differ.
 */
class PrivonorExt(
	@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 0)
	val view_url: kotlin.String,
	@field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 1)
	val click_url: kotlin.String,
	@field:WireField(tag = 3, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt${'$'}InstallPrompt#ADAPTER", schemaIndex = 2)
	val install_prompt: InstallPrompt? = null,
	@field:WireField(tag = 4, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt${'$'}CampaignMetadata#ADAPTER", schemaIndex = 3)
	val campaign_metadata: CampaignMetadata? = null,
	@field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 4)
	val direct_click_url: kotlin.Boolean? = null,
	@field:WireField(tag = 6, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt${'$'}UIParameters#ADAPTER", schemaIndex = 5)
	val ui_params: UIParameters? = null,
	unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.AndroidMessage<PrivonorExt, Nothing>(ADAPTER, unknownFields) {
	/**
	 * A small message with one required string and one optional string; PrivonorExt carries it as
	 * tag 3, wrapped in a length prefix that comes from encodedSize.
	 */
	class InstallPrompt(
		@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 0)
		val template_url: kotlin.String,
		@field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
		val params: kotlin.String? = null,
		unknownFields: okio.ByteString = okio.ByteString.EMPTY
	) : com.squareup.wire.AndroidMessage<InstallPrompt, Nothing>(ADAPTER, unknownFields) {
		 /**
		  * Compares unknownFields before the declared fields, so a value decoded from bytes with
		  * an extra unlisted tag does not equal one built in code with the same field values,
		  * whose unknownFields is empty.
		  */
		 override fun equals(other: Any?): Boolean {
			if (other === this) return true
			if (other !is InstallPrompt) return false
			if (unknownFields != other.unknownFields) return false
			if (template_url != other.template_url) return false
			if (params != other.params) return false
			return true
		}
	
		 /**
		  * super.hashCode is a cache shared through the base Message class, where 0 means not yet
		  * computed. The first call folds in unknownFields and then each field with a multiplier
		  * of 37, counting null as 0, and stores the result. If the mixed value itself comes out
		  * as 0, it is recomputed on every call, which costs time but gives the same answer.
		  */
		 override fun hashCode(): Int {
			var result = super.hashCode
			if (result == 0) {
				result = unknownFields.hashCode()
				result = result * 37 + template_url.hashCode()
				result = result * 37 + (params?.hashCode() ?: 0)
			// Caching holds because every field is a val of an immutable type, so the hash cannot
			// go stale after construction.
			super.hashCode = result
			}
			return result
		}
	
		 /**
		  * Builds one entry per present field and joins them with ", " inside InstallPrompt{...};
		  * params is left out entirely when null rather than printed as null. StringFieldAppender
		  * receives the label in a fresh StringBuilder together with the shared result list.
		  */
		 override fun toString(): String {
			val result = ArrayList<kotlin.String>()
			StringFieldAppender.append(template_url, StringBuilder("template_url="), result)
			if (params != null) StringFieldAppender.append(params, StringBuilder("params="), result)
			return result.joinToString(separator = ", ", prefix = "InstallPrompt{", postfix = "}")
		}
	
		 /**
		  * Returns a new instance rather than changing this one. Any argument left out keeps this
		  * value's field, unknownFields included, and the new object starts with an uncomputed
		  * hash cache.
		  */
		 fun copy(template_url: kotlin.String = this.template_url, params: kotlin.String? = this.params, unknownFields: okio.ByteString = this.unknownFields): InstallPrompt = InstallPrompt(template_url, params, unknownFields)
	
		/**
		 * Hidden from Kotlin callers and always throws AssertionError; instances come from the
		 * constructor or from copy.
		 */
		@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
		 override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	
		 companion object {
			 // This is the single codec for the type. encode, decode, the Parcelable CREATOR and
			 // PrivonorExt's tag 3 all go through it. The type URL string is the name used when the
			 // message is packed into google.protobuf.Any.
			 @JvmField
			val ADAPTER: com.squareup.wire.ProtoAdapter<InstallPrompt> = object : com.squareup.wire.ProtoAdapter<InstallPrompt>(
				com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
				InstallPrompt::class, 
				"type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.InstallPrompt",
				com.squareup.wire.Syntax.PROTO_2, 
				null
			) {
				// Sums the key byte, the length varint and the UTF-8 bytes for each present
				// string, plus the raw unknown bytes. Example: template_url = "abcdefghij" gives 1
				// + 1 + 10 = 12 bytes. A non-ASCII character such as é counts 2 bytes, so a
				// string's length in characters is not its encoded size.
				override fun encodedSize(`value`: InstallPrompt): kotlin.Int {
					var size = value.unknownFields.size
					size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.template_url)
					if (value.params != null) size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.params)
					return size
				}
	
				// Writes fields in ascending tag order, then appends unknownFields after all known
				// fields, whatever tags those bytes carry.
				override fun encode(writer: com.squareup.wire.ProtoWriter, value: InstallPrompt) {
					com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_url)
					if (value.params != null) com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.params)
					writer.writeBytes(value.unknownFields)
				}
	
				// ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
				// the exact opposite order of the forward encode, with unknownFields first and tag
				// 1 last. Read front to back, the finished bytes come out in the same order the
				// forward writer produces.
				override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: InstallPrompt) {
					writer.writeBytes(value.unknownFields)
					if (value.params != null) com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.params)
					com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_url)
				}
	
				// forEachTag loops over each tag until the message ends and returns the bytes of
				// the tags handed to readUnknownField. A repeated tag 1 or 2 simply overwrites the
				// earlier value, so the last occurrence wins.
				override fun decode(reader: com.squareup.wire.ProtoReader): InstallPrompt {
					var template_url: kotlin.String = ""
					var params: kotlin.String? = null
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							1 -> template_url = ProtoAdapter.STRING.decode(reader)
							2 -> params = ProtoAdapter.STRING.decode(reader)
							else -> reader.readUnknownField(tag)
						}
					}
					return InstallPrompt(
						template_url = template_url,
						params = params,
						unknownFields = unknownFields
					)
				}
	
				// Drops unknownFields and keeps both declared fields, since neither is marked
				// redacted in its WireField annotation.
				override fun redact(`value`: InstallPrompt): InstallPrompt = value.copy(
					unknownFields = okio.ByteString.EMPTY
				)
			}
	
			 // Lets Android parcels carry the message by going through ADAPTER, so a parcel round
			 // trip keeps unknown fields just as byte encoding does.
			 @JvmField
			val CREATOR: android.os.Parcelable.Creator<InstallPrompt> =
					com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
	
			// Serialization version id for Java serialization of the message, fixed here rather
			// than derived from the shape of the class.
			private const val serialVersionUID: kotlin.Long = 0L
		}
	}

	/**
	 * Counters and flags, of which only user_impressions is required. The Long fields are INT64 on
	 * the wire, so every Long value, negative ones included, round trips unchanged.
	 */
	class CampaignMetadata(
		@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, schemaIndex = 0)
		val user_impressions: kotlin.Long,
		@field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1)
		val device_cluster: kotlin.Long? = null,
		@field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2)
		val days_since_last_uai: kotlin.Long? = null,
		@field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 3)
		val is_test_market: kotlin.Boolean? = null,
		@field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 4)
		val privonor_impressions: kotlin.Long? = null,
		@field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 5)
		val wave_impressions: kotlin.Long? = null,
		@field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 6)
		val model_version: kotlin.String? = null,
		@field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 7)
		val video_impressions: kotlin.Long? = null,
		@field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 8)
		val cluster_for_mapped_app_id: kotlin.Boolean? = null,
		unknownFields: okio.ByteString = okio.ByteString.EMPTY
	) : com.squareup.wire.AndroidMessage<CampaignMetadata, Nothing>(ADAPTER, unknownFields) {
		 /**
		  * Compares field by field; the boxed Long and Boolean values are compared by value, so
		  * equal numbers match even when they are distinct boxed objects.
		  */
		 override fun equals(other: Any?): Boolean {
			if (other === this) return true
			if (other !is CampaignMetadata) return false
			if (unknownFields != other.unknownFields) return false
			if (user_impressions != other.user_impressions) return false
			if (device_cluster != other.device_cluster) return false
			if (days_since_last_uai != other.days_since_last_uai) return false
			if (is_test_market != other.is_test_market) return false
			if (privonor_impressions != other.privonor_impressions) return false
			if (wave_impressions != other.wave_impressions) return false
			if (model_version != other.model_version) return false
			if (video_impressions != other.video_impressions) return false
			if (cluster_for_mapped_app_id != other.cluster_for_mapped_app_id) return false
			return true
		}
	
		 /**
		  * Same caching scheme as InstallPrompt. Example with only user_impressions = 5 and empty
		  * unknownFields: starting from the empty ByteString's hash h, the result is h*37 + 5, and
		  * each of the eight null fields then multiplies by 37 and adds 0. Int overflow wraps
		  * silently, which does no harm to a hash.
		  */
		 override fun hashCode(): Int {
			var result = super.hashCode
			if (result == 0) {
				result = unknownFields.hashCode()
				result = result * 37 + user_impressions.hashCode()
				result = result * 37 + (device_cluster?.hashCode() ?: 0)
				result = result * 37 + (days_since_last_uai?.hashCode() ?: 0)
				result = result * 37 + (is_test_market?.hashCode() ?: 0)
				result = result * 37 + (privonor_impressions?.hashCode() ?: 0)
				result = result * 37 + (wave_impressions?.hashCode() ?: 0)
				result = result * 37 + (model_version?.hashCode() ?: 0)
				result = result * 37 + (video_impressions?.hashCode() ?: 0)
				result = result * 37 + (cluster_for_mapped_app_id?.hashCode() ?: 0)
			super.hashCode = result
			}
			return result
		}
	
		 /**
		  * Prints user_impressions always and each optional field only when it is set, in schema
		  * order. Long values use their decimal form, so user_impressions = 7 with device_cluster
		  * = 2 prints as CampaignMetadata{user_impressions=7, device_cluster=2}. Boolean and
		  * String entries go through BooleanFieldFormatter and StringFieldAppender instead.
		  */
		 override fun toString(): String {
			val result = ArrayList<kotlin.String>()
			result += """user_impressions=$user_impressions"""
			if (device_cluster != null) result += """device_cluster=$device_cluster"""
			if (days_since_last_uai != null) result += """days_since_last_uai=$days_since_last_uai"""
			if (is_test_market != null) BooleanFieldFormatter.append(StringBuilder("is_test_market="), is_test_market, result)
			if (privonor_impressions != null) result += """privonor_impressions=$privonor_impressions"""
			if (wave_impressions != null) result += """wave_impressions=$wave_impressions"""
			if (model_version != null) StringFieldAppender.append(model_version, StringBuilder("model_version="), result)
			if (video_impressions != null) result += """video_impressions=$video_impressions"""
			if (cluster_for_mapped_app_id != null) BooleanFieldFormatter.append(StringBuilder("cluster_for_mapped_app_id="), cluster_for_mapped_app_id, result)
			return result.joinToString(separator = ", ", prefix = "CampaignMetadata{", postfix = "}")
		}
	
		 /**
		  * Named arguments are the practical way to call this. Most of the ten parameters share
		  * the Long? type, so a positional call can swap two counters without any compile error.
		  */
		 fun copy(
	        user_impressions: kotlin.Long = this.user_impressions,
	        device_cluster: kotlin.Long? = this.device_cluster,
	        days_since_last_uai: kotlin.Long? = this.days_since_last_uai,
	        is_test_market: kotlin.Boolean? = this.is_test_market,
	        privonor_impressions: kotlin.Long? = this.privonor_impressions,
	        wave_impressions: kotlin.Long? = this.wave_impressions,
	        model_version: kotlin.String? = this.model_version,
	        video_impressions: kotlin.Long? = this.video_impressions,
	        cluster_for_mapped_app_id: kotlin.Boolean? = this.cluster_for_mapped_app_id,
	        unknownFields: okio.ByteString = this.unknownFields,
	    ): CampaignMetadata = CampaignMetadata(
			user_impressions, device_cluster, days_since_last_uai, is_test_market, privonor_impressions, wave_impressions, model_version, video_impressions, cluster_for_mapped_app_id, unknownFields
		)
	
		@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
		 override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	
		 companion object {
			 // Tag numbers must stay in step across encodedSize, both encode methods and decode.
			 // Changing one without the others produces bytes that this same adapter reads back
			 // into the wrong field or into unknownFields.
			 @JvmField
			val ADAPTER: com.squareup.wire.ProtoAdapter<CampaignMetadata> = object : com.squareup.wire.ProtoAdapter<CampaignMetadata>(
				com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
				CampaignMetadata::class, 
				"type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.CampaignMetadata",
				com.squareup.wire.Syntax.PROTO_2, 
				null
			) {
				// This must count exactly the fields that encode writes, under the same null
				// checks. If the two disagree, the length prefix is wrong when this message sits
				// nested inside PrivonorExt. Example: user_impressions = 300 costs one key byte plus
				// a two-byte varint, 3 bytes in all. A negative INT64 such as -1 always takes 10
				// varint bytes plus the key, 11 bytes.
				override fun encodedSize(`value`: CampaignMetadata): kotlin.Int {
					var size = value.unknownFields.size
					size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_impressions)
					if (value.device_cluster != null) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(2, value.device_cluster)
					if (value.days_since_last_uai != null) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(3, value.days_since_last_uai)
					// A BOOL always costs 2 bytes with its key, one key byte and one value byte,
					// whether it is true or false.
					if (value.is_test_market != null) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_test_market)
					if (value.privonor_impressions != null) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(5, value.privonor_impressions)
					if (value.wave_impressions != null) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(6, value.wave_impressions)
					// Keys stay one byte for tags up to 15, so tags 8, 11 and 12 cost no more key
					// space than tag 1.
					if (value.model_version != null) size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(8, value.model_version)
					if (value.video_impressions != null) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(11, value.video_impressions)
					if (value.cluster_for_mapped_app_id != null) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(12, value.cluster_for_mapped_app_id)
					return size
				}
	
				// Absent optional fields write nothing at all, so the reader on the other side
				// sees them as missing, not as zero or false.
				override fun encode(writer: com.squareup.wire.ProtoWriter, value: CampaignMetadata) {
					com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_impressions)
					if (value.device_cluster != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_cluster)
					if (value.days_since_last_uai != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 3, value.days_since_last_uai)
					if (value.is_test_market != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_market)
					if (value.privonor_impressions != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 5, value.privonor_impressions)
					if (value.wave_impressions != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wave_impressions)
					if (value.model_version != null) com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model_version)
					if (value.video_impressions != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 11, value.video_impressions)
					if (value.cluster_for_mapped_app_id != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.cluster_for_mapped_app_id)
					writer.writeBytes(value.unknownFields)
				}
	
				// Mirror of the forward encode in reverse. A new field has to go into both
				// methods, in opposite positions, and into encodedSize as well.
				override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: CampaignMetadata) {
					writer.writeBytes(value.unknownFields)
					if (value.cluster_for_mapped_app_id != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.cluster_for_mapped_app_id)
					if (value.video_impressions != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 11, value.video_impressions)
					if (value.model_version != null) com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model_version)
					if (value.wave_impressions != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wave_impressions)
					if (value.privonor_impressions != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 5, value.privonor_impressions)
					if (value.is_test_market != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_market)
					if (value.days_since_last_uai != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 3, value.days_since_last_uai)
					if (value.device_cluster != null) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_cluster)
					com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_impressions)
				}
	
				// user_impressions is required, so decode throws if tag 1 never arrives. Tags
				// 7, 9 and 10 have no field here. Like any other unlisted tag, they are kept in
				// unknownFields and written back out on encode.
				override fun decode(reader: com.squareup.wire.ProtoReader): CampaignMetadata {
					// user_impressions starts as null even though the field itself is non-null, so
					// a missing tag 1 can be told apart from an explicit 0 after the loop.
					var user_impressions: kotlin.Long? = null
					var device_cluster: kotlin.Long? = null
					var days_since_last_uai: kotlin.Long? = null
					var is_test_market: kotlin.Boolean? = null
					var privonor_impressions: kotlin.Long? = null
					var wave_impressions: kotlin.Long? = null
					var model_version: kotlin.String? = null
					var video_impressions: kotlin.Long? = null
					var cluster_for_mapped_app_id: kotlin.Boolean? = null
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							// INT64 turns the varint back into a signed Long, so the long varint
							// form of a negative value decodes to that same negative number.
							1 -> user_impressions = ProtoAdapter.INT64.decode(reader)
							2 -> device_cluster = ProtoAdapter.INT64.decode(reader)
							3 -> days_since_last_uai = ProtoAdapter.INT64.decode(reader)
							4 -> is_test_market = ProtoAdapter.BOOL.decode(reader)
							5 -> privonor_impressions = ProtoAdapter.INT64.decode(reader)
							6 -> wave_impressions = ProtoAdapter.INT64.decode(reader)
							8 -> model_version = ProtoAdapter.STRING.decode(reader)
							11 -> video_impressions = ProtoAdapter.INT64.decode(reader)
							12 -> cluster_for_mapped_app_id = ProtoAdapter.BOOL.decode(reader)
							else -> reader.readUnknownField(tag)
						}
					}
					// The check runs only after the whole message has been read, so the
					// missing-field error comes once every tag has been consumed.
					return CampaignMetadata(
						user_impressions = user_impressions ?: throw missingRequiredFields(user_impressions, "user_impressions"),
						device_cluster = device_cluster,
						days_since_last_uai = days_since_last_uai,
						is_test_market = is_test_market,
						privonor_impressions = privonor_impressions,
						wave_impressions = wave_impressions,
						model_version = model_version,
						video_impressions = video_impressions,
						cluster_for_mapped_app_id = cluster_for_mapped_app_id,
						unknownFields = unknownFields
					)
				}
	
				// Clears only unknownFields; all nine declared fields pass through unchanged.
				override fun redact(`value`: CampaignMetadata): CampaignMetadata = value.copy(
					unknownFields = okio.ByteString.EMPTY
				)
			}
	
			 @JvmField
			val CREATOR: android.os.Parcelable.Creator<CampaignMetadata> =
					com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
	
			private const val serialVersionUID: kotlin.Long = 0L
		}
	}

	/**
	 * Both fields are optional. With both null and no unknown fields, this message encodes to zero
	 * bytes. As tag 6 inside PrivonorExt it still costs 2 bytes: one key byte and a zero length byte.
	 */
	class UIParameters(
		@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
		val icon_url: kotlin.String? = null,
		@field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1)
		val playable_end_card: kotlin.Boolean? = null,
		unknownFields: okio.ByteString = okio.ByteString.EMPTY
	) : com.squareup.wire.AndroidMessage<UIParameters, Nothing>(ADAPTER, unknownFields) {
		 /**
		  * Two UIParameters with both fields null are equal. Inside PrivonorExt, such an empty but
		  * present message still differs from ui_params being null.
		  */
		 override fun equals(other: Any?): Boolean {
			if (other === this) return true
			if (other !is UIParameters) return false
			if (unknownFields != other.unknownFields) return false
			if (icon_url != other.icon_url) return false
			if (playable_end_card != other.playable_end_card) return false
			return true
		}
	
		 /**
		  * With both fields null the result reduces to the unknownFields hash u times 37 twice,
		  * that is u*1369, with Int wraparound.
		  */
		 override fun hashCode(): Int {
			var result = super.hashCode
			if (result == 0) {
				result = unknownFields.hashCode()
				result = result * 37 + (icon_url?.hashCode() ?: 0)
				result = result * 37 + (playable_end_card?.hashCode() ?: 0)
			super.hashCode = result
			}
			return result
		}
	
		 /**
		  * An instance with neither field set prints as UIParameters{}, because joinToString still
		  * adds the prefix and postfix to an empty list.
		  */
		 override fun toString(): String {
			val result = ArrayList<kotlin.String>()
			if (icon_url != null) StringFieldAppender.append(icon_url, StringBuilder("icon_url="), result)
			if (playable_end_card != null) BooleanFieldFormatter.append(StringBuilder("playable_end_card="), playable_end_card, result)
			return result.joinToString(separator = ", ", prefix = "UIParameters{", postfix = "}")
		}
	
		 /**
		  * Passing null explicitly clears a field, while leaving an argument out keeps the current
		  * value.
		  */
		 fun copy(
			icon_url: kotlin.String? = this.icon_url,
			playable_end_card: kotlin.Boolean? = this.playable_end_card,
			unknownFields: okio.ByteString = this.unknownFields
		): UIParameters = UIParameters(icon_url, playable_end_card, unknownFields)
	
		@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
		 override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	
		 companion object {
			 @JvmField
			val ADAPTER: com.squareup.wire.ProtoAdapter<UIParameters> = object : com.squareup.wire.ProtoAdapter<UIParameters>(
				com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
				UIParameters::class, 
				"type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.UIParameters",
				com.squareup.wire.Syntax.PROTO_2, 
				null
			) {
				// Returns unknownFields.size alone when both fields are null; playable_end_card
				// adds 2 bytes when it is set.
				override fun encodedSize(`value`: UIParameters): kotlin.Int {
					var size = value.unknownFields.size
					if (value.icon_url != null) size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon_url)
					if (value.playable_end_card != null) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(2, value.playable_end_card)
					return size
				}
	
				override fun encode(writer: com.squareup.wire.ProtoWriter, value: UIParameters) {
					if (value.icon_url != null) com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_url)
					if (value.playable_end_card != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.playable_end_card)
					writer.writeBytes(value.unknownFields)
				}
	
				override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: UIParameters) {
					writer.writeBytes(value.unknownFields)
					if (value.playable_end_card != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.playable_end_card)
					if (value.icon_url != null) com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_url)
				}
	
				// Nothing here is required, so decode raises no missing-field error, and an empty
				// input yields an instance with both fields null.
				override fun decode(reader: com.squareup.wire.ProtoReader): UIParameters {
					var icon_url: kotlin.String? = null
					var playable_end_card: kotlin.Boolean? = null
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							1 -> icon_url = ProtoAdapter.STRING.decode(reader)
							2 -> playable_end_card = ProtoAdapter.BOOL.decode(reader)
							else -> reader.readUnknownField(tag)
						}
					}
					return UIParameters(
						icon_url = icon_url,
						playable_end_card = playable_end_card,
						unknownFields = unknownFields
					)
				}
	
				// Keeps icon_url and playable_end_card as they are; only the raw unknown bytes are
				// dropped.
				override fun redact(`value`: UIParameters): UIParameters = value.copy(
					unknownFields = okio.ByteString.EMPTY
				)
			}
	
			 @JvmField
			val CREATOR: android.os.Parcelable.Creator<UIParameters> =
					com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
	
			private const val serialVersionUID: kotlin.Long = 0L
		}
	}
	 /**
	  * Nested messages are compared through their own equals, so unknown bytes inside a nested
	  * message also affect equality of the outer one.
	  */
	 override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is PrivonorExt) return false
		if (unknownFields != other.unknownFields) return false
		if (view_url != other.view_url) return false
		if (click_url != other.click_url) return false
		if (install_prompt != other.install_prompt) return false
		if (campaign_metadata != other.campaign_metadata) return false
		if (direct_click_url != other.direct_click_url) return false
		if (ui_params != other.ui_params) return false
		return true
	}

	 /**
	  * Nested messages contribute their own cached hashCode, so hashing the outer value does not
	  * redo the work for a nested instance whose hash is already stored.
	  */
	 override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + view_url.hashCode()
			result = result * 37 + click_url.hashCode()
			result = result * 37 + (install_prompt?.hashCode() ?: 0)
			result = result * 37 + (campaign_metadata?.hashCode() ?: 0)
			result = result * 37 + (direct_click_url?.hashCode() ?: 0)
			result = result * 37 + (ui_params?.hashCode() ?: 0)
		super.hashCode = result
		}
		return result
	}

	 /**
	  * view_url and click_url always come first, and nested messages print through their own
	  * toString inline, giving a shape like PrivonorExt{view_url=..., click_url=...,
	  * ui_params=UIParameters{}}.
	  */
	 override fun toString(): String {
		val result = ArrayList<kotlin.String>()
		val builder = StringBuilder("view_url=")
		// Adds the view_url entry and returns a builder already holding the click_url label
		val clickUrlBuilder = FieldFormatter.appendAndStartNext(view_url, builder, result, "click_url=")
		StringFieldAppender.append(click_url, clickUrlBuilder, result)
		if (install_prompt != null) result += """install_prompt=$install_prompt"""
		if (campaign_metadata != null) result += """campaign_metadata=$campaign_metadata"""
		if (direct_click_url != null) BooleanFieldFormatter.append(StringBuilder("direct_click_url="), direct_click_url, result)
		if (ui_params != null) result += """ui_params=$ui_params"""
		return result.joinToString(separator = ", ", prefix = "PrivonorExt{", postfix = "}")
	}

	 /**
	  * Copies are shallow: the new instance shares the nested message objects, which works because
	  * those objects are immutable.
	  */
	 fun copy(
		view_url: kotlin.String = this.view_url,
		click_url: kotlin.String = this.click_url,
		install_prompt: InstallPrompt? = this.install_prompt,
		campaign_metadata: CampaignMetadata? = this.campaign_metadata,
		direct_click_url: kotlin.Boolean? = this.direct_click_url,
		ui_params: UIParameters? = this.ui_params,
		unknownFields: okio.ByteString = this.unknownFields
	): PrivonorExt = PrivonorExt(view_url, click_url, install_prompt, campaign_metadata, direct_click_url, ui_params, unknownFields)

	@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
	 override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	 companion object {
		 // The outer adapter never looks inside the nested messages; for tags 3, 4 and 6 it only
		 // asks each nested adapter for its size and its bytes.
		 @JvmField
		val ADAPTER: com.squareup.wire.ProtoAdapter<PrivonorExt> = object : com.squareup.wire.ProtoAdapter<PrivonorExt>(
			com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
			PrivonorExt::class, 
			"type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt",
			com.squareup.wire.Syntax.PROTO_2, 
			null
		) {
			// Nested messages add a key byte, a length varint and their own encodedSize. Example:
			// campaign_metadata holding only user_impressions = 300 is 3 bytes inside, so tag 4
			// adds 1 + 1 + 3 = 5 bytes. With view_url "ab", click_url "cd" and nothing else set,
			// the total is 4 + 4 = 8 bytes.
			override fun encodedSize(`value`: PrivonorExt): kotlin.Int {
				var size = value.unknownFields.size
				size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.view_url)
				size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.click_url)
				if (value.install_prompt != null) size += InstallPrompt.ADAPTER.encodedSizeWithTag(3, value.install_prompt)
				if (value.campaign_metadata != null) size += CampaignMetadata.ADAPTER.encodedSizeWithTag(4, value.campaign_metadata)
				if (value.direct_click_url != null) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(5, value.direct_click_url)
				if (value.ui_params != null) size += UIParameters.ADAPTER.encodedSizeWithTag(6, value.ui_params)
				return size
			}

			// The required strings are written without null checks because their types are
			// non-null. For each nested message, encodeWithTag writes the key, then a length taken
			// from that message's encodedSize, then the body.
			override fun encode(writer: com.squareup.wire.ProtoWriter, value: PrivonorExt) {
				com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_url)
				com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.click_url)
				if (value.install_prompt != null) InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
				if (value.campaign_metadata != null) CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
				if (value.direct_click_url != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.direct_click_url)
				if (value.ui_params != null) UIParameters.ADAPTER.encodeWithTag(writer, 6, value.ui_params)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer emits a nested message's body first and then writes its length in
			// front of it, so this path does not need the nested encodedSize in advance. Both
			// paths still produce the same bytes.
			override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: PrivonorExt) {
				writer.writeBytes(value.unknownFields)
				if (value.ui_params != null) UIParameters.ADAPTER.encodeWithTag(writer, 6, value.ui_params)
				if (value.direct_click_url != null) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.direct_click_url)
				if (value.campaign_metadata != null) CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
				if (value.install_prompt != null) InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
				com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.click_url)
				com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_url)
			}

			// view_url and click_url are required; a missing one throws IllegalStateException. When tag 3, 4 or 6 appears more than once, the last nested
			// message read replaces the earlier one.
			override fun decode(reader: com.squareup.wire.ProtoReader): PrivonorExt {
				var view_url: kotlin.String? = null
				var click_url: kotlin.String? = null
				var install_prompt: InstallPrompt? = null
				var campaign_metadata: CampaignMetadata? = null
				var direct_click_url: kotlin.Boolean? = null
				var ui_params: UIParameters? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> view_url = ProtoAdapter.STRING.decode(reader)
						2 -> click_url = ProtoAdapter.STRING.decode(reader)
						// A nested message that fails to decode, such as a tag 4 message without
						// user_impressions, throws from inside this loop, so the outer decode
						// fails as a whole and returns no partial value.
						3 -> install_prompt = InstallPrompt.ADAPTER.decode(reader)
						4 -> campaign_metadata = CampaignMetadata.ADAPTER.decode(reader)
						5 -> direct_click_url = ProtoAdapter.BOOL.decode(reader)
						6 -> ui_params = UIParameters.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return PrivonorExt(
					view_url = view_url ?: throw missingRequiredFields(view_url, "view_url"),
					click_url = click_url ?: throw missingRequiredFields(click_url, "click_url"),
					install_prompt = install_prompt,
					campaign_metadata = campaign_metadata,
					direct_click_url = direct_click_url,
					ui_params = ui_params,
					unknownFields = unknownFields
				)
			}

			// Unlike the nested redact methods, this one also walks into each present nested
			// message, so unknown bytes are stripped at every level; a null nested field stays
			// null.
			override fun redact(`value`: PrivonorExt): PrivonorExt = value.copy(
				install_prompt = value.install_prompt?.let(InstallPrompt.ADAPTER::redact),
				campaign_metadata = value.campaign_metadata?.let(CampaignMetadata.ADAPTER::redact),
				ui_params = value.ui_params?.let(UIParameters.ADAPTER::redact),
				unknownFields = okio.ByteString.EMPTY
			)
		}

		 // Parcel support for the outer message. Nested messages travel inside its encoded bytes
		 // rather than through their own CREATORs.
		 @JvmField
		val CREATOR: android.os.Parcelable.Creator<PrivonorExt> =
				com.squareup.wire.AndroidMessage.newCreator(ADAPTER)

		private const val serialVersionUID: kotlin.Long = 0L
	}
}
