/*
 * Holds a required x and y float pair as an immutable Wire proto2 message that can also be passed
 * in an Android Parcel. ADAPTER encodes it, CREATOR rebuilds it from a Parcel through that
 * adapter, and unknownFields keeps fields that were read but are not declared here.
 */
package io.privonor.wave.api.shared.coordinate.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.CoordinateAdapter
import okio.ByteString

class Coordinate(
  @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
  val x: Float,
  @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
  val y: Float,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Coordinate, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so create instances through the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    x: Float = this.x,
    y: Float = this.y,
    unknownFields: ByteString = this.unknownFields,
  ): Coordinate = Coordinate(x, y, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Coordinate) return false
    if (unknownFields != other.unknownFields) return false
    // Comparing statically typed Floats follows IEEE 754, so 0.0 equals -0.0, and a NaN coordinate
    // is equal only to itself, through the identity check above.
    if (x != other.x) return false
    if (y != other.y) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field; a result of 0 reads as not yet
    // computed and is worked out again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + x.hashCode()
      result = result * 37 + y.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """x=${x}"""
    result += """y=${y}"""
    // Both values are always printed, for example Coordinate{x=1.5, y=-2.0}.
    return result.joinToString(prefix = "Coordinate{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Coordinate> = CoordinateAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Coordinate::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Coordinate> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
