/*
 * Builds one TrackingParameters message for a bid from the bid context, SDK environment, device
 * collector and session manager. Each section is copied or converted separately. Enum-backed
 * fields are matched by constant name, and a failed match drops the field to null. Optional bid
 * parts such as filters and extras stay null when absent.
 */
package io.privonor.wave.dsp.domain

import com.squareup.wire.AnyMessage
import io.privonor.wave.BidContext
import io.privonor.wave.DeviceDataCollector
import io.privonor.wave.SdkEnvironment
import io.privonor.wave.SessionManager
import io.privonor.wave.ad.AdType
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.experiment.v1.ExperimentGroup
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.shared.wrapper.v1.Wrapper

class TrackingParametersBuilder(
    private val metadataRepository: SdkEnvironment,
    private val deviceInfoProvider: DeviceDataCollector,
    private val wrapperRepository: SessionManager,
) {

    fun toTrackingParameters(ad: BidContext): TrackingParameters {
        // exchange_name is null when the bid has no exchange name, or when the name matches no
        // Name constant exactly.
        val auction = TrackingParameters.Auction(
            id = ad.auction.id,
            bid_id = ad.auction.bidId,
            imp_id = ad.auction.impId,
            bidder_name = ad.bidderName,
            exchange_name = ad.auction.exchangeName?.let { name -> Name.values().firstOrNull { it.name == name } },
        )

        val app = metadataRepository.lazySdkInfo.value

        val sdk = metadataRepository.createSdk()
        val session = metadataRepository.lazyPrivonorInfo.value

        val user = metadataRepository.userRepository.getUser()

        val device = deviceInfoProvider.buildDevice(false)

        val campaign = TrackingParameters.Campaign(
            id = ad.campaign.cid,
            creative_id = ad.campaign.crid,
            app_bundle = ad.campaign.bundle,
            language = ad.campaign.language,
        )

        // The when expression must cover every AdType, so a new ad type needs a branch here;
        // INTERSTITIAL maps to the video interstitial placement.
        val placement = Placement(
            id = ad.placementId,
            type =
            when (ad.type) {
                AdType.VIDEO_REWARDED -> PlacementType.VIDEO_REWARDED
                AdType.INTERSTITIAL -> PlacementType.VIDEO_INTERSTITIAL
                AdType.BANNER -> PlacementType.BANNER
            },
        )

        // is_test_user comes from `active`, while realistic_testing below comes from `realistic`.
        val testUser = ad.testUser.active

        // Set only when name and group are both non-null and group equals an ExperimentGroup
        // constant name; a group string matching no constant drops the whole experiment to null.
        val experiment = ad.experiment.name
            ?.let { experiment ->
                ad.experiment.group?.let { group ->
                    ExperimentGroup.values().firstOrNull { it.name == group }?.let { exp ->
                        io.privonor.wave.api.shared.experiment.v1.Experiment(name = experiment, group = exp)
                    }
                }
            }

        // Null filters give null experiments; each filter is cast to Experiment, which throws if
        // an element has another type. Null name, group or type becomes an empty string, and
        // priority supplies the partition.
        val experiments = ad.filters?.let { filters ->
            Experiments(
                partition = ad.priority,
                list = filters.map { experiment -> experiment as Experiment
                    io.privonor.wave.api.shared.experiments.v1.Experiment(
                        name = experiment.name.orEmpty(),
                        group = experiment.group ?: "",
                        type = experiment.type ?: "",
                    )
                },
            )
        }

        // Null extras give a null Extra. Each any value is rebuilt as an AnyMessage from its
        // typeUrl and value, keeping the map keys.
        val extra = ad.extras?.let { extra ->
            Extra(
                extra = extra.entries.associate { (key, value) -> value as AdResponseExtraValue
                    // Each key is cast to String and each value to AdResponseExtraValue; a value
                    // of another type throws a ClassCastException.
                    key as String to
                    Extra.ExtraValue(
                        value.any?.let { anyValue ->
                            AnyMessage(
                                anyValue.typeUrl,
                                anyValue.value,
                            )
                        },
                        value.string,
                        value.int64,
                        value.int32,
                        value.float,
                    )
                },
            )
        }

        val testMode = ad.testUser.realistic

        // getWrapper2() is called once for the type and again for the version.
        val wrapper = Wrapper(
            type = wrapperRepository.getWrapper2().first,
            version = wrapperRepository.getWrapper2().second,
        )

        // Any of experiment, experiments, extra, exchange name, is_test_user or realistic_testing
        // may be null here when its source was absent or unmatched.
        return TrackingParameters(
            auction = auction,
            sdk = sdk,
            app = app,
            campaign = campaign,
            device = device,
            placement = placement,
            session = session,
            is_test_user = testUser,
            user = user,
            experiment = experiment,
            extra = extra,
            realistic_testing = testMode,
            wrapper = wrapper,
            experiments = experiments,
        )
    }
}
