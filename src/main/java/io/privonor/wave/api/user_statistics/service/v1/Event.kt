/*
 * Describes one statistics event: when the device recorded it, its tracking parameters, its
 * EventType and an Extras payload, and all four are required and non-null. Extras holds the
 * type-specific data, such as a DailyOpenEvent, but nothing here checks that type and extras
 * agree. ADAPTER encodes and decodes the message for Wire, and CREATOR lets it travel through a
 * Parcel.
 */
package io.privonor.wave.api.user_statistics.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.EventAdapter
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class Event(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val device_timestamp: Timestamp,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val tracking: TrackingParameters,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.user_statistics.service.v1.EventType#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val type: EventType,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.user_statistics.service.v1.Extras#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 3,
  )
  public val extras: Extras,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Event, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This method always throws AssertionError and is hidden from Kotlin, so Java callers should use
   * the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    // Retained unknown fields take part in equality, so a message decoded from bytes with extra
    // tags differs from one built from only these four fields.
    if (unknownFields != other.unknownFields) return false
    if (device_timestamp != other.device_timestamp) return false
    if (tracking != other.tracking) return false
    if (type != other.type) return false
    if (extras != other.extras) return false
    return true
  }

  public override fun hashCode(): Int {
    // Folds the fields in order with multiplier 37, starting from the hash of unknownFields. With
    // hashes u, d, t, y and e, the result is (((u*37+d)*37+t)*37+y)*37+e. It is cached in
    // hashCode, where 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + extras.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All four fields are always printed, since none of them can be null.
    result += """device_timestamp=$device_timestamp"""
    result += """tracking=$tracking"""
    result += """type=$type"""
    result += """extras=$extras"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(type = EventType.EVENT_TYPE_DAILY_OPEN)
   * keeps the timestamp, tracking, extras and unknown fields.
   */
  public fun copy(
    device_timestamp: Timestamp = this.device_timestamp,
    tracking: TrackingParameters = this.tracking,
    type: EventType = this.type,
    extras: Extras = this.extras,
    unknownFields: ByteString = this.unknownFields,
  ): Event = Event(device_timestamp, tracking, type, extras, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Event> = EventAdapter(FieldEncoding.LENGTH_DELIMITED, Event::class,
        Syntax.PROTO_2)

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<Event> = AndroidMessage.newCreator(ADAPTER)
  }
}
