/*
 * Models an OpenRTB 2 bid request as immutable proto2 messages on Wire's AndroidMessage.
 * BidRequest carries a required id, a list of Imp entries and optional Site, App, Device, Regs,
 * User and Source parts, which nest Banner, Video, Audio, Pmp, Geo, Data and smaller types. Each
 * class takes scalar and message fields as constructor properties and copies repeated fields into
 * immutable lists in its body. Each compares by value including unknown bytes, caches its hash and
 * prints only set values. A companion ADAPTER does the wire work and backs the Parcelable CREATOR;
 * Native and Schain define inline adapters and keep only unknown fields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Only id is required: it is non-null with no default, imp defaults to an empty list, and every
 * other field defaults to null or empty. Repeated fields arrive as plain constructor parameters
 * and are stored by the annotated properties in the class body. Tag and schemaIndex differ here;
 * for example, regs is tag 14 at schemaIndex 5 and bapp is tag 16 at schemaIndex 14. Constructor
 * and copy order follow schemaIndex, not tag numbers.
 */
public class BidRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val id: String,
  imp: List<BidRequest.Imp> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Site#ADAPTER",
    schemaIndex = 2,
  )
  public val site: BidRequest.Site? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}App#ADAPTER",
    schemaIndex = 3,
  )
  public val app: BidRequest.App? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Device#ADAPTER",
    schemaIndex = 4,
  )
  public val device: BidRequest.Device? = null,
  @field:WireField(
    tag = 14,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Regs#ADAPTER",
    schemaIndex = 5,
  )
  public val regs: BidRequest.Regs? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}User#ADAPTER",
    schemaIndex = 6,
  )
  public val user: BidRequest.User? = null,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AuctionType#ADAPTER",
    schemaIndex = 7,
  )
  public val at: AuctionType? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 8,
  )
  public val tmax: Int? = null,
  wseat: List<String> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 10,
  )
  public val allimps: Int? = null,
  cur: List<String> = emptyList(),
  bcat: List<String> = emptyList(),
  badv: List<String> = emptyList(),
  bapp: List<String> = emptyList(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 15,
  )
  public val test: Int? = null,
  bseat: List<String> = emptyList(),
  wlang: List<String> = emptyList(),
  @field:WireField(
    tag = 19,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Source#ADAPTER",
    schemaIndex = 18,
  )
  public val source: BidRequest.Source? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    schemaIndex = 19,
  )
  public val ext: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  // Marks imp as REPEATED under tag 2, so each Imp is written as its own tagged, length-delimited
  // record. The property stores an immutable copy of the argument, so later changes to the
  // caller's list do not reach this message.
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val imp: List<BidRequest.Imp> = immutableCopyOf("imp", imp)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 9,
  )
  // Strings cannot use packed encoding, so wseat, like the other repeated string lists here, stays
  // REPEATED and writes one tagged record per element.
  public val wseat: List<String> = immutableCopyOf("wseat", wseat)

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  // A repeated field has no null state: an empty cur list and one that was never set are the same
  // value, both skipped by toString and both equal to emptyList().
  public val cur: List<String> = immutableCopyOf("cur", cur)

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 12,
  )
  public val bcat: List<String> = immutableCopyOf("bcat", bcat)

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 13,
  )
  public val badv: List<String> = immutableCopyOf("badv", badv)

  // bapp takes tag 16 even though it sits between badv (13) and test (15) in schema order, because
  // tag 14 already belongs to regs.
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 14,
  )
  public val bapp: List<String> = immutableCopyOf("bapp", bapp)

  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 16,
  )
  public val bseat: List<String> = immutableCopyOf("bseat", bseat)

  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 17,
  )
  public val wlang: List<String> = immutableCopyOf("wlang", wlang)

  // Hidden from Kotlin and always throwing; copy takes the builder's place for BidRequest.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // List parameters default to this message's stored lists and pass through immutableCopyOf again
  // in the constructor. So copy(imp = listOf(a)) gives a request with exactly one impression, and
  // every other value is shared. Arguments are positional and must follow the constructor order,
  // which here follows schemaIndex.
  public fun copy(
    id: String = this.id,
    imp: List<BidRequest.Imp> = this.imp,
    site: BidRequest.Site? = this.site,
    app: BidRequest.App? = this.app,
    device: BidRequest.Device? = this.device,
    regs: BidRequest.Regs? = this.regs,
    user: BidRequest.User? = this.user,
    at: AuctionType? = this.at,
    tmax: Int? = this.tmax,
    wseat: List<String> = this.wseat,
    allimps: Int? = this.allimps,
    cur: List<String> = this.cur,
    bcat: List<String> = this.bcat,
    badv: List<String> = this.badv,
    bapp: List<String> = this.bapp,
    test: Int? = this.test,
    bseat: List<String> = this.bseat,
    wlang: List<String> = this.wlang,
    source: BidRequest.Source? = this.source,
    ext: AnyMessage? = this.ext,
    unknownFields: ByteString = this.unknownFields,
  ): BidRequest = BidRequest(id, imp, site, app, device, regs, user, at, tmax, wseat, allimps, cur, bcat, badv, bapp, test, bseat, wlang, source, ext, unknownFields)

  // Lists compare element by element in order, so the same impressions in a different order make
  // two requests unequal, while two empty lists are equal. Nested messages compare through their
  // own equals, so the check descends into every Imp, Device and deeper part.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (imp != other.imp) return false
    if (site != other.site) return false
    if (app != other.app) return false
    if (device != other.device) return false
    if (regs != other.regs) return false
    if (user != other.user) return false
    if (at != other.at) return false
    if (tmax != other.tmax) return false
    if (wseat != other.wseat) return false
    if (allimps != other.allimps) return false
    if (cur != other.cur) return false
    if (bcat != other.bcat) return false
    if (badv != other.badv) return false
    if (bapp != other.bapp) return false
    if (test != other.test) return false
    if (bseat != other.bseat) return false
    if (wlang != other.wlang) return false
    if (source != other.source) return false
    if (ext != other.ext) return false
    return true
  }

  // Each list adds its List.hashCode, which combines element hashes in order. The first call here
  // therefore also computes, and caches inside each element, the hash of every nested Imp. A null
  // site or app adds 0 to the running result * 37 sum.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + imp.hashCode()
      result = result * 37 + site.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + device.hashCode()
      result = result * 37 + regs.hashCode()
      result = result * 37 + user.hashCode()
      result = result * 37 + at.hashCode()
      result = result * 37 + tmax.hashCode()
      result = result * 37 + wseat.hashCode()
      result = result * 37 + allimps.hashCode()
      result = result * 37 + cur.hashCode()
      result = result * 37 + bcat.hashCode()
      result = result * 37 + badv.hashCode()
      result = result * 37 + bapp.hashCode()
      result = result * 37 + test.hashCode()
      result = result * 37 + bseat.hashCode()
      result = result * 37 + wlang.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + ext.hashCode()
      hashCode = result
    }
    return result
  }

  // id is always printed, and lists only when non-empty. String lists pass through sanitize, and
  // message lists show through their elements' toString. BidRequest(id = "r1") prints as
  // BidRequest{id=r1}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (imp.isNotEmpty()) result += """imp=$imp"""
    if (site != null) result += """site=$site"""
    if (app != null) result += """app=$app"""
    if (device != null) result += """device=$device"""
    if (regs != null) result += """regs=$regs"""
    if (user != null) result += """user=$user"""
    if (at != null) result += """at=$at"""
    if (tmax != null) result += """tmax=$tmax"""
    if (wseat.isNotEmpty()) result += """wseat=${sanitize(wseat)}"""
    if (allimps != null) result += """allimps=$allimps"""
    if (cur.isNotEmpty()) result += """cur=${sanitize(cur)}"""
    if (bcat.isNotEmpty()) result += """bcat=${sanitize(bcat)}"""
    if (badv.isNotEmpty()) result += """badv=${sanitize(badv)}"""
    if (bapp.isNotEmpty()) result += """bapp=${sanitize(bapp)}"""
    if (test != null) result += """test=$test"""
    if (bseat.isNotEmpty()) result += """bseat=${sanitize(bseat)}"""
    if (wlang.isNotEmpty()) result += """wlang=${sanitize(wlang)}"""
    if (source != null) result += """source=$source"""
    if (ext != null) result += """ext=$ext"""
    return result.joinToString(prefix = "BidRequest{", separator = ", ", postfix = "}")
  }

  // Every field is optional, so App() is a valid empty message, equal to any other App with no
  // fields and no unknown bytes. privacypolicy and paid are UINT32 held in a signed Int, so a wire
  // value above 2147483647 shows up negative. ext is an AnyMessage, which carries a type URL with
  // encoded bytes rather than a fixed type. storeurl is tag 16 at schemaIndex 13, and tags 14 and
  // 15 are not declared.
  public class App(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val domain: String? = null,
    cat: List<String> = emptyList(),
    sectioncat: List<String> = emptyList(),
    pagecat: List<String> = emptyList(),
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 6,
    )
    public val ver: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 7,
    )
    public val bundle: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 8,
    )
    public val privacypolicy: Int? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 9,
    )
    public val paid: Int? = null,
    @field:WireField(
      tag = 11,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Publisher#ADAPTER",
      schemaIndex = 10,
    )
    public val publisher: BidRequest.Publisher? = null,
    @field:WireField(
      tag = 12,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Content#ADAPTER",
      schemaIndex = 11,
    )
    public val content: BidRequest.Content? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 12,
    )
    public val keywords: String? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 13,
    )
    public val storeurl: String? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      schemaIndex = 14,
    )
    public val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<App, Nothing>(ADAPTER, unknownFields) {
    // cat, sectioncat and pagecat are separate REPEATED string lists on tags 4 to 6, and each
    // holds an immutable copy of its argument.
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    public val cat: List<String> = immutableCopyOf("cat", cat)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
    )
    public val sectioncat: List<String> = immutableCopyOf("sectioncat", sectioncat)

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 5,
    )
    public val pagecat: List<String> = immutableCopyOf("pagecat", pagecat)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Replaces any subset of fields. Passing cat = emptyList() clears the categories; null cannot
    // be passed, because the list parameters are non-nullable.
    public fun copy(
      id: String? = this.id,
      name: String? = this.name,
      domain: String? = this.domain,
      cat: List<String> = this.cat,
      sectioncat: List<String> = this.sectioncat,
      pagecat: List<String> = this.pagecat,
      ver: String? = this.ver,
      bundle: String? = this.bundle,
      privacypolicy: Int? = this.privacypolicy,
      paid: Int? = this.paid,
      publisher: BidRequest.Publisher? = this.publisher,
      content: BidRequest.Content? = this.content,
      keywords: String? = this.keywords,
      storeurl: String? = this.storeurl,
      ext: AnyMessage? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): App = App(id, name, domain, cat, sectioncat, pagecat, ver, bundle, privacypolicy, paid, publisher, content, keywords, storeurl, ext, unknownFields)

    // Compares unknownFields, then each field in schema order. publisher and content compare
    // through their own equals, so a difference deep inside them makes two Apps unequal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is App) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (domain != other.domain) return false
      if (cat != other.cat) return false
      if (sectioncat != other.sectioncat) return false
      if (pagecat != other.pagecat) return false
      if (ver != other.ver) return false
      if (bundle != other.bundle) return false
      if (privacypolicy != other.privacypolicy) return false
      if (paid != other.paid) return false
      if (publisher != other.publisher) return false
      if (content != other.content) return false
      if (keywords != other.keywords) return false
      if (storeurl != other.storeurl) return false
      if (ext != other.ext) return false
      return true
    }

    // A null publisher or content adds 0. Otherwise their own hashes are used, and those are
    // cached inside the nested objects after their first computation.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + domain.hashCode()
        result = result * 37 + cat.hashCode()
        result = result * 37 + sectioncat.hashCode()
        result = result * 37 + pagecat.hashCode()
        result = result * 37 + ver.hashCode()
        result = result * 37 + bundle.hashCode()
        result = result * 37 + privacypolicy.hashCode()
        result = result * 37 + paid.hashCode()
        result = result * 37 + publisher.hashCode()
        result = result * 37 + content.hashCode()
        result = result * 37 + keywords.hashCode()
        result = result * 37 + storeurl.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    // With only name set to "Game", the output is App{name=Game}. Empty lists and null fields are
    // skipped, and strings go through sanitize.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (sectioncat.isNotEmpty()) result += """sectioncat=${sanitize(sectioncat)}"""
      if (pagecat.isNotEmpty()) result += """pagecat=${sanitize(pagecat)}"""
      if (ver != null) result += """ver=${sanitize(ver)}"""
      if (bundle != null) result += """bundle=${sanitize(bundle)}"""
      if (privacypolicy != null) result += """privacypolicy=$privacypolicy"""
      if (paid != null) result += """paid=$paid"""
      if (publisher != null) result += """publisher=$publisher"""
      if (content != null) result += """content=$content"""
      if (keywords != null) result += """keywords=${sanitize(keywords)}"""
      if (storeurl != null) result += """storeurl=${sanitize(storeurl)}"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "App{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * The app field annotation of BidRequest refers to this adapter by class path, so this
       * class's location and the field name ADAPTER must stay stable.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<App> = BidRequestAppAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        App::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<App> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Every field is optional, and tags do not follow declaration order. artist, genre, album and
  // isrc use tags 21 to 24 but sit at schemaIndex 5 to 8, and prodq (tag 25) precedes videoquality
  // (tag 8); both are typed with ProductionQuality. context is an enum on tag 20 and context_22 a
  // separate string on tag 12; both may be set. livestream, sourcerelationship and embeddable are
  // UINT32 stored in Int.
  public class Content(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 1,
    )
    public val episode: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val title: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    public val series: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
    )
    public val season: String? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
    )
    public val artist: String? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 6,
    )
    public val genre: String? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 7,
    )
    public val album: String? = null,
    @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 8,
    )
    public val isrc: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9,
    )
    public val url: String? = null,
    cat: List<String> = emptyList(),
    @field:WireField(
      tag = 25,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ProductionQuality#ADAPTER",
      schemaIndex = 11,
    )
    public val prodq: ProductionQuality? = null,
    @field:WireField(
      tag = 8,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ProductionQuality#ADAPTER",
      schemaIndex = 12,
    )
    public val videoquality: ProductionQuality? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 13,
    )
    public val keywords: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 14,
    )
    public val contentrating: String? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 15,
    )
    public val userrating: String? = null,
    @field:WireField(
      tag = 20,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContentContext#ADAPTER",
      schemaIndex = 16,
    )
    public val context: ContentContext? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 17,
    )
    public val context_22: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 18,
    )
    public val livestream: Int? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 19,
    )
    public val sourcerelationship: Int? = null,
    @field:WireField(
      tag = 15,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Producer#ADAPTER",
      schemaIndex = 20,
    )
    public val producer: BidRequest.Producer? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 21,
    )
    public val len: Int? = null,
    @field:WireField(
      tag = 17,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.QAGMediaRating#ADAPTER",
      schemaIndex = 22,
    )
    public val qagmediarating: QAGMediaRating? = null,
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 23,
    )
    public val embeddable: Int? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 24,
    )
    public val language: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Content, Nothing>(ADAPTER, unknownFields) {
    // cat, on tag 7, is the only repeated field of Content and is written as one tagged string per
    // element.
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 10,
    )
    public val cat: List<String> = immutableCopyOf("cat", cat)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The long positional constructor call must match the parameter order exactly. Many
    // neighbouring parameters share the type String?, so a swapped argument would still compile
    // and silently move values between fields.
    public fun copy(
      id: String? = this.id,
      episode: Int? = this.episode,
      title: String? = this.title,
      series: String? = this.series,
      season: String? = this.season,
      artist: String? = this.artist,
      genre: String? = this.genre,
      album: String? = this.album,
      isrc: String? = this.isrc,
      url: String? = this.url,
      cat: List<String> = this.cat,
      prodq: ProductionQuality? = this.prodq,
      videoquality: ProductionQuality? = this.videoquality,
      keywords: String? = this.keywords,
      contentrating: String? = this.contentrating,
      userrating: String? = this.userrating,
      context: ContentContext? = this.context,
      context_22: String? = this.context_22,
      livestream: Int? = this.livestream,
      sourcerelationship: Int? = this.sourcerelationship,
      producer: BidRequest.Producer? = this.producer,
      len: Int? = this.len,
      qagmediarating: QAGMediaRating? = this.qagmediarating,
      embeddable: Int? = this.embeddable,
      language: String? = this.language,
      unknownFields: ByteString = this.unknownFields,
    ): Content = Content(id, episode, title, series, season, artist, genre, album, isrc, url, cat, prodq, videoquality, keywords, contentrating, userrating, context, context_22, livestream, sourcerelationship, producer, len, qagmediarating, embeddable, language, unknownFields)

    // Enum fields such as prodq, videoquality, context and qagmediarating compare by enum
    // constant, and producer compares through Producer.equals.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Content) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (episode != other.episode) return false
      if (title != other.title) return false
      if (series != other.series) return false
      if (season != other.season) return false
      if (artist != other.artist) return false
      if (genre != other.genre) return false
      if (album != other.album) return false
      if (isrc != other.isrc) return false
      if (url != other.url) return false
      if (cat != other.cat) return false
      if (prodq != other.prodq) return false
      if (videoquality != other.videoquality) return false
      if (keywords != other.keywords) return false
      if (contentrating != other.contentrating) return false
      if (userrating != other.userrating) return false
      if (context != other.context) return false
      if (context_22 != other.context_22) return false
      if (livestream != other.livestream) return false
      if (sourcerelationship != other.sourcerelationship) return false
      if (producer != other.producer) return false
      if (len != other.len) return false
      if (qagmediarating != other.qagmediarating) return false
      if (embeddable != other.embeddable) return false
      if (language != other.language) return false
      return true
    }

    // Folds 25 fields after unknownFields. Enum values add the enum constant's identity-based
    // hashCode, so the cached hash of equal content can differ between runs of the program and
    // must not be stored or sent anywhere.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + episode.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + series.hashCode()
        result = result * 37 + season.hashCode()
        result = result * 37 + artist.hashCode()
        result = result * 37 + genre.hashCode()
        result = result * 37 + album.hashCode()
        result = result * 37 + isrc.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + cat.hashCode()
        result = result * 37 + prodq.hashCode()
        result = result * 37 + videoquality.hashCode()
        result = result * 37 + keywords.hashCode()
        result = result * 37 + contentrating.hashCode()
        result = result * 37 + userrating.hashCode()
        result = result * 37 + context.hashCode()
        result = result * 37 + context_22.hashCode()
        result = result * 37 + livestream.hashCode()
        result = result * 37 + sourcerelationship.hashCode()
        result = result * 37 + producer.hashCode()
        result = result * 37 + len.hashCode()
        result = result * 37 + qagmediarating.hashCode()
        result = result * 37 + embeddable.hashCode()
        result = result * 37 + language.hashCode()
        hashCode = result
      }
      return result
    }

    // episode and len print as plain numbers, strings go through sanitize, and enums and producer
    // print through their own toString.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (episode != null) result += """episode=$episode"""
      if (title != null) result += """title=${sanitize(title)}"""
      if (series != null) result += """series=${sanitize(series)}"""
      if (season != null) result += """season=${sanitize(season)}"""
      if (artist != null) result += """artist=${sanitize(artist)}"""
      if (genre != null) result += """genre=${sanitize(genre)}"""
      if (album != null) result += """album=${sanitize(album)}"""
      if (isrc != null) result += """isrc=${sanitize(isrc)}"""
      if (url != null) result += """url=${sanitize(url)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (prodq != null) result += """prodq=$prodq"""
      if (videoquality != null) result += """videoquality=$videoquality"""
      if (keywords != null) result += """keywords=${sanitize(keywords)}"""
      if (contentrating != null) result += """contentrating=${sanitize(contentrating)}"""
      if (userrating != null) result += """userrating=${sanitize(userrating)}"""
      if (context != null) result += """context=$context"""
      if (context_22 != null) result += """context_22=${sanitize(context_22)}"""
      if (livestream != null) result += """livestream=$livestream"""
      if (sourcerelationship != null) result += """sourcerelationship=$sourcerelationship"""
      if (producer != null) result += """producer=$producer"""
      if (len != null) result += """len=$len"""
      if (qagmediarating != null) result += """qagmediarating=$qagmediarating"""
      if (embeddable != null) result += """embeddable=$embeddable"""
      if (language != null) result += """language=${sanitize(language)}"""
      return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Content> = BidRequestContentAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Content::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Content> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds an optional id and name plus a repeated list of Segment messages on tag 3. Data() with
  // no arguments is a valid empty message.
  public class Data(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val name: String? = null,
    segment: List<BidRequest.Data.Segment> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Data${'$'}Segment#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    /**
     * Segment order is kept, and it matters to equals and to the hash, since both use List
     * semantics.
     */
    public val segment: List<BidRequest.Data.Segment> = immutableCopyOf("segment", segment)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      id: String? = this.id,
      name: String? = this.name,
      segment: List<BidRequest.Data.Segment> = this.segment,
      unknownFields: ByteString = this.unknownFields,
    ): Data = Data(id, name, segment, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Data) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (segment != other.segment) return false
      return true
    }

    /**
     * For Data() with empty unknownFields, the result is 1, then 1 * 37 = 37 for a null id, then
     * 37 * 37 = 1369 for a null name, then 1369 * 37 + 1 = 50654, because an empty list hashes to
     * 1.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + segment.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Data() prints as Data{}, because nothing is set.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (segment.isNotEmpty()) result += """segment=$segment"""
      return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
    }

    /**
     * Three optional strings, id, name and value_, on tags 1 to 3. All may be null at once, which
     * gives an empty Segment.
     */
    public class Segment(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
      )
      public val id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
      )
      public val name: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
      )
      public val value_: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Segment, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        id: String? = this.id,
        name: String? = this.name,
        value_: String? = this.value_,
        unknownFields: ByteString = this.unknownFields,
      ): Segment = Segment(id, name, value_, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Segment) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (value_ != other.value_) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + value_.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * value_ prints under its property name, for example Segment{name=x, value_=y}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (value_ != null) result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Segment{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * The segment annotation on Data reaches this adapter through the nested class path
         * Data$Segment.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Segment> = BidRequestSegmentAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Segment::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Segment> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Data> = BidRequestDataAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Data::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // No required fields. hwv, w, h, ppi and pxratio use tags 24 to 28 yet sit at schemaIndex 15 to
  // 19. js is tag 16 at index 20, geofetch tag 29 at index 21, and mccmnc and ext end on tags 30
  // and 31. dnt, js, geofetch and lmt are UINT32 held in a signed Int. ext is a typed DeviceExt
  // message, not an AnyMessage.
  public class Device(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 0,
    )
    public val dnt: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val ua: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val ip: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Geo#ADAPTER",
      schemaIndex = 3,
    )
    public val geo: BidRequest.Geo? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
    )
    public val didsha1: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
    )
    public val didmd5: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 6,
    )
    public val dpidsha1: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 7,
    )
    public val dpidmd5: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 8,
    )
    public val ipv6: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9,
    )
    public val carrier: String? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 10,
    )
    public val language: String? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 11,
    )
    public val make: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 12,
    )
    public val model: String? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 13,
    )
    public val os: String? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 14,
    )
    public val osv: String? = null,
    @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 15,
    )
    public val hwv: String? = null,
    @field:WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 16,
    )
    public val w: Int? = null,
    @field:WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 17,
    )
    public val h: Int? = null,
    @field:WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 18,
    )
    public val ppi: Int? = null,
    @field:WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      schemaIndex = 19,
    )
    public val pxratio: Double? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 20,
    )
    public val js: Int? = null,
    @field:WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 21,
    )
    public val geofetch: Int? = null,
    @field:WireField(
      tag = 17,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ConnectionType#ADAPTER",
      schemaIndex = 22,
    )
    public val connectiontype: ConnectionType? = null,
    @field:WireField(
      tag = 18,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceType#ADAPTER",
      schemaIndex = 23,
    )
    public val devicetype: DeviceType? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 24,
    )
    public val flashver: String? = null,
    @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 25,
    )
    public val ifa: String? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 26,
    )
    public val macsha1: String? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 27,
    )
    public val macmd5: String? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 28,
    )
    public val lmt: Int? = null,
    @field:WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 29,
    )
    public val mccmnc: String? = null,
    @field:WireField(
      tag = 31,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceExt#ADAPTER",
      schemaIndex = 30,
    )
    public val ext: DeviceExt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Device, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Takes 31 field parameters plus unknownFields, passed positionally. Many adjacent parameters
    // are String? or Int?, so a swap would still compile; keep this call aligned with the
    // constructor.
    public fun copy(
      dnt: Int? = this.dnt,
      ua: String? = this.ua,
      ip: String? = this.ip,
      geo: BidRequest.Geo? = this.geo,
      didsha1: String? = this.didsha1,
      didmd5: String? = this.didmd5,
      dpidsha1: String? = this.dpidsha1,
      dpidmd5: String? = this.dpidmd5,
      ipv6: String? = this.ipv6,
      carrier: String? = this.carrier,
      language: String? = this.language,
      make: String? = this.make,
      model: String? = this.model,
      os: String? = this.os,
      osv: String? = this.osv,
      hwv: String? = this.hwv,
      w: Int? = this.w,
      h: Int? = this.h,
      ppi: Int? = this.ppi,
      pxratio: Double? = this.pxratio,
      js: Int? = this.js,
      geofetch: Int? = this.geofetch,
      connectiontype: ConnectionType? = this.connectiontype,
      devicetype: DeviceType? = this.devicetype,
      flashver: String? = this.flashver,
      ifa: String? = this.ifa,
      macsha1: String? = this.macsha1,
      macmd5: String? = this.macmd5,
      lmt: Int? = this.lmt,
      mccmnc: String? = this.mccmnc,
      ext: DeviceExt? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): Device = Device(dnt, ua, ip, geo, didsha1, didmd5, dpidsha1, dpidmd5, ipv6, carrier, language, make, model, os, osv, hwv, w, h, ppi, pxratio, js, geofetch, connectiontype, devicetype, flashver, ifa, macsha1, macmd5, lmt, mccmnc, ext, unknownFields)

    // geo compares through Geo.equals, so two devices whose locations differ in one nested value
    // are unequal; pxratio compares as a Double.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Device) return false
      if (unknownFields != other.unknownFields) return false
      if (dnt != other.dnt) return false
      if (ua != other.ua) return false
      if (ip != other.ip) return false
      if (geo != other.geo) return false
      if (didsha1 != other.didsha1) return false
      if (didmd5 != other.didmd5) return false
      if (dpidsha1 != other.dpidsha1) return false
      if (dpidmd5 != other.dpidmd5) return false
      if (ipv6 != other.ipv6) return false
      if (carrier != other.carrier) return false
      if (language != other.language) return false
      if (make != other.make) return false
      if (model != other.model) return false
      if (os != other.os) return false
      if (osv != other.osv) return false
      if (hwv != other.hwv) return false
      if (w != other.w) return false
      if (h != other.h) return false
      if (ppi != other.ppi) return false
      if (pxratio != other.pxratio) return false
      if (js != other.js) return false
      if (geofetch != other.geofetch) return false
      if (connectiontype != other.connectiontype) return false
      if (devicetype != other.devicetype) return false
      if (flashver != other.flashver) return false
      if (ifa != other.ifa) return false
      if (macsha1 != other.macsha1) return false
      if (macmd5 != other.macmd5) return false
      if (lmt != other.lmt) return false
      if (mccmnc != other.mccmnc) return false
      if (ext != other.ext) return false
      return true
    }

    // A Double hashes as the XOR of the high and low halves of its bits. For example, pxratio =
    // 1.0 has bits 0x3FF0000000000000 and contributes 1072693248. connectiontype and devicetype
    // add identity-based enum hashes.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + dnt.hashCode()
        result = result * 37 + ua.hashCode()
        result = result * 37 + ip.hashCode()
        result = result * 37 + geo.hashCode()
        result = result * 37 + didsha1.hashCode()
        result = result * 37 + didmd5.hashCode()
        result = result * 37 + dpidsha1.hashCode()
        result = result * 37 + dpidmd5.hashCode()
        result = result * 37 + ipv6.hashCode()
        result = result * 37 + carrier.hashCode()
        result = result * 37 + language.hashCode()
        result = result * 37 + make.hashCode()
        result = result * 37 + model.hashCode()
        result = result * 37 + os.hashCode()
        result = result * 37 + osv.hashCode()
        result = result * 37 + hwv.hashCode()
        result = result * 37 + w.hashCode()
        result = result * 37 + h.hashCode()
        result = result * 37 + ppi.hashCode()
        result = result * 37 + pxratio.hashCode()
        result = result * 37 + js.hashCode()
        result = result * 37 + geofetch.hashCode()
        result = result * 37 + connectiontype.hashCode()
        result = result * 37 + devicetype.hashCode()
        result = result * 37 + flashver.hashCode()
        result = result * 37 + ifa.hashCode()
        result = result * 37 + macsha1.hashCode()
        result = result * 37 + macmd5.hashCode()
        result = result * 37 + lmt.hashCode()
        result = result * 37 + mccmnc.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    // Skips every null field. A Device with only os = "android" and w = 1080 prints as
    // Device{os=android, w=1080}, with os before w because the parts follow schema order.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dnt != null) result += """dnt=$dnt"""
      if (ua != null) result += """ua=${sanitize(ua)}"""
      if (ip != null) result += """ip=${sanitize(ip)}"""
      if (geo != null) result += """geo=$geo"""
      if (didsha1 != null) result += """didsha1=${sanitize(didsha1)}"""
      if (didmd5 != null) result += """didmd5=${sanitize(didmd5)}"""
      if (dpidsha1 != null) result += """dpidsha1=${sanitize(dpidsha1)}"""
      if (dpidmd5 != null) result += """dpidmd5=${sanitize(dpidmd5)}"""
      if (ipv6 != null) result += """ipv6=${sanitize(ipv6)}"""
      if (carrier != null) result += """carrier=${sanitize(carrier)}"""
      if (language != null) result += """language=${sanitize(language)}"""
      if (make != null) result += """make=${sanitize(make)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (osv != null) result += """osv=${sanitize(osv)}"""
      if (hwv != null) result += """hwv=${sanitize(hwv)}"""
      if (w != null) result += """w=$w"""
      if (h != null) result += """h=$h"""
      if (ppi != null) result += """ppi=$ppi"""
      if (pxratio != null) result += """pxratio=$pxratio"""
      if (js != null) result += """js=$js"""
      if (geofetch != null) result += """geofetch=$geofetch"""
      if (connectiontype != null) result += """connectiontype=$connectiontype"""
      if (devicetype != null) result += """devicetype=$devicetype"""
      if (flashver != null) result += """flashver=${sanitize(flashver)}"""
      if (ifa != null) result += """ifa=${sanitize(ifa)}"""
      if (macsha1 != null) result += """macsha1=${sanitize(macsha1)}"""
      if (macmd5 != null) result += """macmd5=${sanitize(macmd5)}"""
      if (lmt != null) result += """lmt=$lmt"""
      if (mccmnc != null) result += """mccmnc=${sanitize(mccmnc)}"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Every Device instance shares this adapter, and the device field annotation of BidRequest
       * names it by class path.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Device> = BidRequestDeviceAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Device::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Device> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // All fields are optional. lat and lon are DOUBLE, the place fields are strings, and type and
  // ipservice are enums. utcoffset is tag 10, placed last at schemaIndex 12 after tags 11 to 13.
  // Device.geo and User.geo both use this type, so a change here affects both.
  public class Geo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      schemaIndex = 0,
    )
    public val lat: Double? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      schemaIndex = 1,
    )
    public val lon: Double? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val country: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    public val region: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
    )
    public val regionfips104: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
    )
    public val metro: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 6,
    )
    public val city: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 7,
    )
    public val zip: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.LocationType#ADAPTER",
      schemaIndex = 8,
    )
    public val type: LocationType? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 9,
    )
    public val accuracy: Int? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 10,
    )
    public val lastfix: Int? = null,
    @field:WireField(
      tag = 13,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.LocationService#ADAPTER",
      schemaIndex = 11,
    )
    public val ipservice: LocationService? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 12,
    )
    public val utcoffset: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Geo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // copy(lat = null) removes the latitude and keeps lon, because null is an ordinary value for
    // these nullable parameters.
    public fun copy(
      lat: Double? = this.lat,
      lon: Double? = this.lon,
      country: String? = this.country,
      region: String? = this.region,
      regionfips104: String? = this.regionfips104,
      metro: String? = this.metro,
      city: String? = this.city,
      zip: String? = this.zip,
      type: LocationType? = this.type,
      accuracy: Int? = this.accuracy,
      lastfix: Int? = this.lastfix,
      ipservice: LocationService? = this.ipservice,
      utcoffset: Int? = this.utcoffset,
      unknownFields: ByteString = this.unknownFields,
    ): Geo = Geo(lat, lon, country, region, regionfips104, metro, city, zip, type, accuracy, lastfix, ipservice, utcoffset, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Geo) return false
      if (unknownFields != other.unknownFields) return false
      if (lat != other.lat) return false
      if (lon != other.lon) return false
      if (country != other.country) return false
      if (region != other.region) return false
      if (regionfips104 != other.regionfips104) return false
      if (metro != other.metro) return false
      if (city != other.city) return false
      if (zip != other.zip) return false
      if (type != other.type) return false
      if (accuracy != other.accuracy) return false
      if (lastfix != other.lastfix) return false
      if (ipservice != other.ipservice) return false
      if (utcoffset != other.utcoffset) return false
      return true
    }

    // A 0.0 coordinate has all-zero bits and hashes to 0, the same as null. So Geo(lat = 0.0) and
    // Geo() produce the same hash, while equals still tells them apart.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + lat.hashCode()
        result = result * 37 + lon.hashCode()
        result = result * 37 + country.hashCode()
        result = result * 37 + region.hashCode()
        result = result * 37 + regionfips104.hashCode()
        result = result * 37 + metro.hashCode()
        result = result * 37 + city.hashCode()
        result = result * 37 + zip.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + accuracy.hashCode()
        result = result * 37 + lastfix.hashCode()
        result = result * 37 + ipservice.hashCode()
        result = result * 37 + utcoffset.hashCode()
        hashCode = result
      }
      return result
    }

    // Coordinates print as plain Double text and place names through sanitize, for example
    // Geo{lat=1.5, city=x}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (lat != null) result += """lat=$lat"""
      if (lon != null) result += """lon=$lon"""
      if (country != null) result += """country=${sanitize(country)}"""
      if (region != null) result += """region=${sanitize(region)}"""
      if (regionfips104 != null) result += """regionfips104=${sanitize(regionfips104)}"""
      if (metro != null) result += """metro=${sanitize(metro)}"""
      if (city != null) result += """city=${sanitize(city)}"""
      if (zip != null) result += """zip=${sanitize(zip)}"""
      if (type != null) result += """type=$type"""
      if (accuracy != null) result += """accuracy=$accuracy"""
      if (lastfix != null) result += """lastfix=$lastfix"""
      if (ipservice != null) result += """ipservice=$ipservice"""
      if (utcoffset != null) result += """utcoffset=$utcoffset"""
      return result.joinToString(prefix = "Geo{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Geo> = GeoAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Geo::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Geo> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // id is the one required field. audio is tag 15 but sits right after video at schemaIndex 3, and
  // clickbrowser (tag 16) comes before secure (tag 12). banner, video, audio and native are
  // independent nullable fields, and nothing here stops several from being set together. bidfloor
  // is a Double with a separate bidfloorcur string, and instl, clickbrowser and secure are UINT32
  // held in Int.
  public class Imp(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val id: String,
    @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Banner#ADAPTER",
      schemaIndex = 1,
    )
    public val banner: BidRequest.Imp.Banner? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Video#ADAPTER",
      schemaIndex = 2,
    )
    public val video: BidRequest.Imp.Video? = null,
    @field:WireField(
      tag = 15,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Audio#ADAPTER",
      schemaIndex = 3,
    )
    public val audio: BidRequest.Imp.Audio? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
    )
    public val displaymanager: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
    )
    public val displaymanagerver: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 6,
    )
    public val instl: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 7,
    )
    public val tagid: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      schemaIndex = 8,
    )
    public val bidfloor: Double? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9,
    )
    public val bidfloorcur: String? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 10,
    )
    public val clickbrowser: Int? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 11,
    )
    public val secure: Int? = null,
    iframebuster: List<String> = emptyList(),
    @field:WireField(
      tag = 11,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Pmp#ADAPTER",
      schemaIndex = 13,
    )
    public val pmp: BidRequest.Imp.Pmp? = null,
    @field:WireField(
      tag = 13,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Native#ADAPTER",
      schemaIndex = 14,
    )
    public val native: BidRequest.Imp.Native? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 15,
    )
    public val exp: Int? = null,
    metric: List<BidRequest.Imp.Metric> = emptyList(),
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      schemaIndex = 17,
    )
    public val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Imp, Nothing>(ADAPTER, unknownFields) {
    // iframebuster is a list of REPEATED strings on tag 10. The copy is taken once here, and copy
    // sends the stored list back through the constructor.
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 12,
    )
    public val iframebuster: List<String> = immutableCopyOf("iframebuster", iframebuster)

    // Metric messages on tag 17, kept in order. Each element is a full message with its own
    // unknown fields, which take part in equality.
    @field:WireField(
      tag = 17,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Metric#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 16,
    )
    public val metric: List<BidRequest.Imp.Metric> = immutableCopyOf("metric", metric)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Positional, like the constructor. copy(bidfloor = 0.5) keeps the same id and replaces only
    // the floor.
    public fun copy(
      id: String = this.id,
      banner: BidRequest.Imp.Banner? = this.banner,
      video: BidRequest.Imp.Video? = this.video,
      audio: BidRequest.Imp.Audio? = this.audio,
      displaymanager: String? = this.displaymanager,
      displaymanagerver: String? = this.displaymanagerver,
      instl: Int? = this.instl,
      tagid: String? = this.tagid,
      bidfloor: Double? = this.bidfloor,
      bidfloorcur: String? = this.bidfloorcur,
      clickbrowser: Int? = this.clickbrowser,
      secure: Int? = this.secure,
      iframebuster: List<String> = this.iframebuster,
      pmp: BidRequest.Imp.Pmp? = this.pmp,
      native: BidRequest.Imp.Native? = this.native,
      exp: Int? = this.exp,
      metric: List<BidRequest.Imp.Metric> = this.metric,
      ext: AnyMessage? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): Imp = Imp(id, banner, video, audio, displaymanager, displaymanagerver, instl, tagid, bidfloor, bidfloorcur, clickbrowser, secure, iframebuster, pmp, native, exp, metric, ext, unknownFields)

    // Compares the nested banner, video, audio, pmp and native messages through their own equals,
    // and the two lists element by element.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Imp) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (banner != other.banner) return false
      if (video != other.video) return false
      if (audio != other.audio) return false
      if (displaymanager != other.displaymanager) return false
      if (displaymanagerver != other.displaymanagerver) return false
      if (instl != other.instl) return false
      if (tagid != other.tagid) return false
      if (bidfloor != other.bidfloor) return false
      if (bidfloorcur != other.bidfloorcur) return false
      if (clickbrowser != other.clickbrowser) return false
      if (secure != other.secure) return false
      if (iframebuster != other.iframebuster) return false
      if (pmp != other.pmp) return false
      if (native != other.native) return false
      if (exp != other.exp) return false
      if (metric != other.metric) return false
      if (ext != other.ext) return false
      return true
    }

    // bidfloor adds its Double bit hash, and banner, video, audio, pmp and native add their own
    // cached hashes, or 0 when null.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + banner.hashCode()
        result = result * 37 + video.hashCode()
        result = result * 37 + audio.hashCode()
        result = result * 37 + displaymanager.hashCode()
        result = result * 37 + displaymanagerver.hashCode()
        result = result * 37 + instl.hashCode()
        result = result * 37 + tagid.hashCode()
        result = result * 37 + bidfloor.hashCode()
        result = result * 37 + bidfloorcur.hashCode()
        result = result * 37 + clickbrowser.hashCode()
        result = result * 37 + secure.hashCode()
        result = result * 37 + iframebuster.hashCode()
        result = result * 37 + pmp.hashCode()
        result = result * 37 + native.hashCode()
        result = result * 37 + exp.hashCode()
        result = result * 37 + metric.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    // Imp(id = "1", bidfloor = 0.5) prints as Imp{id=1, bidfloor=0.5}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      if (banner != null) result += """banner=$banner"""
      if (video != null) result += """video=$video"""
      if (audio != null) result += """audio=$audio"""
      if (displaymanager != null) result += """displaymanager=${sanitize(displaymanager)}"""
      if (displaymanagerver != null) result += """displaymanagerver=${sanitize(displaymanagerver)}"""
      if (instl != null) result += """instl=$instl"""
      if (tagid != null) result += """tagid=${sanitize(tagid)}"""
      if (bidfloor != null) result += """bidfloor=$bidfloor"""
      if (bidfloorcur != null) result += """bidfloorcur=${sanitize(bidfloorcur)}"""
      if (clickbrowser != null) result += """clickbrowser=$clickbrowser"""
      if (secure != null) result += """secure=$secure"""
      if (iframebuster.isNotEmpty()) result += """iframebuster=${sanitize(iframebuster)}"""
      if (pmp != null) result += """pmp=$pmp"""
      if (native != null) result += """native=$native"""
      if (exp != null) result += """exp=$exp"""
      if (metric.isNotEmpty()) result += """metric=$metric"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "Imp{", separator = ", ", postfix = "}")
    }

    // No required fields. mimes comes first in the constructor, although as a list it is stored in
    // the body. protocols, battr, delivery, api and companiontype are enum lists labeled PACKED,
    // so each is written as one length-delimited run of varints, not one record per element. mimes
    // and companionad stay REPEATED, because strings and messages cannot be packed. companionad
    // reuses the Banner type.
    public class Audio(
      mimes: List<String> = emptyList(),
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val minduration: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
      )
      public val maxduration: Int? = null,
      protocols: List<Protocol> = emptyList(),
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
      )
      public val startdelay: Int? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5,
      )
      public val sequence: Int? = null,
      battr: List<CreativeAttribute> = emptyList(),
      @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 7,
      )
      public val maxextended: Int? = null,
      @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 8,
      )
      public val minbitrate: Int? = null,
      @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 9,
      )
      public val maxbitrate: Int? = null,
      delivery: List<ContentDeliveryMethod> = emptyList(),
      companionad: List<BidRequest.Imp.Banner> = emptyList(),
      api: List<APIFramework> = emptyList(),
      companiontype: List<CompanionType> = emptyList(),
      @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 14,
      )
      public val maxseq: Int? = null,
      @field:WireField(
        tag = 22,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.FeedType#ADAPTER",
        schemaIndex = 15,
      )
      public val feed: FeedType? = null,
      @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 16,
      )
      public val stitched: Int? = null,
      @field:WireField(
        tag = 24,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.VolumeNormalizationMode#ADAPTER",
        schemaIndex = 17,
      )
      public val nvol: VolumeNormalizationMode? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Audio, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
      )
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 3,
      )
      // PACKED: a list of three protocols takes one tag, one length and three varints on the wire.
      public val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

      @field:WireField(
        tag = 7,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 6,
      )
      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      @field:WireField(
        tag = 11,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContentDeliveryMethod#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 10,
      )
      public val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

      @field:WireField(
        tag = 12,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Banner#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 11,
      )
      // REPEATED Banner messages, each encoded in full as its own nested record.
      public val companionad: List<BidRequest.Imp.Banner> = immutableCopyOf("companionad", companionad)

      @field:WireField(
        tag = 13,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 12,
      )
      public val api: List<APIFramework> = immutableCopyOf("api", api)

      @field:WireField(
        tag = 20,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CompanionType#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 13,
      )
      public val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Positional argument list that follows schemaIndex, with mimes first. It must be updated
      // together with the constructor.
      public fun copy(
        mimes: List<String> = this.mimes,
        minduration: Int? = this.minduration,
        maxduration: Int? = this.maxduration,
        protocols: List<Protocol> = this.protocols,
        startdelay: Int? = this.startdelay,
        sequence: Int? = this.sequence,
        battr: List<CreativeAttribute> = this.battr,
        maxextended: Int? = this.maxextended,
        minbitrate: Int? = this.minbitrate,
        maxbitrate: Int? = this.maxbitrate,
        delivery: List<ContentDeliveryMethod> = this.delivery,
        companionad: List<BidRequest.Imp.Banner> = this.companionad,
        api: List<APIFramework> = this.api,
        companiontype: List<CompanionType> = this.companiontype,
        maxseq: Int? = this.maxseq,
        feed: FeedType? = this.feed,
        stitched: Int? = this.stitched,
        nvol: VolumeNormalizationMode? = this.nvol,
        unknownFields: ByteString = this.unknownFields,
      ): Audio = Audio(mimes, minduration, maxduration, protocols, startdelay, sequence, battr, maxextended, minbitrate, maxbitrate, delivery, companionad, api, companiontype, maxseq, feed, stitched, nvol, unknownFields)

      // Enum lists compare by their constants in order, so [a, b] and [b, a] are unequal.
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Audio) return false
        if (unknownFields != other.unknownFields) return false
        if (mimes != other.mimes) return false
        if (minduration != other.minduration) return false
        if (maxduration != other.maxduration) return false
        if (protocols != other.protocols) return false
        if (startdelay != other.startdelay) return false
        if (sequence != other.sequence) return false
        if (battr != other.battr) return false
        if (maxextended != other.maxextended) return false
        if (minbitrate != other.minbitrate) return false
        if (maxbitrate != other.maxbitrate) return false
        if (delivery != other.delivery) return false
        if (companionad != other.companionad) return false
        if (api != other.api) return false
        if (companiontype != other.companiontype) return false
        if (maxseq != other.maxseq) return false
        if (feed != other.feed) return false
        if (stitched != other.stitched) return false
        if (nvol != other.nvol) return false
        return true
      }

      // Enum lists add List hashes built from identity-based enum hashes, so this value can differ
      // between program runs for equal content.
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + mimes.hashCode()
          result = result * 37 + minduration.hashCode()
          result = result * 37 + maxduration.hashCode()
          result = result * 37 + protocols.hashCode()
          result = result * 37 + startdelay.hashCode()
          result = result * 37 + sequence.hashCode()
          result = result * 37 + battr.hashCode()
          result = result * 37 + maxextended.hashCode()
          result = result * 37 + minbitrate.hashCode()
          result = result * 37 + maxbitrate.hashCode()
          result = result * 37 + delivery.hashCode()
          result = result * 37 + companionad.hashCode()
          result = result * 37 + api.hashCode()
          result = result * 37 + companiontype.hashCode()
          result = result * 37 + maxseq.hashCode()
          result = result * 37 + feed.hashCode()
          result = result * 37 + stitched.hashCode()
          result = result * 37 + nvol.hashCode()
          hashCode = result
        }
        return result
      }

      // Enum and message lists print through List.toString, for example protocols=[x, y]; mimes
      // goes through sanitize as a string list.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
        if (minduration != null) result += """minduration=$minduration"""
        if (maxduration != null) result += """maxduration=$maxduration"""
        if (protocols.isNotEmpty()) result += """protocols=$protocols"""
        if (startdelay != null) result += """startdelay=$startdelay"""
        if (sequence != null) result += """sequence=$sequence"""
        if (battr.isNotEmpty()) result += """battr=$battr"""
        if (maxextended != null) result += """maxextended=$maxextended"""
        if (minbitrate != null) result += """minbitrate=$minbitrate"""
        if (maxbitrate != null) result += """maxbitrate=$maxbitrate"""
        if (delivery.isNotEmpty()) result += """delivery=$delivery"""
        if (companionad.isNotEmpty()) result += """companionad=$companionad"""
        if (api.isNotEmpty()) result += """api=$api"""
        if (companiontype.isNotEmpty()) result += """companiontype=$companiontype"""
        if (maxseq != null) result += """maxseq=$maxseq"""
        if (feed != null) result += """feed=$feed"""
        if (stitched != null) result += """stitched=$stitched"""
        if (nvol != null) result += """nvol=$nvol"""
        return result.joinToString(prefix = "Audio{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Audio> = BidRequestImpAudioAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Audio::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Audio> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // All fields are optional. format (tag 15) is stored in the body but comes third in the
    // constructor at schemaIndex 2, and wmax through hmin use tags 11 to 14, ahead of id (tag 3)
    // and pos (tag 4). btype, battr, expdir and api are PACKED enum lists; mimes and format are
    // REPEATED. Imp.banner, Audio.companionad, Video.companionad and Video.CompanionAd.banner all
    // use this type.
    public class Banner(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
      )
      public val w: Int? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val h: Int? = null,
      format: List<BidRequest.Imp.Banner.Format> = emptyList(),
      @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
      )
      public val wmax: Int? = null,
      @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
      )
      public val hmax: Int? = null,
      @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5,
      )
      public val wmin: Int? = null,
      @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 6,
      )
      public val hmin: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
      )
      public val id: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AdPosition#ADAPTER",
        schemaIndex = 8,
      )
      public val pos: AdPosition? = null,
      btype: List<BannerAdType> = emptyList(),
      battr: List<CreativeAttribute> = emptyList(),
      mimes: List<String> = emptyList(),
      @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 12,
      )
      public val topframe: Int? = null,
      expdir: List<ExpandableDirection> = emptyList(),
      api: List<APIFramework> = emptyList(),
      @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 15,
      )
      public val vcm: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Banner, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 15,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Banner${'$'}Format#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
      )
      // Format messages on tag 15, kept in the order given. Each element carries its own size
      // values.
      public val format: List<BidRequest.Imp.Banner.Format> = immutableCopyOf("format", format)

      @field:WireField(
        tag = 5,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BannerAdType#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 9,
      )
      public val btype: List<BannerAdType> = immutableCopyOf("btype", btype)

      @field:WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 10,
      )
      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 11,
      )
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      @field:WireField(
        tag = 9,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ExpandableDirection#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 13,
      )
      public val expdir: List<ExpandableDirection> = immutableCopyOf("expdir", expdir)

      @field:WireField(
        tag = 10,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 14,
      )
      public val api: List<APIFramework> = immutableCopyOf("api", api)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Keep in step with the constructor. w, h, wmax, hmax, wmin and hmin are all Int?, so
      // misordered arguments would compile and swap the sizes.
      public fun copy(
        w: Int? = this.w,
        h: Int? = this.h,
        format: List<BidRequest.Imp.Banner.Format> = this.format,
        wmax: Int? = this.wmax,
        hmax: Int? = this.hmax,
        wmin: Int? = this.wmin,
        hmin: Int? = this.hmin,
        id: String? = this.id,
        pos: AdPosition? = this.pos,
        btype: List<BannerAdType> = this.btype,
        battr: List<CreativeAttribute> = this.battr,
        mimes: List<String> = this.mimes,
        topframe: Int? = this.topframe,
        expdir: List<ExpandableDirection> = this.expdir,
        api: List<APIFramework> = this.api,
        vcm: Int? = this.vcm,
        unknownFields: ByteString = this.unknownFields,
      ): Banner = Banner(w, h, format, wmax, hmax, wmin, hmin, id, pos, btype, battr, mimes, topframe, expdir, api, vcm, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Banner) return false
        if (unknownFields != other.unknownFields) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (format != other.format) return false
        if (wmax != other.wmax) return false
        if (hmax != other.hmax) return false
        if (wmin != other.wmin) return false
        if (hmin != other.hmin) return false
        if (id != other.id) return false
        if (pos != other.pos) return false
        if (btype != other.btype) return false
        if (battr != other.battr) return false
        if (mimes != other.mimes) return false
        if (topframe != other.topframe) return false
        if (expdir != other.expdir) return false
        if (api != other.api) return false
        if (vcm != other.vcm) return false
        return true
      }

      // Folds 16 fields after unknownFields in schema order, so format and the enum lists
      // contribute as whole List hashes.
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + w.hashCode()
          result = result * 37 + h.hashCode()
          result = result * 37 + format.hashCode()
          result = result * 37 + wmax.hashCode()
          result = result * 37 + hmax.hashCode()
          result = result * 37 + wmin.hashCode()
          result = result * 37 + hmin.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + pos.hashCode()
          result = result * 37 + btype.hashCode()
          result = result * 37 + battr.hashCode()
          result = result * 37 + mimes.hashCode()
          result = result * 37 + topframe.hashCode()
          result = result * 37 + expdir.hashCode()
          result = result * 37 + api.hashCode()
          result = result * 37 + vcm.hashCode()
          hashCode = result
        }
        return result
      }

      // Banner(w = 320, h = 50) prints as Banner{w=320, h=50}.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        if (format.isNotEmpty()) result += """format=$format"""
        if (wmax != null) result += """wmax=$wmax"""
        if (hmax != null) result += """hmax=$hmax"""
        if (wmin != null) result += """wmin=$wmin"""
        if (hmin != null) result += """hmin=$hmin"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (pos != null) result += """pos=$pos"""
        if (btype.isNotEmpty()) result += """btype=$btype"""
        if (battr.isNotEmpty()) result += """battr=$battr"""
        if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
        if (topframe != null) result += """topframe=$topframe"""
        if (expdir.isNotEmpty()) result += """expdir=$expdir"""
        if (api.isNotEmpty()) result += """api=$api"""
        if (vcm != null) result += """vcm=$vcm"""
        return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
      }

      // Five optional INT32 values, w, h, wratio, hratio and wmin, on tags 1 to 5 in that order.
      public class Format(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          schemaIndex = 0,
        )
        public val w: Int? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          schemaIndex = 1,
        )
        public val h: Int? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          schemaIndex = 2,
        )
        public val wratio: Int? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          schemaIndex = 3,
        )
        public val hratio: Int? = null,
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          schemaIndex = 4,
        )
        public val wmin: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : AndroidMessage<Format, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(
          w: Int? = this.w,
          h: Int? = this.h,
          wratio: Int? = this.wratio,
          hratio: Int? = this.hratio,
          wmin: Int? = this.wmin,
          unknownFields: ByteString = this.unknownFields,
        ): Format = Format(w, h, wratio, hratio, wmin, unknownFields)

        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Format) return false
          if (unknownFields != other.unknownFields) return false
          if (w != other.w) return false
          if (h != other.h) return false
          if (wratio != other.wratio) return false
          if (hratio != other.hratio) return false
          if (wmin != other.wmin) return false
          return true
        }

        /**
         * For Format(w = 320, h = 50) with empty unknownFields: 1 * 37 + 320 = 357, then 357 * 37
         * + 50 = 13259, then three null fields give 490583, 18151571 and finally 671608127.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + w.hashCode()
            result = result * 37 + h.hashCode()
            result = result * 37 + wratio.hashCode()
            result = result * 37 + hratio.hashCode()
            result = result * 37 + wmin.hashCode()
            hashCode = result
          }
          return result
        }

        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (w != null) result += """w=$w"""
          if (h != null) result += """h=$h"""
          if (wratio != null) result += """wratio=$wratio"""
          if (hratio != null) result += """hratio=$hratio"""
          if (wmin != null) result += """wmin=$wmin"""
          return result.joinToString(prefix = "Format{", separator = ", ", postfix = "}")
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Format> = BannerFormatAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Format::class,
            Syntax.PROTO_2
          )

          @JvmField
          public val CREATOR: Parcelable.Creator<Format> = AndroidMessage.newCreator(ADAPTER)

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Banner> = BannerProtoAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Banner::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Optional type, value_ and vendor. value_ is a Double and prints as is, while the two strings
    // pass through sanitize.
    public class Metric(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
      )
      public val type: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 1,
      )
      public val value_: Double? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
      )
      public val vendor: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Metric, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        type: String? = this.type,
        value_: Double? = this.value_,
        vendor: String? = this.vendor,
        unknownFields: ByteString = this.unknownFields,
      ): Metric = Metric(type, value_, vendor, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Metric) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value_ != other.value_) return false
        if (vendor != other.vendor) return false
        return true
      }

      /**
       * value_ adds its Double bit hash, so 0.0 and null both add 0 at that step.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + type.hashCode()
          result = result * 37 + value_.hashCode()
          result = result * 37 + vendor.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=${sanitize(type)}"""
        if (value_ != null) result += """value_=$value_"""
        if (vendor != null) result += """vendor=${sanitize(vendor)}"""
        return result.joinToString(prefix = "Metric{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Metric> = BidRequestImpMetricAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Metric::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Metric> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Declares no fields, so all of its content is unknownFields. Whatever tags a decoded message
    // carried are kept as raw bytes and written back on encode.
    public class Native(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Native, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * unknownFields is the only thing copy can change.
       */
      public fun copy(
        unknownFields: ByteString = this.unknownFields,
      ): Native = Native(unknownFields)

      /**
       * Two Native messages are equal exactly when their unknown bytes are equal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Native) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Native() hashes to 1, the hash of an empty ByteString, and that non-zero value is cached
       * on the first call.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always Native{}, because no declared fields exist and unknown fields are never printed, so
       * two unequal Natives print the same.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "Native{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Native> = object : ProtoAdapter<Native>(
          FieldEncoding.LENGTH_DELIMITED,
          Native::class,
          "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Native",
          Syntax.PROTO_2,
          null,
          "third_party/iab/openrtb/v2/core.proto"
        ) {
          // The size is the stored unknown bytes alone, because they already hold complete tagged
          // records and no declared fields add to them.
          public override fun encodedSize(`value`: Native): Int {
            var size = value.unknownFields.size
            return size
          }

          // Writes the preserved records unchanged, in the order they were read.
          public override fun encode(writer: ProtoWriter, `value`: Native) {
            writer.writeBytes(value.unknownFields)
          }

          // Same output through the writer that builds its buffer back to front; with a single
          // write, no field ordering is involved.
          public override fun encode(writer: ReverseProtoWriter, `value`: Native) {
            writer.writeBytes(value.unknownFields)
          }

          // Reads every field of the length-delimited body. The when has only an else branch, so
          // each tag goes to readUnknownField, and forEachTag returns the bytes it collected. A
          // body holding one tag-1 varint yields a Native whose unknownFields contain that one
          // record.
          public override fun decode(reader: ProtoReader): Native {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return Native(
              unknownFields = unknownFields
            )
          }

          // Redaction clears every unknown byte, so the result equals Native().
          public override fun redact(`value`: Native): Native = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Native> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // private_auction is UINT32 held in Int, and deals is a REPEATED list of Deal messages on tag
    // 2. Pmp() with both unset is a valid empty message.
    public class Pmp(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 0,
      )
      public val private_auction: Int? = null,
      deals: List<BidRequest.Imp.Pmp.Deal> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Pmp, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Pmp${'$'}Deal#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
      )
      /**
       * Deals keep their order, and the whole list takes part in equals and the hash.
       */
      public val deals: List<BidRequest.Imp.Pmp.Deal> = immutableCopyOf("deals", deals)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        private_auction: Int? = this.private_auction,
        deals: List<BidRequest.Imp.Pmp.Deal> = this.deals,
        unknownFields: ByteString = this.unknownFields,
      ): Pmp = Pmp(private_auction, deals, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pmp) return false
        if (unknownFields != other.unknownFields) return false
        if (private_auction != other.private_auction) return false
        if (deals != other.deals) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + private_auction.hashCode()
          result = result * 37 + deals.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Pmp(private_auction = 1) prints as Pmp{private_auction=1}, and deals appear only when the
       * list is non-empty.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (private_auction != null) result += """private_auction=$private_auction"""
        if (deals.isNotEmpty()) result += """deals=$deals"""
        return result.joinToString(prefix = "Pmp{", separator = ", ", postfix = "}")
      }

      /**
       * id is required and non-null. bidfloor (a Double) and bidfloorcur are optional, wseat and
       * wadomain are string lists, and at is an AuctionType enum on tag 6, the same type as
       * BidRequest.at.
       */
      public class Deal(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED,
          schemaIndex = 0,
        )
        public val id: String,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
          schemaIndex = 1,
        )
        public val bidfloor: Double? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          schemaIndex = 2,
        )
        public val bidfloorcur: String? = null,
        wseat: List<String> = emptyList(),
        wadomain: List<String> = emptyList(),
        @field:WireField(
          tag = 6,
          adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AuctionType#ADAPTER",
          schemaIndex = 5,
        )
        public val at: AuctionType? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : AndroidMessage<Deal, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED,
          schemaIndex = 3,
        )
        public val wseat: List<String> = immutableCopyOf("wseat", wseat)

        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED,
          schemaIndex = 4,
        )
        public val wadomain: List<String> = immutableCopyOf("wadomain", wadomain)

        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * copy(bidfloor = null) clears the floor and keeps the id. id cannot be set to null,
         * because its type is non-nullable.
         */
        public fun copy(
          id: String = this.id,
          bidfloor: Double? = this.bidfloor,
          bidfloorcur: String? = this.bidfloorcur,
          wseat: List<String> = this.wseat,
          wadomain: List<String> = this.wadomain,
          at: AuctionType? = this.at,
          unknownFields: ByteString = this.unknownFields,
        ): Deal = Deal(id, bidfloor, bidfloorcur, wseat, wadomain, at, unknownFields)

        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Deal) return false
          if (unknownFields != other.unknownFields) return false
          if (id != other.id) return false
          if (bidfloor != other.bidfloor) return false
          if (bidfloorcur != other.bidfloorcur) return false
          if (wseat != other.wseat) return false
          if (wadomain != other.wadomain) return false
          if (at != other.at) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + bidfloor.hashCode()
            result = result * 37 + bidfloorcur.hashCode()
            result = result * 37 + wseat.hashCode()
            result = result * 37 + wadomain.hashCode()
            result = result * 37 + at.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * Deal(id = "d1", bidfloor = 1.5) prints as Deal{id=d1, bidfloor=1.5}. id is printed even
         * when it is an empty string, as id=.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += """id=${sanitize(id)}"""
          if (bidfloor != null) result += """bidfloor=$bidfloor"""
          if (bidfloorcur != null) result += """bidfloorcur=${sanitize(bidfloorcur)}"""
          if (wseat.isNotEmpty()) result += """wseat=${sanitize(wseat)}"""
          if (wadomain.isNotEmpty()) result += """wadomain=${sanitize(wadomain)}"""
          if (at != null) result += """at=$at"""
          return result.joinToString(prefix = "Deal{", separator = ", ", postfix = "}")
        }

        public companion object {
          /**
           * The deals annotation on Pmp reaches this adapter through the class path Pmp$Deal.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Deal> = DealAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Deal::class,
            Syntax.PROTO_2
          )

          @JvmField
          public val CREATOR: Parcelable.Creator<Deal> = AndroidMessage.newCreator(ADAPTER)

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Pmp> = PmpAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Pmp::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Pmp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // All fields are optional, and declaration order differs widely from tag order. linearity (tag
    // 2) comes first, protocols (tag 21) sits at schemaIndex 4, and mimes, tag 1, is the last
    // parameter at schemaIndex 27, after ext. protocol is a single enum on tag 5 beside the PACKED
    // protocols list. companionad is a Banner list on tag 18 and companionad_21 a separate
    // CompanionAd on tag 22; each pair is independent.
    public class Video(
      @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.VideoLinearity#ADAPTER",
        schemaIndex = 0,
      )
      public val linearity: VideoLinearity? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val minduration: Int? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
      )
      public val maxduration: Int? = null,
      @field:WireField(
        tag = 5,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER",
        schemaIndex = 3,
      )
      public val protocol: Protocol? = null,
      protocols: List<Protocol> = emptyList(),
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5,
      )
      public val w: Int? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 6,
      )
      public val h: Int? = null,
      @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 7,
      )
      public val startdelay: Int? = null,
      @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 8,
      )
      public val sequence: Int? = null,
      battr: List<CreativeAttribute> = emptyList(),
      @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 10,
      )
      public val maxextended: Int? = null,
      @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 11,
      )
      public val minbitrate: Int? = null,
      @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 12,
      )
      public val maxbitrate: Int? = null,
      @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 13,
      )
      public val boxingallowed: Int? = null,
      playbackmethod: List<PlaybackMethod> = emptyList(),
      delivery: List<ContentDeliveryMethod> = emptyList(),
      @field:WireField(
        tag = 17,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AdPosition#ADAPTER",
        schemaIndex = 16,
      )
      public val pos: AdPosition? = null,
      companionad: List<BidRequest.Imp.Banner> = emptyList(),
      @field:WireField(
        tag = 22,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Video${'$'}CompanionAd#ADAPTER",
        schemaIndex = 18,
      )
      public val companionad_21: BidRequest.Imp.Video.CompanionAd? = null,
      api: List<APIFramework> = emptyList(),
      companiontype: List<CompanionType> = emptyList(),
      @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 21,
      )
      public val skip: Int? = null,
      @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 22,
      )
      public val skipmin: Int? = null,
      @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 23,
      )
      public val skipafter: Int? = null,
      @field:WireField(
        tag = 26,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.VideoPlacementType#ADAPTER",
        schemaIndex = 24,
      )
      public val placement: VideoPlacementType? = null,
      @field:WireField(
        tag = 27,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PlaybackCessationMode#ADAPTER",
        schemaIndex = 25,
      )
      public val playbackend: PlaybackCessationMode? = null,
      @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.AnyMessage#ADAPTER",
        schemaIndex = 26,
      )
      public val ext: AnyMessage? = null,
      mimes: List<String> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 21,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 4,
      )
      // protocols is PACKED under tag 21, separate from the single protocol field on tag 5;
      // setting one does not change the other.
      public val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

      @field:WireField(
        tag = 10,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 9,
      )
      public val battr: List<CreativeAttribute> = immutableCopyOf("battr", battr)

      @field:WireField(
        tag = 15,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PlaybackMethod#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 14,
      )
      public val playbackmethod: List<PlaybackMethod> = immutableCopyOf("playbackmethod", playbackmethod)

      @field:WireField(
        tag = 16,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContentDeliveryMethod#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 15,
      )
      public val delivery: List<ContentDeliveryMethod> = immutableCopyOf("delivery", delivery)

      @field:WireField(
        tag = 18,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Banner#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 17,
      )
      // A REPEATED Banner list on tag 18. It does not feed companionad_21, which holds its own
      // list inside a CompanionAd.
      public val companionad: List<BidRequest.Imp.Banner> = immutableCopyOf("companionad", companionad)

      @field:WireField(
        tag = 19,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 19,
      )
      public val api: List<APIFramework> = immutableCopyOf("api", api)

      @field:WireField(
        tag = 20,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CompanionType#ADAPTER",
        label = WireField.Label.PACKED,
        schemaIndex = 20,
      )
      public val companiontype: List<CompanionType> = immutableCopyOf("companiontype", companiontype)

      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 27,
      )
      // mimes is declared in the body like the other lists, but its constructor parameter comes
      // last, just before unknownFields.
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Takes 28 field parameters plus unknownFields, positionally, with mimes last; reorder this
      // call whenever the constructor changes.
      public fun copy(
        linearity: VideoLinearity? = this.linearity,
        minduration: Int? = this.minduration,
        maxduration: Int? = this.maxduration,
        protocol: Protocol? = this.protocol,
        protocols: List<Protocol> = this.protocols,
        w: Int? = this.w,
        h: Int? = this.h,
        startdelay: Int? = this.startdelay,
        sequence: Int? = this.sequence,
        battr: List<CreativeAttribute> = this.battr,
        maxextended: Int? = this.maxextended,
        minbitrate: Int? = this.minbitrate,
        maxbitrate: Int? = this.maxbitrate,
        boxingallowed: Int? = this.boxingallowed,
        playbackmethod: List<PlaybackMethod> = this.playbackmethod,
        delivery: List<ContentDeliveryMethod> = this.delivery,
        pos: AdPosition? = this.pos,
        companionad: List<BidRequest.Imp.Banner> = this.companionad,
        companionad_21: BidRequest.Imp.Video.CompanionAd? = this.companionad_21,
        api: List<APIFramework> = this.api,
        companiontype: List<CompanionType> = this.companiontype,
        skip: Int? = this.skip,
        skipmin: Int? = this.skipmin,
        skipafter: Int? = this.skipafter,
        placement: VideoPlacementType? = this.placement,
        playbackend: PlaybackCessationMode? = this.playbackend,
        ext: AnyMessage? = this.ext,
        mimes: List<String> = this.mimes,
        unknownFields: ByteString = this.unknownFields,
      ): Video = Video(linearity, minduration, maxduration, protocol, protocols, w, h, startdelay, sequence, battr, maxextended, minbitrate, maxbitrate, boxingallowed, playbackmethod, delivery, pos, companionad, companionad_21, api, companiontype, skip, skipmin, skipafter, placement, playbackend, ext, mimes, unknownFields)

      // Compares in schema order, so mimes is checked last even though it has the lowest tag.
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Video) return false
        if (unknownFields != other.unknownFields) return false
        if (linearity != other.linearity) return false
        if (minduration != other.minduration) return false
        if (maxduration != other.maxduration) return false
        if (protocol != other.protocol) return false
        if (protocols != other.protocols) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (startdelay != other.startdelay) return false
        if (sequence != other.sequence) return false
        if (battr != other.battr) return false
        if (maxextended != other.maxextended) return false
        if (minbitrate != other.minbitrate) return false
        if (maxbitrate != other.maxbitrate) return false
        if (boxingallowed != other.boxingallowed) return false
        if (playbackmethod != other.playbackmethod) return false
        if (delivery != other.delivery) return false
        if (pos != other.pos) return false
        if (companionad != other.companionad) return false
        if (companionad_21 != other.companionad_21) return false
        if (api != other.api) return false
        if (companiontype != other.companiontype) return false
        if (skip != other.skip) return false
        if (skipmin != other.skipmin) return false
        if (skipafter != other.skipafter) return false
        if (placement != other.placement) return false
        if (playbackend != other.playbackend) return false
        if (ext != other.ext) return false
        if (mimes != other.mimes) return false
        return true
      }

      // Folds 28 fields after unknownFields, ending with mimes. Enum fields and enum lists add
      // identity-based hashes.
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + linearity.hashCode()
          result = result * 37 + minduration.hashCode()
          result = result * 37 + maxduration.hashCode()
          result = result * 37 + protocol.hashCode()
          result = result * 37 + protocols.hashCode()
          result = result * 37 + w.hashCode()
          result = result * 37 + h.hashCode()
          result = result * 37 + startdelay.hashCode()
          result = result * 37 + sequence.hashCode()
          result = result * 37 + battr.hashCode()
          result = result * 37 + maxextended.hashCode()
          result = result * 37 + minbitrate.hashCode()
          result = result * 37 + maxbitrate.hashCode()
          result = result * 37 + boxingallowed.hashCode()
          result = result * 37 + playbackmethod.hashCode()
          result = result * 37 + delivery.hashCode()
          result = result * 37 + pos.hashCode()
          result = result * 37 + companionad.hashCode()
          result = result * 37 + companionad_21.hashCode()
          result = result * 37 + api.hashCode()
          result = result * 37 + companiontype.hashCode()
          result = result * 37 + skip.hashCode()
          result = result * 37 + skipmin.hashCode()
          result = result * 37 + skipafter.hashCode()
          result = result * 37 + placement.hashCode()
          result = result * 37 + playbackend.hashCode()
          result = result * 37 + ext.hashCode()
          result = result * 37 + mimes.hashCode()
          hashCode = result
        }
        return result
      }

      // Video(w = 640, h = 480) prints as Video{w=640, h=480}, and mimes appears last when
      // present.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (linearity != null) result += """linearity=$linearity"""
        if (minduration != null) result += """minduration=$minduration"""
        if (maxduration != null) result += """maxduration=$maxduration"""
        if (protocol != null) result += """protocol=$protocol"""
        if (protocols.isNotEmpty()) result += """protocols=$protocols"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        if (startdelay != null) result += """startdelay=$startdelay"""
        if (sequence != null) result += """sequence=$sequence"""
        if (battr.isNotEmpty()) result += """battr=$battr"""
        if (maxextended != null) result += """maxextended=$maxextended"""
        if (minbitrate != null) result += """minbitrate=$minbitrate"""
        if (maxbitrate != null) result += """maxbitrate=$maxbitrate"""
        if (boxingallowed != null) result += """boxingallowed=$boxingallowed"""
        if (playbackmethod.isNotEmpty()) result += """playbackmethod=$playbackmethod"""
        if (delivery.isNotEmpty()) result += """delivery=$delivery"""
        if (pos != null) result += """pos=$pos"""
        if (companionad.isNotEmpty()) result += """companionad=$companionad"""
        if (companionad_21 != null) result += """companionad_21=$companionad_21"""
        if (api.isNotEmpty()) result += """api=$api"""
        if (companiontype.isNotEmpty()) result += """companiontype=$companiontype"""
        if (skip != null) result += """skip=$skip"""
        if (skipmin != null) result += """skipmin=$skipmin"""
        if (skipafter != null) result += """skipafter=$skipafter"""
        if (placement != null) result += """placement=$placement"""
        if (playbackend != null) result += """playbackend=$playbackend"""
        if (ext != null) result += """ext=$ext"""
        if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
        return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
      }

      // Wraps a single repeated list of Banner messages on tag 1. CompanionAd() with an empty list
      // prints as CompanionAd{}.
      public class CompanionAd(
        banner: List<BidRequest.Imp.Banner> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : AndroidMessage<CompanionAd, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
          tag = 1,
          adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Banner#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 0,
        )
        public val banner: List<BidRequest.Imp.Banner> = immutableCopyOf("banner", banner)

        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(
          banner: List<BidRequest.Imp.Banner> = this.banner,
          unknownFields: ByteString = this.unknownFields,
        ): CompanionAd = CompanionAd(banner, unknownFields)

        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is CompanionAd) return false
          if (unknownFields != other.unknownFields) return false
          if (banner != other.banner) return false
          return true
        }

        /**
         * CompanionAd() with empty unknownFields hashes to 1 * 37 + 1 = 38, since an empty list
         * hashes to 1.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + banner.hashCode()
            hashCode = result
          }
          return result
        }

        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (banner.isNotEmpty()) result += """banner=$banner"""
          return result.joinToString(prefix = "CompanionAd{", separator = ", ", postfix = "}")
        }

        public companion object {
          /**
           * The companionad_21 annotation on Video reaches this adapter through the path
           * Imp$Video$CompanionAd.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<CompanionAd> = CompanionAdAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            CompanionAd::class,
            Syntax.PROTO_2
          )

          @JvmField
          public val CREATOR: Parcelable.Creator<CompanionAd> = AndroidMessage.newCreator(ADAPTER)

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Video> = BidRequestImpVideoAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Video::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Imp> = BidRequestImpAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Imp::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Imp> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Optional id, name and domain, with a repeated cat list on tag 3; domain is tag 4 and comes
  // after cat. Publisher has the same fields and tags, but equals checks the class first, so a
  // Producer never equals a Publisher.
  public class Producer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val name: String? = null,
    cat: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    public val domain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Producer, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    /**
     * Category strings on tag 3, copied into an immutable list in the order given.
     */
    public val cat: List<String> = immutableCopyOf("cat", cat)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      id: String? = this.id,
      name: String? = this.name,
      cat: List<String> = this.cat,
      domain: String? = this.domain,
      unknownFields: ByteString = this.unknownFields,
    ): Producer = Producer(id, name, cat, domain, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Producer) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (cat != other.cat) return false
      if (domain != other.domain) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + cat.hashCode()
        result = result * 37 + domain.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Producer(name = "n") prints as Producer{name=n}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      return result.joinToString(prefix = "Producer{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Producer> = ProducerAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Producer::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Producer> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Same layout as Producer. Site.publisher and App.publisher use this type, so a change here
  // reaches both, but not Content.producer.
  public class Publisher(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val name: String? = null,
    cat: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    public val domain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Publisher, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    public val cat: List<String> = immutableCopyOf("cat", cat)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      id: String? = this.id,
      name: String? = this.name,
      cat: List<String> = this.cat,
      domain: String? = this.domain,
      unknownFields: ByteString = this.unknownFields,
    ): Publisher = Publisher(id, name, cat, domain, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Publisher) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (cat != other.cat) return false
      if (domain != other.domain) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + cat.hashCode()
        result = result * 37 + domain.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Publisher(id = "p1") prints as Publisher{id=p1}, and cat appears only when non-empty.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      return result.joinToString(prefix = "Publisher{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Publisher> = BidRequestPublisherAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Publisher::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Publisher> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // coppa is UINT32 held in Int. ext is a typed Regs.Ext message on tag 2, so its fields decode
  // directly rather than as an AnyMessage.
  public class Regs(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 0,
    )
    public val coppa: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Regs${'$'}Ext#ADAPTER",
      schemaIndex = 1,
    )
    public val ext: BidRequest.Regs.Ext? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Regs, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      coppa: Int? = this.coppa,
      ext: BidRequest.Regs.Ext? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): Regs = Regs(coppa, ext, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Regs) return false
      if (unknownFields != other.unknownFields) return false
      if (coppa != other.coppa) return false
      if (ext != other.ext) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coppa.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Regs(coppa = 1) prints as Regs{coppa=1}.
      if (coppa != null) result += """coppa=$coppa"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "Regs{", separator = ", ", postfix = "}")
    }

    /**
     * us_privacy is an optional string and gdpr a UINT32 held in Int; either may be null without
     * the other.
     */
    public class Ext(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
      )
      public val us_privacy: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 1,
      )
      public val gdpr: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Ext, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        us_privacy: String? = this.us_privacy,
        gdpr: Int? = this.gdpr,
        unknownFields: ByteString = this.unknownFields,
      ): Ext = Ext(us_privacy, gdpr, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ext) return false
        if (unknownFields != other.unknownFields) return false
        if (us_privacy != other.us_privacy) return false
        if (gdpr != other.gdpr) return false
        return true
      }

      /**
       * gdpr = 0 and gdpr = null hash the same, since an Int hashes to itself and null adds 0, yet
       * equals tells them apart.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + us_privacy.hashCode()
          result = result * 37 + gdpr.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (us_privacy != null) result += """us_privacy=${sanitize(us_privacy)}"""
        if (gdpr != null) result += """gdpr=$gdpr"""
        return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * The ext annotation on Regs reaches this adapter through the class path Regs$Ext.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Ext> = BidRequestRegsExtAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          Ext::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<Ext> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Regs> = RegsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Regs::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Regs> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // All fields are optional. It shares id, name, domain, the three category lists, publisher,
  // content and keywords with App, and adds page, ref, search and mobile. mobile is tag 15 at
  // schemaIndex 13, and tag 14 is not declared. privacypolicy and mobile are UINT32 held in Int.
  public class Site(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val domain: String? = null,
    cat: List<String> = emptyList(),
    sectioncat: List<String> = emptyList(),
    pagecat: List<String> = emptyList(),
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 6,
    )
    public val page: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 7,
    )
    public val privacypolicy: Int? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 8,
    )
    public val ref: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9,
    )
    public val search: String? = null,
    @field:WireField(
      tag = 11,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Publisher#ADAPTER",
      schemaIndex = 10,
    )
    public val publisher: BidRequest.Publisher? = null,
    @field:WireField(
      tag = 12,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Content#ADAPTER",
      schemaIndex = 11,
    )
    public val content: BidRequest.Content? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 12,
    )
    public val keywords: String? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 13,
    )
    public val mobile: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Site, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    // cat, sectioncat and pagecat are separate REPEATED string lists on tags 4 to 6, each copied
    // independently.
    public val cat: List<String> = immutableCopyOf("cat", cat)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
    )
    public val sectioncat: List<String> = immutableCopyOf("sectioncat", sectioncat)

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 5,
    )
    public val pagecat: List<String> = immutableCopyOf("pagecat", pagecat)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Positional, like the constructor. Many String? parameters sit next to each other, so their
    // order must match exactly.
    public fun copy(
      id: String? = this.id,
      name: String? = this.name,
      domain: String? = this.domain,
      cat: List<String> = this.cat,
      sectioncat: List<String> = this.sectioncat,
      pagecat: List<String> = this.pagecat,
      page: String? = this.page,
      privacypolicy: Int? = this.privacypolicy,
      ref: String? = this.ref,
      search: String? = this.search,
      publisher: BidRequest.Publisher? = this.publisher,
      content: BidRequest.Content? = this.content,
      keywords: String? = this.keywords,
      mobile: Int? = this.mobile,
      unknownFields: ByteString = this.unknownFields,
    ): Site = Site(id, name, domain, cat, sectioncat, pagecat, page, privacypolicy, ref, search, publisher, content, keywords, mobile, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Site) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (domain != other.domain) return false
      if (cat != other.cat) return false
      if (sectioncat != other.sectioncat) return false
      if (pagecat != other.pagecat) return false
      if (page != other.page) return false
      if (privacypolicy != other.privacypolicy) return false
      if (ref != other.ref) return false
      if (search != other.search) return false
      if (publisher != other.publisher) return false
      if (content != other.content) return false
      if (keywords != other.keywords) return false
      if (mobile != other.mobile) return false
      return true
    }

    // publisher and content add their own cached hashes, and the three category lists add
    // order-sensitive List hashes.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + domain.hashCode()
        result = result * 37 + cat.hashCode()
        result = result * 37 + sectioncat.hashCode()
        result = result * 37 + pagecat.hashCode()
        result = result * 37 + page.hashCode()
        result = result * 37 + privacypolicy.hashCode()
        result = result * 37 + ref.hashCode()
        result = result * 37 + search.hashCode()
        result = result * 37 + publisher.hashCode()
        result = result * 37 + content.hashCode()
        result = result * 37 + keywords.hashCode()
        result = result * 37 + mobile.hashCode()
        hashCode = result
      }
      return result
    }

    // Site(domain = "x") prints as Site{domain=x}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      if (cat.isNotEmpty()) result += """cat=${sanitize(cat)}"""
      if (sectioncat.isNotEmpty()) result += """sectioncat=${sanitize(sectioncat)}"""
      if (pagecat.isNotEmpty()) result += """pagecat=${sanitize(pagecat)}"""
      if (page != null) result += """page=${sanitize(page)}"""
      if (privacypolicy != null) result += """privacypolicy=$privacypolicy"""
      if (ref != null) result += """ref=${sanitize(ref)}"""
      if (search != null) result += """search=${sanitize(search)}"""
      if (publisher != null) result += """publisher=$publisher"""
      if (content != null) result += """content=$content"""
      if (keywords != null) result += """keywords=${sanitize(keywords)}"""
      if (mobile != null) result += """mobile=$mobile"""
      return result.joinToString(prefix = "Site{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Site> = SiteProtoAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Site::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Site> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // fd is UINT32 held in Int, tid and pchain are strings, and ext is a typed SourceExt on tag 4.
  public class Source(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 0,
    )
    public val fd: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val tid: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val pchain: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Source${'$'}SourceExt#ADAPTER",
      schemaIndex = 3,
    )
    public val ext: BidRequest.Source.SourceExt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Source, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      fd: Int? = this.fd,
      tid: String? = this.tid,
      pchain: String? = this.pchain,
      ext: BidRequest.Source.SourceExt? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): Source = Source(fd, tid, pchain, ext, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Source) return false
      if (unknownFields != other.unknownFields) return false
      if (fd != other.fd) return false
      if (tid != other.tid) return false
      if (pchain != other.pchain) return false
      if (ext != other.ext) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + fd.hashCode()
        result = result * 37 + tid.hashCode()
        result = result * 37 + pchain.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Source(tid = "t") prints as Source{tid=t}, and ext prints through SourceExt.toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (fd != null) result += """fd=$fd"""
      if (tid != null) result += """tid=${sanitize(tid)}"""
      if (pchain != null) result += """pchain=${sanitize(pchain)}"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
    }

    /**
     * Holds an optional Schain on tag 1 and two optional strings, omidpn and omidpv, on tags 2 and
     * 3.
     */
    public class SourceExt(
      @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Source${'$'}SourceExt${'$'}Schain#ADAPTER",
        schemaIndex = 0,
      )
      public val schain: BidRequest.Source.SourceExt.Schain? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
      )
      public val omidpn: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
      )
      public val omidpv: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<SourceExt, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        schain: BidRequest.Source.SourceExt.Schain? = this.schain,
        omidpn: String? = this.omidpn,
        omidpv: String? = this.omidpv,
        unknownFields: ByteString = this.unknownFields,
      ): SourceExt = SourceExt(schain, omidpn, omidpv, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SourceExt) return false
        if (unknownFields != other.unknownFields) return false
        if (schain != other.schain) return false
        if (omidpn != other.omidpn) return false
        if (omidpv != other.omidpv) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + schain.hashCode()
          result = result * 37 + omidpn.hashCode()
          result = result * 37 + omidpv.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (schain != null) result += """schain=$schain"""
        if (omidpn != null) result += """omidpn=${sanitize(omidpn)}"""
        if (omidpv != null) result += """omidpv=${sanitize(omidpv)}"""
        return result.joinToString(prefix = "SourceExt{", separator = ", ", postfix = "}")
      }

      /**
       * Declares no fields of its own, so, like Imp.Native, it keeps everything it decodes as
       * unknownFields and writes those bytes back unchanged.
       */
      public class Schain(
        unknownFields: ByteString = ByteString.EMPTY,
      ) : AndroidMessage<Schain, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(
          unknownFields: ByteString = this.unknownFields,
        ): Schain = Schain(unknownFields)

        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Schain) return false
          if (unknownFields != other.unknownFields) return false
          return true
        }

        /**
         * Schain() caches 1, the hash of an empty ByteString.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * Always Schain{}, whatever unknown bytes it holds.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          return result.joinToString(prefix = "Schain{", separator = ", ", postfix = "}")
        }

        /**
         * asi and sid are required strings and hp a required Int, all non-null with no defaults.
         * hp uses tag 6 but is third in the constructor at schemaIndex 2, ahead of rid, name and
         * domain on tags 3 to 5. ext is an AnyMessage on tag 7.
         */
        public class Node(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
          )
          public val asi: String,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 1,
          )
          public val sid: String,
          @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            schemaIndex = 2,
          )
          public val hp: Int,
          @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3,
          )
          public val rid: String? = null,
          @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 4,
          )
          public val name: String? = null,
          @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 5,
          )
          public val domain: String? = null,
          @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.AnyMessage#ADAPTER",
            schemaIndex = 6,
          )
          public val ext: AnyMessage? = null,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Node, Nothing>(ADAPTER, unknownFields) {
          @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
          )
          public override fun newBuilder(): Nothing = throw AssertionError(
              "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

          // hp can be changed but never cleared, because its type is Int rather than Int?.
          public fun copy(
            asi: String = this.asi,
            sid: String = this.sid,
            hp: Int = this.hp,
            rid: String? = this.rid,
            name: String? = this.name,
            domain: String? = this.domain,
            ext: AnyMessage? = this.ext,
            unknownFields: ByteString = this.unknownFields,
          ): Node = Node(asi, sid, hp, rid, name, domain, ext, unknownFields)

          public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Node) return false
            if (unknownFields != other.unknownFields) return false
            if (asi != other.asi) return false
            if (sid != other.sid) return false
            if (hp != other.hp) return false
            if (rid != other.rid) return false
            if (name != other.name) return false
            if (domain != other.domain) return false
            if (ext != other.ext) return false
            return true
          }

          // An Int hashes to itself, so hp = 1 adds exactly 1 at its step of the result * 37
          // chain.
          public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + asi.hashCode()
              result = result * 37 + sid.hashCode()
              result = result * 37 + hp.hashCode()
              result = result * 37 + rid.hashCode()
              result = result * 37 + name.hashCode()
              result = result * 37 + domain.hashCode()
              result = result * 37 + ext.hashCode()
              hashCode = result
            }
            return result
          }

          // The three required fields always print, so Node(asi = "a", sid = "s", hp = 1) prints
          // as Node{asi=a, sid=s, hp=1}.
          public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """asi=${sanitize(asi)}"""
            result += """sid=${sanitize(sid)}"""
            result += """hp=$hp"""
            if (rid != null) result += """rid=${sanitize(rid)}"""
            if (name != null) result += """name=${sanitize(name)}"""
            if (domain != null) result += """domain=${sanitize(domain)}"""
            if (ext != null) result += """ext=$ext"""
            return result.joinToString(prefix = "Node{", separator = ", ", postfix = "}")
          }

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Node> = SchainNodeAdapter(
              FieldEncoding.LENGTH_DELIMITED,
              Node::class,
              Syntax.PROTO_2
            )

            @JvmField
            public val CREATOR: Parcelable.Creator<Node> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Schain> = object : ProtoAdapter<Schain>(
            FieldEncoding.LENGTH_DELIMITED,
            Schain::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Source.SourceExt.Schain",
            Syntax.PROTO_2,
            null,
            "third_party/iab/openrtb/v2/core.proto"
          ) {
            // Only the preserved bytes count toward the size, because Schain declares nothing else
            // to encode.
            public override fun encodedSize(`value`: Schain): Int {
              var size = value.unknownFields.size
              return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Schain) {
              writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: Schain) {
              writer.writeBytes(value.unknownFields)
            }

            // Every tag takes the else branch, so nothing is read as a declared field. A body with
            // several records yields one Schain holding all of them, in order.
            public override fun decode(reader: ProtoReader): Schain {
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  else -> reader.readUnknownField(tag)
                }
              }
              return Schain(
                unknownFields = unknownFields
              )
            }

            // Clears the only content Schain has, so the redacted value equals Schain().
            public override fun redact(`value`: Schain): Schain = value.copy(unknownFields = ByteString.EMPTY)
          }

          @JvmField
          public val CREATOR: Parcelable.Creator<Schain> = AndroidMessage.newCreator(ADAPTER)

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SourceExt> = SourceExtAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          SourceExt::class,
          Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<SourceExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Source> = SourceAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Source::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<Source> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // All fields are optional: id and buyeruid strings, yob as INT32, gender, keywords and
  // customdata strings, a Geo, a repeated data_ list of Data on tag 8, and an AnyMessage ext on
  // tag 9.
  public class User(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val buyeruid: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 2,
    )
    public val yob: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    public val gender: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
    )
    public val keywords: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
    )
    public val customdata: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Geo#ADAPTER",
      schemaIndex = 6,
    )
    public val geo: BidRequest.Geo? = null,
    data_: List<BidRequest.Data> = emptyList(),
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      schemaIndex = 8,
    )
    public val ext: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<User, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 8,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Data#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 7,
    )
    // Data messages on tag 8, kept in order. Each one carries its own Segment list.
    public val data_: List<BidRequest.Data> = immutableCopyOf("data_", data_)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // copy(geo = null) drops the location and keeps data_ and the other fields as they are.
    public fun copy(
      id: String? = this.id,
      buyeruid: String? = this.buyeruid,
      yob: Int? = this.yob,
      gender: String? = this.gender,
      keywords: String? = this.keywords,
      customdata: String? = this.customdata,
      geo: BidRequest.Geo? = this.geo,
      data_: List<BidRequest.Data> = this.data_,
      ext: AnyMessage? = this.ext,
      unknownFields: ByteString = this.unknownFields,
    ): User = User(id, buyeruid, yob, gender, keywords, customdata, geo, data_, ext, unknownFields)

    // geo and each Data element compare through their own equals, so a difference in one nested
    // Segment makes two Users unequal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is User) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (buyeruid != other.buyeruid) return false
      if (yob != other.yob) return false
      if (gender != other.gender) return false
      if (keywords != other.keywords) return false
      if (customdata != other.customdata) return false
      if (geo != other.geo) return false
      if (data_ != other.data_) return false
      if (ext != other.ext) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + buyeruid.hashCode()
        result = result * 37 + yob.hashCode()
        result = result * 37 + gender.hashCode()
        result = result * 37 + keywords.hashCode()
        result = result * 37 + customdata.hashCode()
        result = result * 37 + geo.hashCode()
        result = result * 37 + data_.hashCode()
        result = result * 37 + ext.hashCode()
        hashCode = result
      }
      return result
    }

    // User(yob = 2000) prints as User{yob=2000}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (buyeruid != null) result += """buyeruid=${sanitize(buyeruid)}"""
      if (yob != null) result += """yob=$yob"""
      if (gender != null) result += """gender=${sanitize(gender)}"""
      if (keywords != null) result += """keywords=${sanitize(keywords)}"""
      if (customdata != null) result += """customdata=${sanitize(customdata)}"""
      if (geo != null) result += """geo=$geo"""
      if (data_.isNotEmpty()) result += """data_=$data_"""
      if (ext != null) result += """ext=$ext"""
      return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<User> = BidRequestUserAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        User::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<User> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Every BidRequest hands this adapter to its superclass. Nested field annotations reach their
     * own adapters by class path, so renaming a nested class or its ADAPTER field also means
     * updating those annotation strings.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = BidRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class,
      Syntax.PROTO_2
    )

    /**
     * Built from ADAPTER, so a parcelled BidRequest travels as its full protobuf encoding,
     * including every nested part and unknown field.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Pins the Java serialization version of BidRequest at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
