/*
 * Builds the AdViewModel for a WaveAdViewActivity by copying the intent's "adId" and "adViewType"
 * extras into a Bundle for SdkViewModelFactory, then fetching the model through a
 * ViewModelProvider scoped to the activity.
 */
package io.privonor.wave

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.threading.cpuExecutor

class AdViewModelLoader(
	private val activity: WaveAdViewActivity
) : Function0<AdViewModel> {
	override fun invoke(): AdViewModel {
		val adId = activity.intent.getStringExtra("adId")
		val viewTypeValue = activity.intent.getStringExtra(
			"adViewType"
		)

		val bundle = Bundle()
		// If either extra is missing, the activity is finished, yet a view model is still created
		// and returned, with an empty bundle.
		if (adId == null || viewTypeValue == null) {
			cpuExecutor(
				MissingAdInfoLogger
			)
			activity.finish()
		} else {
			bundle.putString("adId", adId)
			bundle.putString("adViewType", viewTypeValue)
		}
		val sdkViewModelFactory = SdkViewModelFactory(
			activity, bundle
		)

		return ViewModelProvider(activity, sdkViewModelFactory).get(AdViewModel::class.java)
	}
}
