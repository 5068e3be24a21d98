/*
 * Models the visual UI options as proto2 messages handled by Wire. An outer message holds an
 * optional video section and an optional EC section. Both sections can carry the same skip-button
 * message, and the video section can also carry an install button and a completion behaviour. Each
 * message class pairs immutable fields with a companion ADAPTER that sizes, encodes, decodes and
 * redacts it, and each outer adapter calls the nested adapters for its embedded fields. Decoding
 * keeps any unrecognised tag or enum number as raw bytes in unknownFields, and encoding writes
 * those bytes back, so they survive a round trip. Each CREATOR reuses its ADAPTER to move a
 * message through an Android Parcel.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Settings related to the visual customisation of the UI experience.
 */
public class UiOptions(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$Video#ADAPTER",
    schemaIndex = 0,
  )
  public val video: Video? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$EC#ADAPTER",
    schemaIndex = 1,
  )
  public val ec: EC? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UiOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Holds an optional skip button and an optional hide flag. Both stay null when absent from the
   * wire, so callers must tell an unset hide apart from an explicit false.
   */
  public class EC(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$SkipButton#ADAPTER",
      schemaIndex = 0,
    )
    public val skip_button: SkipButton? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 1,
    )
    public val hide: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<EC, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. The HIDDEN level keeps Kotlin callers away from it, so changed
     * copies are made with copy; Java code that reaches it fails at runtime.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the declared fields. Two EC values with equal fields but
     * different retained unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EC) return false
      if (unknownFields != other.unknownFields) return false
      if (skip_button != other.skip_button) return false
      if (hide != other.hide) return false
      return true
    }

    /**
     * Caches the result in the inherited hashCode field, where zero means not yet computed, so a
     * hash that happens to be zero is recomputed on every call. Each step multiplies the running
     * value by 37 and adds a field's hash, using 0 for null. The cache stays valid only because
     * every field is a val.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (skip_button?.hashCode() ?: 0)
        result = result * 37 + (hide?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Lists only the non-null fields, so an EC with nothing set prints as EC{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (skip_button != null) result += """skip_button=$skip_button"""
      if (hide != null) result += """hide=$hide"""
      return result.joinToString(prefix = "EC{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance rather than changing this one. unknownFields is carried over unless it
     * is passed in, which is how redact clears it.
     */
    public fun copy(
      skip_button: SkipButton? = this.skip_button,
      hide: Boolean? = this.hide,
      unknownFields: ByteString = this.unknownFields,
    ): EC = EC(skip_button, hide, unknownFields)

    public companion object {
      private const val serialVersionUID: Long = 0L

      // Length-delimited adapter under the UiOptions.EC type URL. UiOptions uses it for its tag 2.
      @JvmField
      public val ADAPTER: ProtoAdapter<EC> =
          object : ProtoAdapter<EC>(LENGTH_DELIMITED, EC::class, "type.googleapis.com/ssp.service.v1.UiOptions.EC", PROTO_2, null, "ssp/service/v1/ui_options.proto") {
        // Adds the retained unknown bytes to the tagged size of each field; a null field adds
        // nothing. Example: with only hide = true, the key for tag 2 takes one byte and the
        // boolean one byte, giving 2.
        override fun encodedSize(`value`: EC): Int {
          var size = value.unknownFields.size
          size += SkipButton.ADAPTER.encodedSizeWithTag(1, value.skip_button)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hide)
          return size
        }

        // Writes the fields in ascending tag order and the retained unknown bytes last.
        // encodeWithTag skips null fields.
        override fun encode(writer: ProtoWriter, `value`: EC) {
          SkipButton.ADAPTER.encodeWithTag(writer, 1, value.skip_button)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so these calls run opposite to the
        // forward encode. The resulting bytes are in the same order: skip_button, hide, then the
        // unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: EC) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
          SkipButton.ADAPTER.encodeWithTag(writer, 1, value.skip_button)
        }

        // Starts each field as null and fills it as tags arrive in stream order. When a tag
        // repeats, the later value replaces the earlier one; this includes the nested skip_button,
        // which is replaced rather than merged. Any tag other than 1 and 2 is copied into the
        // unknownFields that forEachTag returns.
        override fun decode(reader: ProtoReader): EC {
          var skip_button: SkipButton? = null
          var hide: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> skip_button = SkipButton.ADAPTER.decode(reader)
              2 -> hide = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EC(
            skip_button = skip_button,
            hide = hide,
            unknownFields = unknownFields
          )
        }

        // Drops unknown bytes here and, through its adapter, in the nested skip button. hide is
        // kept because no field is marked for redaction.
        override fun redact(`value`: EC): EC = value.copy(
          skip_button = value.skip_button?.let(SkipButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator built from ADAPTER, so a parcelled EC uses the same encoding as the
      // wire form.
      @JvmField
      public val CREATOR: Parcelable.Creator<EC> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Configuration of the button presented to the user to allow them skip the ad.
   */
  public class SkipButton(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$SkipButton\$Type#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val type: Type,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 1,
    )
    public val timeout: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 2,
    )
    public val timeout_static: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 3,
    )
    public val timeout_interactive: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<SkipButton, Nothing>(ADAPTER, unknownFields) {
    /**
     * Same throwing stub as on the other messages. Change a SkipButton through copy instead.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * type is non-null and is compared directly. The three timeouts compare as nullable Ints, so
     * an unset timeout is not equal to 0.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SkipButton) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (timeout != other.timeout) return false
      if (timeout_static != other.timeout_static) return false
      if (timeout_interactive != other.timeout_interactive) return false
      return true
    }

    /**
     * type contributes its enum hashCode, which is identity-based and can differ between runs,
     * unlike its wire value. The cached hash is therefore not stable enough to persist.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + (timeout?.hashCode() ?: 0)
        result = result * 37 + (timeout_static?.hashCode() ?: 0)
        result = result * 37 + (timeout_interactive?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * type is always printed because it is required; each timeout appears only when set. Example:
     * SkipButton{type=SKIP, timeout=5}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      if (timeout != null) result += """timeout=$timeout"""
      if (timeout_static != null) result += """timeout_static=$timeout_static"""
      if (timeout_interactive != null) result += """timeout_interactive=$timeout_interactive"""
      return result.joinToString(prefix = "SkipButton{", separator = ", ", postfix = "}")
    }

    /**
     * type keeps its non-null declaration here, so a copy can never lose the required field.
     */
    public fun copy(
      type: Type = this.type,
      timeout: Int? = this.timeout,
      timeout_static: Int? = this.timeout_static,
      timeout_interactive: Int? = this.timeout_interactive,
      unknownFields: ByteString = this.unknownFields,
    ): SkipButton = SkipButton(type, timeout, timeout_static, timeout_interactive, unknownFields)

    /**
     * Kinds of skip control keyed by wire number. value is what gets encoded, not the ordinal:
     * SKIP goes out as 2, although its ordinal is 1.
     */
    public enum class Type(
      override val `value`: Int,
    ) : WireEnum {
      FAST_FORWARD(1),
      SKIP(2),
      CLOSE(3),
      ;

      // EnumAdapter resolves numbers through fromValue. A null answer makes decode throw
      // EnumConstantNotFoundException, which SkipButton's decode catches for tag 1.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(Type::class,
            PROTO_2) {
          public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        /**
         * Maps 1, 2 and 3 to their constants. Every other number, including 0 and negatives,
         * yields null.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          1 -> FAST_FORWARD
          2 -> SKIP
          3 -> CLOSE
          else -> null
        }
      }
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Length-delimited adapter under the SkipButton type URL. EC uses it for tag 1 and Video for
       * tag 3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SkipButton> =
          object : ProtoAdapter<SkipButton>(LENGTH_DELIMITED, SkipButton::class, "type.googleapis.com/ssp.service.v1.UiOptions.SkipButton", PROTO_2, null, "ssp/service/v1/ui_options.proto") {
        // Example: type SKIP with timeout 5 costs 4 bytes. That is 1 for the tag-1 key and 1 for
        // the varint 2, then 1 for the tag-2 key and 1 for the 5. Unknown bytes add their own
        // length on top.
        override fun encodedSize(`value`: SkipButton): Int {
          var size = value.unknownFields.size
          size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.timeout)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.timeout_static)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.timeout_interactive)
          return size
        }

        // type is never null, so tag 1 is always written. The timeouts are written only when set.
        override fun encode(writer: ProtoWriter, `value`: SkipButton) {
          Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timeout_static)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout_interactive)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode: unknown bytes first, then tags 4 down to 1. The
        // finished buffer reads tag 1 first.
        override fun encode(writer: ReverseProtoWriter, `value`: SkipButton) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout_interactive)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timeout_static)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
          Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // type stays null until a tag 1 arrives with a known number. An unknown number, say 9,
        // throws inside the enum adapter; the code catches it and stores 9 as a raw varint under
        // tag 1 in unknownFields, leaving type null. UINT32 values land in a signed Int, so
        // 4294967295 reads back as -1.
        override fun decode(reader: ProtoReader): SkipButton {
          var type: Type? = null
          var timeout: Int? = null
          var timeout_static: Int? = null
          var timeout_interactive: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> timeout = ProtoAdapter.UINT32.decode(reader)
              3 -> timeout_static = ProtoAdapter.UINT32.decode(reader)
              4 -> timeout_interactive = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // If type is still null, which happens when tag 1 is absent or carried only unknown
          // numbers, missingRequiredFields builds an exception that is thrown here. That failure
          // also aborts any Video or EC decode that is reading this button.
          return SkipButton(
            type = type ?: throw missingRequiredFields(type, "type"),
            timeout = timeout,
            timeout_static = timeout_static,
            timeout_interactive = timeout_interactive,
            unknownFields = unknownFields
          )
        }

        // Clears only the retained unknown bytes; type and every timeout are kept as they are.
        override fun redact(`value`: SkipButton): SkipButton = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelable creator that goes through ADAPTER, so a parcelled SkipButton with no type fails
       * the same way a decode does.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<SkipButton> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Its tags start at 2, so a tag 1 found in Video bytes is not recognised and ends up in
   * unknownFields. The skip button here is the same message type that EC uses.
   */
  public class Video(
    @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$Video\$InstallButton#ADAPTER",
      schemaIndex = 0,
    )
    public val install_button: InstallButton? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$SkipButton#ADAPTER",
      schemaIndex = 1,
    )
    public val skip_button: SkipButton? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions\$Video\$CompletionType#ADAPTER",
      schemaIndex = 2,
    )
    public val completion: CompletionType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared first, then the install button, skip button and completion in
     * turn. The nested messages use their own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Video) return false
      if (unknownFields != other.unknownFields) return false
      if (install_button != other.install_button) return false
      if (skip_button != other.skip_button) return false
      if (completion != other.completion) return false
      return true
    }

    /**
     * completion adds an identity-based enum hash, so this value, like SkipButton's, is only
     * meaningful within one process.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (install_button?.hashCode() ?: 0)
        result = result * 37 + (skip_button?.hashCode() ?: 0)
        result = result * 37 + (completion?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Nested messages print through their own toString. Example: Video{completion=LOOP} when only
     * completion is set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (install_button != null) result += """install_button=$install_button"""
      if (skip_button != null) result += """skip_button=$skip_button"""
      if (completion != null) result += """completion=$completion"""
      return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
    }

    public fun copy(
      install_button: InstallButton? = this.install_button,
      skip_button: SkipButton? = this.skip_button,
      completion: CompletionType? = this.completion,
      unknownFields: ByteString = this.unknownFields,
    ): Video = Video(install_button, skip_button, completion, unknownFields)

    /**
     * What happens at the end of rewardedVideo progress bar
     */
    public enum class CompletionType(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * the video is closed
       */
      SKIP(1),
      /**
       * loop the video
       */
      LOOP(2),
      /**
       * freeze the frame at the end the of video
       */
      FREEZE(3),
      ;

      // Unknown numbers make decode throw EnumConstantNotFoundException. Video's decode catches it
      // for tag 4.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CompletionType> = object : EnumAdapter<CompletionType>(
            CompletionType::class, PROTO_2) {
          public override fun fromValue(`value`: Int): CompletionType? =
              CompletionType.fromValue(value)
        }

        /**
         * Any number outside 1 to 3 returns null, which the adapter turns into that exception.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): CompletionType? = when (value) {
          1 -> SKIP
          2 -> LOOP
          3 -> FREEZE
          else -> null
        }
      }
    }

    /**
     * Both fields are optional. icon is a string, and timeout is an unsigned 32-bit number held in
     * a signed Int.
     */
    public class InstallButton(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
      )
      public val icon: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 1,
      )
      public val timeout: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<InstallButton, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstallButton) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (timeout != other.timeout) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (icon?.hashCode() ?: 0)
          result = result * 37 + (timeout?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * icon is passed through sanitize before it goes into the text; timeout is printed as it is.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=${sanitize(icon)}"""
        if (timeout != null) result += """timeout=$timeout"""
        return result.joinToString(prefix = "InstallButton{", separator = ", ", postfix = "}")
      }

      public fun copy(
        icon: String? = this.icon,
        timeout: Int? = this.timeout,
        unknownFields: ByteString = this.unknownFields,
      ): InstallButton = InstallButton(icon, timeout, unknownFields)

      public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<InstallButton> = object :
            ProtoAdapter<InstallButton>(LENGTH_DELIMITED, InstallButton::class, "type.googleapis.com/ssp.service.v1.UiOptions.Video.InstallButton", PROTO_2, null, "ssp/service/v1/ui_options.proto") {
          // A string field costs a key byte, a length varint and its UTF-8 bytes. Example: icon
          // "ab" costs 1 + 1 + 2 = 4, and timeout 5 adds 2 more.
          override fun encodedSize(`value`: InstallButton): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.timeout)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: InstallButton) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: InstallButton) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
          }

          // Same pattern as the other decoders: the last value wins for a repeated tag, and every
          // tag other than 1 and 2 is kept as unknown bytes.
          override fun decode(reader: ProtoReader): InstallButton {
            var icon: String? = null
            var timeout: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon = ProtoAdapter.STRING.decode(reader)
                2 -> timeout = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return InstallButton(
              icon = icon,
              timeout = timeout,
              unknownFields = unknownFields
            )
          }

          // Keeps icon and timeout and drops only the retained unknown bytes.
          override fun redact(`value`: InstallButton): InstallButton = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<InstallButton> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Length-delimited adapter under the Video type URL. UiOptions uses it for its tag 1.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(LENGTH_DELIMITED,
          Video::class, "type.googleapis.com/ssp.service.v1.UiOptions.Video", PROTO_2, null, "ssp/service/v1/ui_options.proto") {
        // Each nested message counts as a key, a length prefix and the nested adapter's
        // encodedSize. A skip button of 4 bytes therefore adds 6 here.
        override fun encodedSize(`value`: Video): Int {
          var size = value.unknownFields.size
          size += InstallButton.ADAPTER.encodedSizeWithTag(2, value.install_button)
          size += SkipButton.ADAPTER.encodedSizeWithTag(3, value.skip_button)
          size += CompletionType.ADAPTER.encodedSizeWithTag(4, value.completion)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Video) {
          InstallButton.ADAPTER.encodeWithTag(writer, 2, value.install_button)
          SkipButton.ADAPTER.encodeWithTag(writer, 3, value.skip_button)
          CompletionType.ADAPTER.encodeWithTag(writer, 4, value.completion)
          writer.writeBytes(value.unknownFields)
        }

        // Written from the end, so completion comes before the buttons in the call order while the
        // bytes still run in tags 2, 3, 4, then the unknowns.
        override fun encode(writer: ReverseProtoWriter, `value`: Video) {
          writer.writeBytes(value.unknownFields)
          CompletionType.ADAPTER.encodeWithTag(writer, 4, value.completion)
          SkipButton.ADAPTER.encodeWithTag(writer, 3, value.skip_button)
          InstallButton.ADAPTER.encodeWithTag(writer, 2, value.install_button)
        }

        // An unknown completion number, say 7, is stored as a raw varint under tag 4 and leaves
        // completion null. A SkipButton that lacks its required type throws out of this decode,
        // and nothing is built.
        override fun decode(reader: ProtoReader): Video {
          var install_button: InstallButton? = null
          var skip_button: SkipButton? = null
          var completion: CompletionType? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> install_button = InstallButton.ADAPTER.decode(reader)
              3 -> skip_button = SkipButton.ADAPTER.decode(reader)
              4 -> try {
                completion = CompletionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Video(
            install_button = install_button,
            skip_button = skip_button,
            completion = completion,
            unknownFields = unknownFields
          )
        }

        // Recurses into both buttons to drop their unknown bytes. completion is an enum and is
        // kept as it is.
        override
            fun redact(`value`: Video): Video = value.copy(
          install_button = value.install_button?.let(InstallButton.ADAPTER::redact),
          skip_button = value.skip_button?.let(SkipButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  /**
   * Throwing builder stub for the outer message, hidden from Kotlin in the same way.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Comparison goes down into the video and EC sections, so any difference in their unknown bytes
   * also makes the outer values unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UiOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (video != other.video) return false
    if (ec != other.ec) return false
    return true
  }

  /**
   * Folds in the nested hashes, which in turn include identity-based enum hashes, so this hash
   * also varies between runs.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (video?.hashCode() ?: 0)
      result = result * 37 + (ec?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Example: UiOptions{video=Video{completion=LOOP}} when only the video completion is set; an
   * empty message prints UiOptions{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (video != null) result += """video=$video"""
    if (ec != null) result += """ec=$ec"""
    return result.joinToString(prefix = "UiOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Nested sections are shared with the original, not rebuilt; this holds because all fields are
   * immutable vals.
   */
  public fun copy(
    video: Video? = this.video,
    ec: EC? = this.ec,
    unknownFields: ByteString = this.unknownFields,
  ): UiOptions = UiOptions(video, ec, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // Top-level adapter for the UiOptions type URL. Each call here fans out to the Video and EC
    // adapters.
    @JvmField
    public val ADAPTER: ProtoAdapter<UiOptions> = object : ProtoAdapter<UiOptions>(
      LENGTH_DELIMITED, 
      UiOptions::class, 
      "type.googleapis.com/ssp.service.v1.UiOptions", PROTO_2, null, "ssp/service/v1/ui_options.proto"
    ) {
      // Example: a video section whose body is 2 bytes adds 4, counting one key byte, one length
      // byte and the body. An absent EC adds 0.
      override fun encodedSize(`value`: UiOptions): Int {
        var size = value.unknownFields.size
        size += Video.ADAPTER.encodedSizeWithTag(1, value.video)
        size += EC.ADAPTER.encodedSizeWithTag(2, value.ec)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UiOptions) {
        Video.ADAPTER.encodeWithTag(writer, 1, value.video)
        EC.ADAPTER.encodeWithTag(writer, 2, value.ec)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 2 is written before tag 1 because the reverse writer places earlier calls later in the
      // output.
      override fun encode(writer: ReverseProtoWriter, `value`: UiOptions) {
        writer.writeBytes(value.unknownFields)
        EC.ADAPTER.encodeWithTag(writer, 2, value.ec)
        Video.ADAPTER.encodeWithTag(writer, 1, value.video)
      }

      // Errors from the nested decoders, such as a skip button without its type, propagate and
      // leave no UiOptions. Other tags go to unknownFields.
      override fun decode(reader: ProtoReader): UiOptions {
        var video: Video? = null
        var ec: EC? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video = Video.ADAPTER.decode(reader)
            2 -> ec = EC.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UiOptions(
          video = video,
          ec = ec,
          unknownFields = unknownFields
        )
      }

      // Produces a copy with unknown bytes removed at every level, while all declared values stay
      // in place.
      override fun redact(`value`: UiOptions): UiOptions = value.copy(
        video = value.video?.let(Video.ADAPTER::redact),
        ec = value.ec?.let(EC.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelable creator that parcels a UiOptions through ADAPTER, including its nested sections.
    @JvmField
    public val CREATOR: Parcelable.Creator<UiOptions> = AndroidMessage.newCreator(ADAPTER)
  }
}
