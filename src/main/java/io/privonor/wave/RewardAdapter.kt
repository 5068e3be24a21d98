/*
 * Converts a reward, an amount and a currency, between its object form and protobuf bytes, using
 * tag 1 for amount and tag 2 for currency. Both fields are required: decode fails if either is
 * absent, while unrecognised tags are kept as unknownFields and written back last. Example: amount
 * 5.0 takes 5 bytes, one key byte plus a 4-byte float, and currency "USD" takes 5 bytes, a key
 * byte, a length byte and 3 characters.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields

import io.privonor.wave.api.shared.reward.v1.Reward

import okio.ByteString

import kotlin.reflect.KClass

public class RewardAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<Reward>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.reward.v1.Reward",
  syntax,
  null,
  "shared/reward/v1/reward.proto"
) {
  public override fun encodedSize(`value`: Reward): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.amount)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Reward) {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.amount)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: Reward) {
    writer.writeBytes(value.unknownFields)
    // The reverse writer fills from the end, so the tags are written in descending order here to
    // appear in ascending order in the bytes.
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.amount)
  }

  public override fun decode(reader: ProtoReader): Reward {
    var amount: Float? = null
    var currency: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> amount = ProtoAdapter.FLOAT.decode(reader)
        2 -> currency = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message missing either field throws here instead of producing a reward with a default
    // value.
    return Reward(
      amount = amount ?: throw missingRequiredFields(amount, "amount"),
      currency = currency ?: throw missingRequiredFields(currency, "currency"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only removes unknown fields; amount and currency are kept as they are.
   */
  public override fun redact(`value`: Reward): Reward = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
