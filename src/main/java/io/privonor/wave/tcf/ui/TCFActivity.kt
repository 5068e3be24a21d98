/*
 * Shows a consent screen in one of two forms chosen by the layer mode: the activity's own layout
 * with a title, a link text and two buttons, or at once a dialog shown over the activity. On
 * creation it first queues a TcfConsentUpdater for the view model on the CPU executor, before the
 * mode is checked. In the layout form it observes the view model's status and events, and the
 * close button queues a dispatch on the CPU executor before finishing. Destroying the activity
 * notifies the consent manager's listener, if one is set.
 */
package io.privonor.wave.tcf.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.core.widget.TextViewCompat
import io.privonor.wave.BaseWaveActivity
import io.privonor.wave.CmpLayerProvider
import io.privonor.wave.ConsentDialogProvider
import io.privonor.wave.DispatchEventAction
import io.privonor.wave.TCFActivityBindingFactory
import io.privonor.wave.TCFConsentManager
import io.privonor.wave.TcfConsentCallback
import io.privonor.wave.TcfConsentUpdater
import io.privonor.wave.TcfTextBinder
import io.privonor.wave.TcfViewModelLazy2
import io.privonor.wave.threading.cpuExecutor

internal class TCFActivity : BaseWaveActivity() {

    /**
     * Built on first access, so in mode 2 the layout binding is never created.
     */
    val binding by lazy(TCFActivityBindingFactory(this))

    val viewModel by lazy(TcfViewModelLazy2(this))

    private val layerMode by lazy(CmpLayerProvider(this))

    private val layer2Dialog by lazy(ConsentDialogProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag lets the window paint the status bar itself, so the white colour set next takes
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE
        cpuExecutor(TcfConsentUpdater(viewModel))

        // 1 shows the first consent layer, 2 opens the settings dialog directly
        when (layerMode) {
            1 -> {
                setContentView(binding.root)
                observeViewModel()
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    binding.title,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
                binding.linkTextView.movementMethod = LinkMovementMethod.getInstance()
                bindClickListeners()
            }

            2 -> {
                viewModel._settingsLoading.set(true)
                layer2Dialog.showNow(supportFragmentManager, "TCFLayer2Dialog")
            }
        }
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            cpuExecutor(DispatchEventAction(viewModel))
            finish()
        }

        binding.layer2Button.setOnClickListener {
            layer2Dialog.showNow(supportFragmentManager, "TCFLayer2Dialog")
        }
    }

    private fun observeViewModel() {
        viewModel.status.observe(this, TcfTextBinder(this))
        viewModel.events.observe(
            this,
            TcfConsentCallback(this)
        )
    }

    override fun onDestroy() {
        // With no listener set, nothing is notified.
        TCFConsentManager.cmpListener?.onFinished()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // no-op
    }
}
