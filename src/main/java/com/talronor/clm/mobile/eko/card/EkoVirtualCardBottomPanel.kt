/*
 * Shows a bottom sheet with the user's name, a tier-based card background and a QR code made from
 * the main identifier and a TOTP code. getInstance stores the listener and config, onCreateView
 * inflates the binding, init expands the sheet and wires the cancel button, and render draws
 * everything from config. refreshData swaps the whole config and refreshQRCode edits it in place;
 * both re-render, so both need onCreateView to have run first, because binding is lateinit. The
 * listener is told when the view is destroyed.
 */
package com.talronor.clm.mobile.eko.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetVirtualCardBinding
import com.talronor.clm.mobile.eko.util.style.EkoBaseFonts
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.fulfillment.data.model.Identifier
import com.talronor.clm.mobileapp.fulfillment.util.VirtualCardsQrGenerator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoVirtualCardBottomPanel : BottomSheetDialogFragment() {

    companion object {
        /**
         * Joins the identifier number and the TOTP code in the QR payload, so identifierNo "A1"
         * with code "654321" encodes "A1|654321".
         */
        const val TOTP_SEPARATOR = "|"

        /**
         * Listener and config go into fields, not fragment arguments, so an instance the system
         * recreates starts with the default config and no listener.
         */
        fun getInstance(
            listener: VirtualCardBottomPanelListener,
            config: VirtualCardBottomPanelConfig = VirtualCardBottomPanelConfig()
        ) =
            EkoVirtualCardBottomPanel().apply {
                this.listener = listener
                this.config = config
            }
    }

    /**
     * The default totpModel is EMPTY, so render shows the progress bar until a config with a VALID
     * model arrives; the vals can change only by replacing the config.
     */
    data class VirtualCardBottomPanelConfig(
        var firstLastName: String = "",
        val tierCode: String? = null,
        var identifiers: List<Identifier> = listOf(),
        var mainIdentifier: String = "",
        val totpModel: TotpContract.TotpModel = TotpContract.TotpModel(TotpContract.SeedState.EMPTY)
    )

    private lateinit var binding: BottomSheetVirtualCardBinding
    private var listener: VirtualCardBottomPanelListener? = null
    private var config = VirtualCardBottomPanelConfig()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetVirtualCardBinding.inflate(inflater, container, false)
        init()
        render()
        return binding.root
    }

    fun refreshData(config: VirtualCardBottomPanelConfig) {
        this.config = config
        render()
    }

    /**
     * function to refresh QR code user identifiers
     * @param identifiers
     * @param mainIdentifier
     * @param firstLastName
     */
    fun refreshQRCode(identifiers: List<Identifier>,
                      mainIdentifier: String = "",
                      firstLastName: String = "") {

        // This mutates the current config object, so the instance passed to getInstance or
        // refreshData changes too; tierCode and totpModel stay as they were.
        this.config.identifiers = identifiers
        this.config.mainIdentifier = mainIdentifier
        this.config.firstLastName = firstLastName

        render()

    }

    private fun render() {
        // Only a VALID seed shows the QR image; every other state hides it behind the spinner.
        if (config.totpModel.state == TotpContract.SeedState.VALID) {
            binding.virtualCardImgCode.visibility = View.VISIBLE
            binding.virtualCardProgressBar.visibility = View.GONE

            // If no identifier matches, as with the empty default mainIdentifier, the image stays
            // visible but no new QR is set on it.
            val identifier: Identifier? = config.identifiers.firstOrNull {
                it.identifierNo == config.mainIdentifier
            }

            identifier?.identifierNo?.let { identifierNo ->
                VirtualCardsQrGenerator.setQrFromCode(
                    binding.virtualCardImgCode,
                    identifierNo + TOTP_SEPARATOR + config.totpModel.code
                )
            }
        } else {
            binding.virtualCardImgCode.visibility = View.GONE
            binding.virtualCardProgressBar.visibility = View.VISIBLE
        }


        binding.virtualCardName.text = config.firstLastName

        // A null or unknown tier hides the underline image; the known tiers set the image and
        // keep it visible.
        binding.underlineImage.visibility = View.VISIBLE
        when (config.tierCode) {
            "PREMIUM" -> binding.underlineImage.setImageResource(R.drawable.ic_bg_premium_tier_card)
            "STANDARD" -> binding.underlineImage.setImageResource(R.drawable.ic_bg_standard_tier_card)
            else -> binding.underlineImage.visibility = View.INVISIBLE
        }
    }

    private fun init() {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog;
        // STATE_EXPANDED opens the sheet fully rather than at its peek height.
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.description1.fontFeatureSettings = EkoBaseFonts.fontFeatureSettings
        binding.description2.fontFeatureSettings = EkoBaseFonts.fontFeatureSettings
        binding.virtualCardCancelButton.setOnDebouncedClickListener { closeDialog() }
    }

    private fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        // This runs whenever the view is torn down, whether through the cancel button or any other
        // way the dialog closes.
        listener?.virtualCardBottomPanelClosed()
        super.onDestroyView()
    }

    interface VirtualCardBottomPanelListener {
        fun virtualCardBottomPanelClosed()
    }
}
