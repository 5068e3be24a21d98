/*
 * Encodes and decodes SKAdNetworkResponse.SKAdNetworkOptions, a message with one optional bool
 * under tag 1, using the Wire ProtoAdapter contract. The size calculation, both encode paths and
 * decode all agree on that single tag. Any other tags are carried through as unknown fields, so
 * they survive a decode and re-encode.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class SKAdNetworkOptionsAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<SKAdNetworkResponse.SKAdNetworkOptions>,
    syntax: Syntax,
) : ProtoAdapter<SKAdNetworkResponse.SKAdNetworkOptions>(
    fieldEncoding,
    type,
    "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse.SKAdNetworkOptions",
    syntax,
    null,
    "third_party/iab/openrtb/v2/ext.proto",
) {
    /**
     * A null always_open_appstore adds zero bytes, so an empty message's size is just its
     * unknown-field length. A set bool costs one tag byte plus one value byte.
     */
    public override fun encodedSize(`value`: SKAdNetworkResponse.SKAdNetworkOptions): Int =
        value.unknownFields.size + ProtoAdapter.BOOL.encodedSizeWithTag(
            1,
            value.always_open_appstore,
        )

    /**
     * The bool is written first, and then the preserved unknown bytes are appended.
     */
    public override fun encode(writer: ProtoWriter, `value`: SKAdNetworkResponse.SKAdNetworkOptions): Unit {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_open_appstore)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer prepends, so the unknown fields are written first in order to end up
     * after the bool in the output.
     */
    public override fun encode(writer: ReverseProtoWriter, `value`: SKAdNetworkResponse.SKAdNetworkOptions): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_open_appstore)
    }

    /**
     * always_open_appstore stays null when tag 1 never appears. If tag 1 repeats, the last value
     * read wins.
     */
    public override fun decode(reader: ProtoReader): SKAdNetworkResponse.SKAdNetworkOptions {
        var always_open_appstore: kotlin.Boolean? = null
        val unknownFields = reader.forEachTag(fun(tag: kotlin.Int) {
            when (tag) {
                1 -> always_open_appstore = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        })
        return SKAdNetworkResponse.SKAdNetworkOptions(
            always_open_appstore = always_open_appstore,
            unknownFields = unknownFields,
        )
    }

    /**
     * Redaction clears only the unknown fields and keeps the bool value.
     */
    public override fun redact(`value`: SKAdNetworkResponse.SKAdNetworkOptions): SKAdNetworkResponse.SKAdNetworkOptions =
        value.copy(
            unknownFields = ByteString.EMPTY,
        )
}
