/*
 * Converts between JSON objects and FullscreenAd.Vast through JsonReader and JsonWriter, handing
 * each property to a per-type adapter taken from the Moshi instance at construction. fromJson
 * walks the object once and matches each key against options by index. It keeps the values in
 * locals, then checks the required keys. It builds the result through the primary constructor, or
 * through a defaults constructor found by reflection and cached in cachedConstructor when
 * videoInstallButtonIconLocalPath was absent. installPrompt is not a constructor argument, so it
 * is assigned onto the finished object afterwards. toJson writes all twenty keys back in the same
 * order as options.
 */
package io.privonor.wave.dsp.domain.fullscreen

import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.AdapterLookup.missingProperty
import io.privonor.wave.AdapterLookup.unexpectedNull
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.TypeUtils.newParameterizedType
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.vast.UIOptions
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel

import java.lang.reflect.Constructor

/**
 *
 * Adapter used to serialize and deserialize [FullscreenAd.Vast]
 * from [Moshi]
 *
 */
class FullscreenAd_VastJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FullscreenAd.Vast>() {
  /**
   * Key order here defines the indices selectName returns in fromJson, from 0 for id to 19 for
   * installPrompt. Inserting or reordering a name means renumbering every branch after it.
   */
  val options: PrefixedOptions = EncodedOptionsFactory.createOptions(
      "id",
      "type",
      "placementId",
      "bidderName",
      "auction",
      "experiment",
      "experimentsPartition",
      "experiments",
      "campaign",
      "testUser",
      "isPrivonor",
      "privonorClickUrl",
      "responseExtras",
      "impressionTrackers",
      "payloadIdentifier",
      "isOmEnabled",
      "vastModel",
      "uiOptions",
      "videoInstallButtonIconLocalPath",
      "installPrompt"
  )

