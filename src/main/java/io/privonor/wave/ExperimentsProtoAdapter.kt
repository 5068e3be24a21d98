/*
 * Wire adapter that converts Experiments to and from protobuf bytes. Field 1 holds the int32
 * partition and field 2 the repeated Experiment list; any other tag is kept as unknown fields.
 * encodedSize, both encode paths and decode must agree on these tags.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements

import io.privonor.wave.api.shared.experiments.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments

import kotlin.reflect.KClass

import okio.ByteString

class ExperimentsProtoAdapter(fieldEncoding: FieldEncoding, kc: KClass<Experiments>, syntax: Syntax) : ProtoAdapter<Experiments>(fieldEncoding, kc, "type.googleapis.com/shared.experiments.v1.Experiments", syntax, null, "shared/experiments/v1/experiments.proto") {
    override fun encodedSize(value: Experiments): Int {
        // The size starts with the unknown-field bytes, because encode writes them back out as
        // they are.
        var size = value.unknownFields.size

        size += INT32.encodedSizeWithTag(1, value.partition)
        // Each list element adds its own tag and length through the repeated adapter.
        size += Experiment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
        return size
    }

    override fun encode(writer: ProtoWriter, value: Experiments) {
        INT32.encodeWithTag(writer, 1, value.partition)
        Experiment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer fills its buffer from the end, so writing in reverse order makes the
     * bytes read as partition, list, unknown fields.
     */
    override fun encode(writer: ReverseProtoWriter, value: Experiments) {
        writer.writeBytes(value.unknownFields)
        Experiment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        INT32.encodeWithTag(writer, 1, value.partition)
    }

    override fun decode(reader: ProtoReader): Experiments {
        // Stays null when tag 1 never appears, so a missing partition is told apart from 0.
        var partition: Int? = null
        val list = mutableListOf<Experiment>()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
            1 -> partition = INT32.decode(reader)
            // Each tag 2 entry is appended in the order it arrives.
            2 -> list.add(Experiment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
        } }
        return Experiments(
            partition = partition,
            list = list,
            unknownFields = unknownFields
        )
    }

    /**
     * Redaction recurses into each Experiment and drops unknown fields, while partition is kept.
     */
    override fun redact(value: Experiments): Experiments = value.copy(
        list = value.list.redactElements(Experiment.ADAPTER),
        unknownFields = ByteString.EMPTY
    )
}
