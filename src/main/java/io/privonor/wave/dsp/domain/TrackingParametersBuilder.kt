package io.privonor.wave.dsp.domain

import com.squareup.wire.AnyMessage
import io.privonor.wave.BidContext
import io.privonor.wave.DeviceDataCollector
import io.privonor.wave.SdkEnvironment
import io.privonor.wave.SessionManager
import io.privonor.wave.ad.AdType
import io.privonor.wave.api.shared.app.v1.App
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
        val auction = TrackingParameters.Auction(
            id = ad.auction.id,
            currency = ad.auction.currency,
            b64_json = ad.auction.source,
            bidder = ad.bidder,
            exchange = ad.auction.name?.let { name -> Name.values().firstOrNull { it.name == name } },
        )

        // This throws ClassCastException if sdkInfo holds anything other than an App.
        val app = metadataRepository.sdkInfo.value as App

        val sdk = metadataRepository.getSdk()
        val session = metadataRepository.privonorInfo.value

        val user = metadataRepository.userProvider.getUser()

        val device = deviceInfoProvider.buildDevice(false)

        val campaign = TrackingParameters.Campaign(
            id = ad.campaign.id,
            name = ad.campaign.name,
            type = ad.campaign.type,
            advertiser = ad.campaign.advertiser,
        )

        val placement = Placement(
            id = ad.placement,
            type =
            when (ad.adFormat) {
                AdType.VIDEO_REWARDED -> PlacementType.VIDEO_REWARDED
                AdType.INTERSTITIAL -> PlacementType.VIDEO_INTERSTITIAL
                AdType.BANNER -> PlacementType.BANNER
            },
        )

        // test_user comes from `active`, while test_mode below comes from `realistic`.
        val testUser = ad.testUser.active

        // Set only when name and group are both non-null and group equals an ExperimentGroup
        // constant name. Otherwise it is null.
        val experiment = ad.experiment.name
            ?.let { experiment ->
                ad.experiment.group?.let { group ->
                    ExperimentGroup.values().firstOrNull { it.name == group }?.let { exp ->
                        io.privonor.wave.api.shared.experiment.v1.Experiment(name = experiment, group = exp)
                    }
                }
            }

        // Null filters give null experiments, and an empty list gives an empty Experiments. A
        // missing name, group or type becomes "".
        val experiments = ad.filters?.let { filters ->
            Experiments(
                priority = ad.priority,
                experiments = filters.map { experiment ->
                    io.privonor.wave.api.shared.experiments.v1.Experiment(
                        name = experiment.name.orEmpty(),
                        group = experiment.group ?: "",
                        type = experiment.type ?: "",
                    )
                },
            )
        }

        // Null extras give a null Extra. Each anyExtra is rebuilt as an AnyMessage from its
        // typeUrl and value, keeping the map keys.
        val extra = ad.extras?.let { extra ->
            Extra(
                extras = extra.mapValues { (_, value) ->
                    Extra.ExtraValue(
                        value.anyExtra?.let { anyValue ->
                            AnyMessage(
                                anyValue.typeUrl,
                                anyValue.value,
                            )
                        },
                        value.stringValue,
                        value.longValue,
                        value.intValue,
                        value.floatValue,
                    )
                },
            )
        }

        val testMode = ad.testUser.realistic

        // getWrapper() is called once for the name and again for the version.
        val wrapper = Wrapper(
            name = wrapperRepository.getWrapper().first,
            version = wrapperRepository.getWrapper().second,
        )

        return TrackingParameters(
            auction = auction,
            sdk = sdk,
            app = app,
            campaign = campaign,
            device = device,
            placement = placement,
            session = session,
            test_user = testUser,
            user = user,
            experiment = experiment,
            extra = extra,
            test_mode = testMode,
            wrapper = wrapper,
            experiments = experiments,
        )
    }
}
