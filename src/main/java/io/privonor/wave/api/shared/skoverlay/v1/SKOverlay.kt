/*
 * Describes an overlay configuration as an immutable proto2 message of ten optional settings:
 * Boolean flags such as present, autoclick, endcard and install_prompt, Int fields such as delay,
 * autoclose, endcard_delay and install_prompt_delay, and a position. Every field defaults to null,
 * meaning not set, so SKOverlay() is a valid empty message. The companion ADAPTER converts it to
 * and from the wire form, and CREATOR reuses that adapter for Parcel transfer. equals, hashCode
 * and toString walk all ten fields in tag order after unknownFields.
 */
package io.privonor.wave.api.shared.skoverlay.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.SKOverlayAdapter
import okio.ByteString

public class SKOverlay(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  public val present: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.skoverlay.v1.SKOverlayPosition#ADAPTER",
    schemaIndex = 1,
  )
  public val position: SKOverlayPosition? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val user_dismissable: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  public val delay: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4,
  )
  public val autoclose: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 5,
  )
  public val autoclick: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 6,
  )
  public val endcard: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 7,
  )
  public val endcard_delay: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8,
  )
  public val install_prompt: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 9,
  )
  public val install_prompt_delay: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKOverlay, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Named arguments let a caller change one setting: copy(delay = 3) keeps the other nine fields
  // and unknownFields. Passing null explicitly unsets a field.
  public fun copy(
    present: Boolean? = this.present,
    position: SKOverlayPosition? = this.position,
    user_dismissable: Boolean? = this.user_dismissable,
    delay: Int? = this.delay,
    autoclose: Int? = this.autoclose,
    autoclick: Boolean? = this.autoclick,
    endcard: Boolean? = this.endcard,
    endcard_delay: Int? = this.endcard_delay,
    install_prompt: Boolean? = this.install_prompt,
    install_prompt_delay: Int? = this.install_prompt_delay,
    unknownFields: ByteString = this.unknownFields,
  ): SKOverlay = SKOverlay(present, position, user_dismissable, delay, autoclose, autoclick, endcard, endcard_delay, install_prompt, install_prompt_delay, unknownFields)

  // Fields are checked in tag order, and the first mismatch returns false. Null is distinct from
  // false or 0, so delay = 0 and an unset delay are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKOverlay) return false
    if (unknownFields != other.unknownFields) return false
    if (present != other.present) return false
    if (position != other.position) return false
    if (user_dismissable != other.user_dismissable) return false
    if (delay != other.delay) return false
    if (autoclose != other.autoclose) return false
    if (autoclick != other.autoclick) return false
    if (endcard != other.endcard) return false
    if (endcard_delay != other.endcard_delay) return false
    if (install_prompt != other.install_prompt) return false
    if (install_prompt_delay != other.install_prompt_delay) return false
    return true
  }

  // Each null field adds 0 before the next multiply by 37, so a message with only delay = 3 set
  // hashes to u*37^10 + 3*37^6, with Int wrap-around. The value is cached in the inherited
  // hashCode field once non-zero.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + present.hashCode()
      result = result * 37 + position.hashCode()
      result = result * 37 + user_dismissable.hashCode()
      result = result * 37 + delay.hashCode()
      result = result * 37 + autoclose.hashCode()
      result = result * 37 + autoclick.hashCode()
      result = result * 37 + endcard.hashCode()
      result = result * 37 + endcard_delay.hashCode()
      result = result * 37 + install_prompt.hashCode()
      result = result * 37 + install_prompt_delay.hashCode()
      hashCode = result
    }
    return result
  }

  // Only fields that are set appear, in tag order: present = true and delay = 3 print
  // SKOverlay{present=true, delay=3}. No field here is a string, so nothing goes through sanitize.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (present != null) result += """present=$present"""
    if (position != null) result += """position=$position"""
    if (user_dismissable != null) result += """user_dismissable=$user_dismissable"""
    if (delay != null) result += """delay=$delay"""
    if (autoclose != null) result += """autoclose=$autoclose"""
    if (autoclick != null) result += """autoclick=$autoclick"""
    if (endcard != null) result += """endcard=$endcard"""
    if (endcard_delay != null) result += """endcard_delay=$endcard_delay"""
    if (install_prompt != null) result += """install_prompt=$install_prompt"""
    if (install_prompt_delay != null) result += """install_prompt_delay=$install_prompt_delay"""
    return result.joinToString(prefix = "SKOverlay{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SKOverlay> = SKOverlayAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SKOverlay::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<SKOverlay> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
