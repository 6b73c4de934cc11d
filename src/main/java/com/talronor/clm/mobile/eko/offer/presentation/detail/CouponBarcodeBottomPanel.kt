/*
 * Bottom sheet that shows a coupon number both as a Code 128 barcode and as text, with a copy
 * button and a cancel button. Build it through getInstance, which stores the listener and config
 * before the fragment is shown. onCreateView inflates the binding, then wires the clicks and draws
 * the barcode only when config is set; otherwise it dismisses at once. Each time the view is
 * destroyed, the listener is told the panel closed.
 */
package com.talronor.clm.mobile.eko.offer.presentation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetCouponBarcodeBinding
import com.talronor.clm.mobile.eko.util.extension.copyToClipboard
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.generateBarCode128
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CouponBarcodeBottomPanel: BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; init and render read it, so neither may run before inflation.
     */
    private lateinit var binding: BottomSheetCouponBarcodeBinding

    /**
     * Kept only in memory, so an instance the system recreates has a null listener and sends no
     * close callback.
     */
    private var listener: CouponBarcodeBottomPanelListener? = null

    /**
     * Set only by getInstance. An instance created any other way (one the system recreates)
     * closes itself as its view is created.
     */
    internal lateinit var config: CouponBarcodeBottomPanelConfig

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCouponBarcodeBinding.inflate(inflater, container, false)
        // init and render both read config, which would throw UninitializedPropertyAccessException
        // here, so they are skipped and an empty panel is returned while dismissing.
        if (!::config.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }
        init()
        render()
        return binding.root
    }

    private fun init() {
        binding.apply {
            couponBarcodeCancelButton.setOnDebouncedClickListener {
                closeDialog()
            }

            couponCopyRoot.setOnDebouncedClickListener {
                root.context.copyToClipboard(config.couponNumber)
                // The success label stays visible after the first copy; nothing in this class
                // hides it again.
                couponCopySuccess.isVisible = true
            }
        }
    }

    private fun render() {
        binding.couponQr.generateBarCode128(config.couponNumber)
        binding.couponBarcodeNumber.text = config.couponNumber
    }

    private fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        // Runs on every view teardown, whether the cancel button, dismissAllowingStateLoss or
        // another dismissal caused it.
        listener?.couponBarcodeBottomPanelClosed()
        super.onDestroyView()
    }

    data class CouponBarcodeBottomPanelConfig(
        val couponNumber: String = "",
    )

    interface CouponBarcodeBottomPanelListener {
        fun couponBarcodeBottomPanelClosed()
    }

    companion object {
        /**
         * config defaults to a config with the default coupon number when the caller passes none.
         */
        fun getInstance(listener: CouponBarcodeBottomPanelListener, config: CouponBarcodeBottomPanelConfig = CouponBarcodeBottomPanelConfig()): CouponBarcodeBottomPanel {
            return CouponBarcodeBottomPanel().apply {
                this.listener = listener
                this.config = config
            }
        }
    }

}