  /**
   * Reused for the four required string keys: id, placementId, bidderName and payloadIdentifier. A
   * JSON null for any of them is rejected in fromJson, not by this adapter.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  val adTypeAdapter: JsonAdapter<AdType> = moshi.adapter(AdType::class.java, emptySet(),
      "type")

  val auctionAdapter: JsonAdapter<Auction> = moshi.adapter(Auction::class.java, emptySet(),
      "auction")

  val experimentAdapter: JsonAdapter<Experiment> =
      moshi.adapter(Experiment::class.java, emptySet(), "experiment")

  /**
   * Uses the boxed Int type so experimentsPartition can be null, matching the Integer object type
   * in slot 6 of the reflective constructor lookup.
   */
  val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "experimentsPartition")

  /**
   * Requested for the full generic type List<Experiment>, since the erased List class alone would
   * not carry the element type.
   */
  val experimentsAdapter: JsonAdapter<List<Experiment>?> =
      moshi.adapter(newParameterizedType(List::class.java, Experiment::class.java), emptySet(),
      "experiments")

  val campaignAdapter: JsonAdapter<Campaign> = moshi.adapter(Campaign::class.java,
      emptySet(), "campaign")

  val testUserAdapter: JsonAdapter<TestUser> = moshi.adapter(TestUser::class.java,
      emptySet(), "testUser")

  /**
   * Shared by isPrivonor and isOmEnabled. Both are required and become primitive booleans in the
   * constructor.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPrivonor")

  /**
   * A second String adapter, declared nullable. It serves privonorClickUrl and
   * videoInstallButtonIconLocalPath, the two string keys that accept JSON null.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "privonorClickUrl")

  val responseExtrasAdapter: JsonAdapter<Map<String, AdResponseExtraValue>?> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java,
      AdResponseExtraValue::class.java), emptySet(), "responseExtras")

  val impressionTrackersAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "impressionTrackers")

  val vastModelAdapter: JsonAdapter<VastModel> = moshi.adapter(VastModel::class.java,
      emptySet(), "vastModel")

  val uiOptionsAdapter: JsonAdapter<UIOptions?> = moshi.adapter(UIOptions::class.java,
      emptySet(), "uiOptions")

  val installPromptAdapter: JsonAdapter<InstallPromptModel> =
      moshi.adapter(InstallPromptModel::class.java, emptySet(), "installPrompt")

  /**
   * Holds the defaults constructor once found, so reflection runs only on the first decode that
   * needs it. Volatile makes a value cached by one thread visible to others.
   */
  @Volatile
  var cachedConstructor: Constructor<FullscreenAd.Vast>? = null

  /**
   * Capacity 39 is the exact length: 21 characters for the prefix, 17 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FullscreenAd.Vast").append(')')
    }

  /**
   * Each property starts as null in a local, so after the loop a null means the key never appeared
   * or held JSON null. Required keys are checked only then, which lets keys arrive in any order.
   */
  override fun fromJson(reader: JsonReader): FullscreenAd.Vast? {
    var id: String? = null
    var type: AdType? = null
    var placementId: String? = null
    var bidderName: String? = null
    var auction: Auction? =
        null
    var experiment: Experiment? = null
    var experimentsPartition: Int? = null
    var experiments: List<Experiment>? = null
    var campaign: Campaign? = null
    var testUser: TestUser? = null
    var isPrivonor: Boolean? = null
    var privonorClickUrl: String? = null
    var responseExtras: Map<String, AdResponseExtraValue>? = null
    var impressionTrackers: List<String>? = null
    var payloadIdentifier: String? = null
    var isOmEnabled: Boolean? = null
    var vastModel: VastModel? = null
    var uiOptions: UIOptions? = null
    var videoInstallButtonIconLocalPath: String? = null
    var installPrompt: InstallPromptModel? = null
    // Tracks key presence apart from the value, so the assignment after construction happens only
    // when the JSON contained installPrompt.
    var hasInstallPrompt = false
    // Starts with every bit set. Bit 18 (0x00040000) is the position of
    // videoInstallButtonIconLocalPath among the constructor parameters, and it is cleared only
    // when that key is read. Example: if the key is absent, the mask stays -1 and the default is
    // used; if it is present, the mask becomes 0xFFFBFFFF.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields the key's index in options, or -1 for any other key. A key that appears twice is
      // read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
        0 -> {
          // For required keys, a value that is present but null fails here at once. An absent key
          // fails only after the loop, through missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = adTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        2 -> {
          placementId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("placementId",
              "placementId", reader)
        }
        3 -> {
          bidderName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bidderName",
              "bidderName", reader)
        }
        4 -> {
          auction = auctionAdapter.fromJson(reader) ?: throw unexpectedNull("auction", "auction",
              reader)
        }
        5 -> {
          experiment = experimentAdapter.fromJson(reader) ?: throw unexpectedNull("experiment",
              "experiment", reader)
        }
        6 -> {
          // Nullable keys take whatever the adapter returns, JSON null included, without a check.
          experimentsPartition = integerAdapter.fromJson(reader)
        }
        7 -> {
          experiments = experimentsAdapter.fromJson(reader)
        }
        8 -> {
          campaign = campaignAdapter.fromJson(reader) ?: throw unexpectedNull("campaign",
              "campaign", reader)
        }
        9 -> {
          testUser = testUserAdapter.fromJson(reader) ?: throw unexpectedNull("testUser",
              "testUser", reader)
        }
        10 -> {
          isPrivonor = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPrivonor", "isPrivonor",
              reader)
        }
        11 -> {
          privonorClickUrl = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          responseExtras = responseExtrasAdapter.fromJson(reader)
        }
        13 -> {
          impressionTrackers = impressionTrackersAdapter.fromJson(reader) ?: throw unexpectedNull(
              "impressionTrackers", "impressionTrackers", reader)
        }
        14 -> {
          payloadIdentifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "payloadIdentifier", "payloadIdentifier", reader)
        }
        15 -> {
          isOmEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOmEnabled",
              "isOmEnabled", reader)
        }
        16 -> {
          vastModel = vastModelAdapter.fromJson(reader) ?: throw unexpectedNull("vastModel",
              "vastModel", reader)
        }
        17 -> {
          uiOptions = uiOptionsAdapter.fromJson(reader)
        }
        18 -> {
          // The mask bit below is cleared even when the value read is null, so an explicit null
          // replaces the default instead of falling back to it.
          videoInstallButtonIconLocalPath = nullableStringAdapter.fromJson(reader)
          // Clear the default-value bit of videoInstallButtonIconLocalPath
          mask = mask and 0xFFFBFFFF.toInt()
        }
        19 -> {
          // Not a constructor parameter, so the value is only held here until the object exists.
          installPrompt = installPromptAdapter.fromJson(reader)
          hasInstallPrompt = true
        }
      }
    }
    reader.endObject()

    val result: FullscreenAd.Vast
    // Every parameter with a default value was present, so the primary constructor can be used
    if (mask == 0xFFFBFFFF.toInt()) {
      // Fast path: with bit 18 cleared no default is needed, so the ordinary constructor is called
      // directly. Any missing required key still throws missingProperty here.
      result = FullscreenAd.Vast(
          id = id ?: throw missingProperty("id", "id", reader),
          type = type ?: throw missingProperty("type", "type", reader),
          placementId = placementId ?: throw missingProperty("placementId", "placementId", reader),
          bidderName = bidderName ?: throw missingProperty("bidderName", "bidderName", reader),
          auction = auction ?: throw missingProperty("auction", "auction", reader),
          experiment = experiment ?: throw missingProperty("experiment", "experiment", reader),
          experimentsPartition = experimentsPartition,
          experiments = experiments,
          campaign = campaign ?: throw missingProperty("campaign", "campaign", reader),
          testUser = testUser ?: throw missingProperty("testUser", "testUser", reader),
          isPrivonor = isPrivonor ?: throw missingProperty("isPrivonor", "isPrivonor", reader),
          privonorClickUrl = privonorClickUrl,
          responseExtras = responseExtras,
          impressionTrackers = impressionTrackers ?: throw missingProperty("impressionTrackers",
              "impressionTrackers", reader),
          payloadIdentifier = payloadIdentifier ?: throw missingProperty("payloadIdentifier",
              "payloadIdentifier", reader),
          isOmEnabled = isOmEnabled ?: throw missingProperty("isOmEnabled", "isOmEnabled",
              reader),
          vastModel = vastModel ?: throw missingProperty("vastModel", "vastModel", reader),
          uiOptions = uiOptions,
          videoInstallButtonIconLocalPath = videoInstallButtonIconLocalPath
      )
    } else {
      // Reached only when videoInstallButtonIconLocalPath was absent. Its declared default is then
      // filled in by the Kotlin-generated constructor that takes a mask.
      var localConstructor: Constructor<FullscreenAd.Vast>? = this.cachedConstructor
      if (localConstructor == null) {
        // Twenty-one slots: the nineteen constructor parameters in declaration order, then the Int
        // mask and the marker type that Kotlin's defaults constructor appends. A mismatch in any
        // slot makes getDeclaredConstructor throw NoSuchMethodException.
        val paramTypes = arrayOfNulls<Class<*>>(21)
        paramTypes[0] = String::class.java
        paramTypes[1] = AdType::class.java
        paramTypes[2] = String::class.java
        paramTypes[3] = String::class.java
        paramTypes[4] = Auction::class.java
        paramTypes[5] = Experiment::class.java
        // Boxed Integer because experimentsPartition is nullable, unlike slots 10 and 15, which
        // use primitive boolean for the non-null isPrivonor and isOmEnabled.
        paramTypes[6] = Int::class.javaObjectType
        // Generic types erase to their raw classes here, so plain List and Map stand for
        // List<Experiment>, List<String> and the extras map.
        paramTypes[7] = List::class.java
        paramTypes[8] = Campaign::class.java
        paramTypes[9] = TestUser::class.java
        paramTypes[10] = Boolean::class.javaPrimitiveType
        paramTypes[11] = String::class.java
        paramTypes[12] = Map::class.java
        paramTypes[13] = List::class.java
        paramTypes[14] = String::class.java
        paramTypes[15] = Boolean::class.javaPrimitiveType
        paramTypes[16] = VastModel::class.java
        paramTypes[17] = UIOptions::class.java
        paramTypes[18] = String::class.java
        paramTypes[19] = Int::class.javaPrimitiveType
        paramTypes[20] = AdapterLookup.DEFAULT_CONSTRUCTOR_MARKER
        // Stored in the volatile field at once. Concurrent first calls may each look it up, which
        // only repeats the reflective work.
        localConstructor =
            FullscreenAd.Vast::class.java.getDeclaredConstructor(*paramTypes)
            .also { constructorRef -> this.cachedConstructor = constructorRef }
      }

      // Arguments follow the paramTypes order, and required keys are checked in that order too, so
      // the first missing key reported is the earliest parameter. A mask of -1 sets bit 18, so the
      // null videoInstallButtonIconLocalPath is replaced by its default, and the trailing null
      // fills the marker slot.
      result = localConstructor!!.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        type ?: throw missingProperty("type", "type", reader),
        placementId ?: throw missingProperty("placementId", "placementId", reader),
        bidderName ?: throw missingProperty("bidderName", "bidderName", reader),
        auction ?: throw missingProperty("auction", "auction", reader),
        experiment ?: throw missingProperty("experiment", "experiment", reader),
        experimentsPartition,
        experiments,
        campaign ?: throw missingProperty("campaign", "campaign", reader),
        testUser ?: throw missingProperty("testUser", "testUser", reader),
        isPrivonor ?: throw missingProperty("isPrivonor", "isPrivonor", reader),
        privonorClickUrl,
        responseExtras,
        impressionTrackers ?: throw missingProperty("impressionTrackers", "impressionTrackers", reader),
        payloadIdentifier ?: throw missingProperty("payloadIdentifier", "payloadIdentifier", reader),
        isOmEnabled ?: throw missingProperty("isOmEnabled", "isOmEnabled", reader),
        vastModel ?: throw missingProperty("vastModel", "vastModel", reader),
        uiOptions,
        videoInstallButtonIconLocalPath,
        mask,
        null
      )
    }
      // Apply the installPrompt if necessary
    if (hasInstallPrompt) { result.installPrompt = installPrompt }
    // By this point installPrompt has already been applied when the key was present.
    return result
  }

  /**
   * Writes every key in options order and hands nullable properties to adapters typed to accept
   * null. Only a null root value is refused.
   */
  override fun toJson(writer: JsonWriter, value: FullscreenAd.Vast?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("type")
    adTypeAdapter.toJson(writer, value.type)

    writer.name("placementId")
    stringAdapter.toJson(writer, value.placementId)

    writer.name("bidderName")
    stringAdapter.toJson(writer, value.bidderName)

    writer.name("auction")
    auctionAdapter.toJson(writer, value.auction)

    writer.name("experiment")
    experimentAdapter.toJson(writer, value.experiment)

    writer.name("experimentsPartition")
    integerAdapter.toJson(writer, value.experimentsPartition)

    writer.name("experiments")
    experimentsAdapter.toJson(writer, value.experiments)

    writer.name("campaign")
    campaignAdapter.toJson(writer, value.campaign)

    writer.name("testUser")
    testUserAdapter.toJson(writer, value.testUser)

    writer.name("isPrivonor")
    booleanAdapter.toJson(writer, value.isPrivonor)

    writer.name("privonorClickUrl")
    nullableStringAdapter.toJson(writer, value.privonorClickUrl)

    writer.name("responseExtras")
    responseExtrasAdapter.toJson(writer, value.responseExtras)

    writer.name("impressionTrackers")
    impressionTrackersAdapter.toJson(writer, value.impressionTrackers)

    writer.name("payloadIdentifier")
    stringAdapter.toJson(writer, value.payloadIdentifier)

    writer.name("isOmEnabled")
    booleanAdapter.toJson(writer, value.isOmEnabled)

    writer.name("vastModel")
    vastModelAdapter.toJson(writer, value.vastModel)

    writer.name("uiOptions")
    uiOptionsAdapter.toJson(writer, value.uiOptions)

    writer.name("videoInstallButtonIconLocalPath")
    nullableStringAdapter.toJson(writer, value.videoInstallButtonIconLocalPath)

    // Read from the mutable property, so whatever fromJson or later code assigned to installPrompt
    // is written, even though it is not a constructor argument.
    writer.name("installPrompt")
    installPromptAdapter.toJson(writer, value.installPrompt)

    writer.endObject()
  }
}
