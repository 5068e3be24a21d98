/*
 * Models a native ad request as immutable Wire proto2 messages for Android. A NativeRequest holds
 * optional scalar settings plus lists of Asset and EventTrackers children, and each Asset carries
 * at most one of a Title, Image, video or Data sub-message. Values enter only through
 * constructors, so copy calls the constructor again and the same checks run each time. Encoding,
 * decoding and Parcel transfer go through the ADAPTER in each companion object, which the
 * superclass receives at construction and CREATOR wraps. hashCode caches its result in the
 * inherited hashCode field after the first computation.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Constructor parameters follow schemaIndex order, not tag order: context is tag 7 but comes
 * fourth. copy passes the same parameters by position, so a new field must go into the same slot
 * in both places. Scalar fields are nullable and default to null, which stands for "absent". The
 * two list parameters are not properties themselves; they feed the body properties declared below.
 */
public class NativeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val ver: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.LayoutId#ADAPTER",
    schemaIndex = 1,
  )
  public val layout: LayoutId? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AdUnitId#ADAPTER",
    schemaIndex = 2,
  )
  public val adunit: AdUnitId? = null,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContextType#ADAPTER",
    schemaIndex = 3,
  )
  public val context: ContextType? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContextSubtype#ADAPTER",
    schemaIndex = 4,
  )
  public val contextsubtype: ContextSubtype? = null,
  @field:WireField(
    tag = 9,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PlacementType#ADAPTER",
    schemaIndex = 5,
  )
  public val plcmttype: PlacementType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 6,
  )
  public val plcmtcnt: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 7,
  )
  public val seq: Int? = null,
  assets: List<Asset> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 9,
  )
  public val aurlsupport: Int? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 10,
  )
  public val durlsupport: Int? = null,
  eventtrackers: List<EventTrackers> = emptyList(),
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 12,
  )
  public val privacy: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NativeRequest, Nothing>(ADAPTER, unknownFields) {
  // assets is declared in the class body rather than the constructor so that its annotation sits
  // on a property set through immutableCopyOf. schemaIndex 8 keeps it between seq and aurlsupport
  // in schema order.
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  // Wire's immutableCopyOf returns an unmodifiable list and rejects null elements, naming "assets"
  // in its error message. The result cannot be changed after construction.
  public val assets: List<Asset> = immutableCopyOf("assets", assets)

  @field:WireField(
    tag = 13,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}EventTrackers#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  // eventtrackers gets the same handling as assets. An empty list is the absent state, which
  // toString skips.
  public val eventtrackers: List<EventTrackers> = immutableCopyOf("eventtrackers",
      eventtrackers)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // newBuilder always throws AssertionError, because the superclass's builder type is Nothing. The
  // HIDDEN deprecation hides it from Kotlin callers. Use copy to derive a changed instance.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each argument defaults to the current value, so copy(seq = 2) changes only seq and carries
  // unknownFields over. Lists passed here go through immutableCopyOf again inside the constructor.
  public fun copy(
    ver: String? = this.ver,
    layout: LayoutId? = this.layout,
    adunit: AdUnitId? = this.adunit,
    context: ContextType? = this.context,
    contextsubtype: ContextSubtype? = this.contextsubtype,
    plcmttype: PlacementType? = this.plcmttype,
    plcmtcnt: Int? = this.plcmtcnt,
    seq: Int? = this.seq,
    assets: List<Asset> = this.assets,
    aurlsupport: Int? = this.aurlsupport,
    durlsupport: Int? = this.durlsupport,
    eventtrackers: List<EventTrackers> = this.eventtrackers,
    privacy: Int? = this.privacy,
    unknownFields: ByteString = this.unknownFields,
  ): NativeRequest = NativeRequest(ver, layout, adunit, context, contextsubtype, plcmttype,
  plcmtcnt, seq, assets, aurlsupport, durlsupport, eventtrackers, privacy, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NativeRequest) return false
    // Unknown bytes are compared first. Two requests with identical known fields but different
    // unread bytes are therefore not equal. Lists are compared element by element, in order.
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    if (layout != other.layout) return false
    if (adunit != other.adunit) return false
    if (context != other.context) return false
    if (contextsubtype != other.contextsubtype) return false
    if (plcmttype != other.plcmttype) return false
    if (plcmtcnt != other.plcmtcnt) return false
    if (seq != other.seq) return false
    if (assets != other.assets) return false
    if (aurlsupport != other.aurlsupport) return false
    if (durlsupport != other.durlsupport) return false
    if (eventtrackers != other.eventtrackers) return false
    if (privacy != other.privacy) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed". A request whose hash works out to exactly 0 recomputes it on
    // every call. The cache stays valid only because every property is a val and the lists are
    // unmodifiable.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and Int overflow wraps
      // silently. A null field adds 0, and so does an Int field holding 0. So seq = null and seq =
      // 0 hash alike, while equals still tells them apart.
      result = result * 37 + ver.hashCode()
      result = result * 37 + layout.hashCode()
      result = result * 37 + adunit.hashCode()
      result = result * 37 + context.hashCode()
      result = result * 37 + contextsubtype.hashCode()
      result = result * 37 + plcmttype.hashCode()
      result = result * 37 + plcmtcnt.hashCode()
      result = result * 37 + seq.hashCode()
      result = result * 37 + assets.hashCode()
      result = result * 37 + aurlsupport.hashCode()
      result = result * 37 + durlsupport.hashCode()
      result = result * 37 + eventtrackers.hashCode()
      result = result * 37 + privacy.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds the text from set fields only, in declaration order. A request with only plcmtcnt = 1
  // and seq = 3 prints NativeRequest{plcmtcnt=1, seq=3}. unknownFields are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only string values pass through sanitize. Enums, numbers and nested messages are inserted
    // using their own toString.
    if (ver != null) result += """ver=${sanitize(ver)}"""
    if (layout != null) result += """layout=$layout"""
    if (adunit != null) result += """adunit=$adunit"""
    if (context != null) result += """context=$context"""
    if (contextsubtype != null) result += """contextsubtype=$contextsubtype"""
    if (plcmttype != null) result += """plcmttype=$plcmttype"""
    if (plcmtcnt != null) result += """plcmtcnt=$plcmtcnt"""
    if (seq != null) result += """seq=$seq"""
    // A list prints only when it is non-empty, as its elements' toString results inside brackets.
    if (assets.isNotEmpty()) result += """assets=$assets"""
    if (aurlsupport != null) result += """aurlsupport=$aurlsupport"""
    if (durlsupport != null) result += """durlsupport=$durlsupport"""
    if (eventtrackers.isNotEmpty()) result += """eventtrackers=$eventtrackers"""
    if (privacy != null) result += """privacy=$privacy"""
    return result.joinToString(prefix = "NativeRequest{", separator = ", ", postfix = "}")
  }

  // Asset pairs a required id with an optional required value and the oneof group asset_oneof over
  // title, img, video and data_. The video member reuses BidRequest.Imp.Video and its adapter
  // instead of a type nested here.
  public class Asset(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val id: Int,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 1,
    )
    public val required: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset${'$'}Title#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 2,
    )
    public val title: Title? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset${'$'}Image#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 3,
    )
    public val img: Image? = null,
    @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Video#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 4,
    )
    public val video: BidRequest.Imp.Video? = null,
    @field:WireField(
      tag = 6,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset${'$'}Data#ADAPTER",
      declaredName = "data",
      oneofName = "asset_oneof",
      schemaIndex = 5,
    )
    public val data_: Data? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Asset, Nothing>(ADAPTER, unknownFields) {
    init {
      // Enforces the oneof. countNonNull counts the non-null members, so setting title and img
      // together gives 2 and require throws IllegalArgumentException with the message below. All
      // four null gives 0 and passes, so an Asset may carry no content.
      require(countNonNull(title, img, video, data_) <= 1) {
        "At most one of title, img, video, data_ may be non-null"
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Because copy calls the constructor, copy(img = x) on an Asset that already has a title fails
     * the oneof check. Clear the old member in the same call, as in copy(title = null, img = x).
     */
    public fun copy(
      id: Int = this.id,
      required: Int? = this.required,
      title: Title? = this.title,
      img: Image? = this.img,
      video: BidRequest.Imp.Video? = this.video,
      data_: Data? = this.data_,
      unknownFields: ByteString = this.unknownFields,
    ): Asset = Asset(id, required, title, img, video, data_, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (required != other.required) return false
      if (title != other.title) return false
      if (img != other.img) return false
      if (video != other.video) return false
      if (data_ != other.data_) return false
      return true
    }

    /**
     * id always adds its own value, since an Int's hash is the Int itself. Each absent oneof
     * member adds 0 after the multiply.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + required.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + img.hashCode()
        result = result * 37 + video.hashCode()
        result = result * 37 + data_.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // id is non-null, so it is the one entry always printed. An Asset with id 2 and a Title of
      // len 25 prints Asset{id=2, title=Title{len=25}}.
      result += """id=$id"""
      if (required != null) result += """required=$required"""
      if (title != null) result += """title=$title"""
      if (img != null) result += """img=$img"""
      if (video != null) result += """video=$video"""
      if (data_ != null) result += """data_=$data_"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    /**
     * Title holds a single required len. Its non-null Int type also makes it mandatory at
     * construction.
     */
    public class Title(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
      )
      public val len: Int,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Title, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * copy defaults each argument to the current value.
       */
      public fun copy(len: Int = this.len, unknownFields: ByteString = this.unknownFields): Title =
          Title(len, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Title) return false
        if (unknownFields != other.unknownFields) return false
        if (len != other.len) return false
        return true
      }

      /**
       * With an unknownFields hash of u and len = 25, the result is u * 37 + 25. If that sum
       * happens to be 0, it is recomputed on each call.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + len.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """len=$len"""
        return result.joinToString(prefix = "Title{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * The Title codec is a NativeTitleProtoAdapter configured for length-delimited encoding
         * and proto2 syntax. The constructor hands it to the superclass for every instance.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Title> = NativeTitleProtoAdapter(
            FieldEncoding.LENGTH_DELIMITED, Title::class, Syntax.PROTO_2)

        /**
         * serialVersionUID is fixed at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val CREATOR: Parcelable.Creator<Title> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    /**
     * Image has an optional type, four optional Int fields and a list of strings in mimes. Every
     * field is optional, so an Image with nothing set is valid.
     */
    public class Image(
      @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ImageAssetType#ADAPTER",
        schemaIndex = 0,
      )
      public val type: ImageAssetType? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val w: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
      )
      public val h: Int? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
      )
      public val wmin: Int? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
      )
      public val hmin: Int? = null,
      mimes: List<String> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Image, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
      )
      /**
       * mimes gets the same unmodifiable handling as the request's lists, with "mimes" named in
       * any error.
       */
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        type: ImageAssetType? = this.type,
        w: Int? = this.w,
        h: Int? = this.h,
        wmin: Int? = this.wmin,
        hmin: Int? = this.hmin,
        mimes: List<String> = this.mimes,
        unknownFields: ByteString = this.unknownFields,
      ): Image = Image(type, w, h, wmin, hmin, mimes, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Image) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (wmin != other.wmin) return false
        if (hmin != other.hmin) return false
        if (mimes != other.mimes) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + type.hashCode()
          result = result * 37 + w.hashCode()
          result = result * 37 + h.hashCode()
          result = result * 37 + wmin.hashCode()
          result = result * 37 + hmin.hashCode()
          result = result * 37 + mimes.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        if (wmin != null) result += """wmin=$wmin"""
        if (hmin != null) result += """hmin=$hmin"""
        // mimes holds strings, so it goes through sanitize as ver does. The enum and message lists
        // elsewhere are printed without it.
        if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
        return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Image> = NativeRequestAssetImageAdapter(
            FieldEncoding.LENGTH_DELIMITED, Image::class, Syntax.PROTO_2)

        private const val serialVersionUID: Long = 0L

        @JvmField
        public val CREATOR: Parcelable.Creator<Image> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    /**
     * Data requires a non-null type. len is optional and stays null when absent, which keeps it
     * out of toString and adds 0 to the hash.
     */
    public class Data(
      @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DataAssetType#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
      )
      public val type: DataAssetType,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val len: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        type: DataAssetType = this.type,
        len: Int? = this.len,
        unknownFields: ByteString = this.unknownFields,
      ): Data = Data(type, len, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Data) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (len != other.len) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + type.hashCode()
          result = result * 37 + len.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        // type is non-null, so it always appears first in the text.
        result += """type=$type"""
        if (len != null) result += """len=$len"""
        return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Data> = AssetDataAdapter(
            FieldEncoding.LENGTH_DELIMITED, Data::class, Syntax.PROTO_2)

        private const val serialVersionUID: Long = 0L

        @JvmField
        public val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)
      }
    }

    public companion object {
      /**
       * NativeRequestAssetAdapter is the Asset codec passed to the superclass. The nested Title,
       * Image and Data classes each use their own adapter class instead.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Asset> = NativeRequestAssetAdapter(
          FieldEncoding.LENGTH_DELIMITED, Asset::class, Syntax.PROTO_2)

      private const val serialVersionUID: Long = 0L

      @JvmField
      public val CREATOR: Parcelable.Creator<Asset> = AndroidMessage.newCreator(ADAPTER)

      /**
       * The class never applies DEFAULT_REQUIRED. An Asset built without required keeps null
       * there, so callers reading the value must substitute 0 themselves.
       */
      public const val DEFAULT_REQUIRED: Int = 0
    }
  }

  // EventTrackers pairs a required event type with a list of tracking methods. The list may be
  // empty and is stored through immutableCopyOf, so null elements are rejected.
  public class EventTrackers(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventType#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val event: EventType,
    methods: List<EventTrackingMethod> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<EventTrackers, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventTrackingMethod#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    public val methods: List<EventTrackingMethod> = immutableCopyOf("methods", methods)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The event argument must stay non-null. A replacement methods list is copied and checked
     * again by the constructor.
     */
    public fun copy(
      event: EventType = this.event,
      methods: List<EventTrackingMethod> = this.methods,
      unknownFields: ByteString = this.unknownFields,
    ): EventTrackers = EventTrackers(event, methods, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EventTrackers) return false
      if (unknownFields != other.unknownFields) return false
      if (event != other.event) return false
      if (methods != other.methods) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + event.hashCode()
        result = result * 37 + methods.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // event is required, so every EventTrackers text contains it. methods appears only when at
      // least one method is set.
      result += """event=$event"""
      if (methods.isNotEmpty()) result += """methods=$methods"""
      return result.joinToString(prefix = "EventTrackers{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EventTrackers> = EventTrackersAdapter(
          FieldEncoding.LENGTH_DELIMITED, EventTrackers::class, Syntax.PROTO_2)

      private const val serialVersionUID: Long = 0L

      @JvmField
      public val CREATOR: Parcelable.Creator<EventTrackers> = AndroidMessage.newCreator(ADAPTER)
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NativeRequest> = NativeRequestAdapter(
        FieldEncoding.LENGTH_DELIMITED, NativeRequest::class, Syntax.PROTO_2)

    private const val serialVersionUID: Long = 0L

    /**
     * CREATOR is declared after ADAPTER because newCreator reads ADAPTER when the companion
     * initializes. With the order swapped, it would capture an uninitialized value.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<NativeRequest> =
        AndroidMessage.newCreator(ADAPTER)

    /**
     * Like DEFAULT_REQUIRED, these constants are never applied to instances. seq and plcmtcnt stay
     * null when absent, so a reader that wants the defaults must use 0 for seq and 1 for plcmtcnt
     * itself.
     */
    public const val DEFAULT_SEQ: Int = 0

    public const val DEFAULT_PLCMTCNT: Int = 1
  }
}
