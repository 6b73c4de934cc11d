/*
 * Shows a scratch card in a bottom sheet and reports whether the user scratched it through or
 * cancelled. getInstance stores the listener and config on the fragment. onCreateView wires the
 * cancel button and the scratch view, and picks the win or lost image under the scratch layer from
 * config.win. Scratch progress only sets a flag, and the sheet finishes when a press gesture ends
 * with that flag set. Both paths tell the listener first and then dismiss.
 */
package com.talronor.clm.mobile.eko.lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.anupkumarpanwar.scratchview.ScratchView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetLotteryScratchBinding
import com.talronor.clm.mobile.eko.lottery.util.LotteryImageUtils
import com.talronor.clm.mobileapp.core.util.components.CLMScratchView
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Create the panel through getInstance. config is lateinit and is read while the view is built, so
 * a panel without it (one the system recreates) closes itself in onCreateView.
 */
class EkoScratchBottomPanel: BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetLotteryScratchBinding
    private var listener: ScratchBottomListener? = null

    /**
     * Only ever set to true and never reset, so once 65% has been revealed, the next gesture that
     * ends finishes the card.
     */
    private var percentageValueAchieved: Boolean = false
    private lateinit var config: ScratchBottomPanelConfig

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated before the config check so the dismiss path still has a root view to return.
        binding = BottomSheetLotteryScratchBinding.inflate(inflater,container,false)
        if (!::config.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }
        initButtons()
        initScratchView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
    }

    private fun initButtons() {
        binding.cancelButton.setOnDebouncedClickListener { closeDialog() }
    }

    private fun initScratchView() {
        binding.scratchView.setStrokeWidth(15)
        binding.scratchView.setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) {
                // the card counts as scratched once 65% of it is revealed
                if(percent>=0.65) {
                    percentageValueAchieved = true
                }
            }

            override fun onRevealed(scratchView: ScratchView) {
            }
        })
        binding.scratchView.setCLMScratchViewListener(object : CLMScratchView.CLMScratchViewListener{
            override fun pressedGestureFinished() {
                // Finishing waits for the finger to lift. If a drag takes the reveal from 0.4 to
                // 0.7, the flag is set mid-stroke, but the sheet closes only when that gesture
                // ends.
                if(percentageValueAchieved) finishScratching()

            }
        })
        if (config.win)
            binding.scratchImage.setBackgroundResource(LotteryImageUtils.getScratchWinImageRes())
        else
            binding.scratchImage.setBackgroundResource(LotteryImageUtils.getScratchLostImageRes())
    }

    private fun closeDialog(){
        // With a null listener the sheet just dismisses.
        listener?.closeScratching()
        dismiss()
    }

    private fun finishScratching(){
        listener?.finishScratching()
        dismiss()
    }

    interface ScratchBottomListener {
        fun finishScratching()
        fun closeScratching()
    }

    data class ScratchBottomPanelConfig(
        val win: Boolean = false
    )

    companion object {
        /**
         * listener and config are set as fields, not as arguments, so they exist only on this
         * instance.
         */
        fun getInstance(listener: ScratchBottomListener,
                        config: ScratchBottomPanelConfig): EkoScratchBottomPanel {

            val bottomPanel = EkoScratchBottomPanel()
            bottomPanel.listener = listener
            bottomPanel.config = config

            return bottomPanel
        }
    }
}
