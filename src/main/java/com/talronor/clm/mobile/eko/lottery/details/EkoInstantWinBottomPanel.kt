/*
 * Bottom sheet showing the instant-win wheel, built through getInstance, which sets the input and
 * listener as fields. onCreateView creates the animator that rotates the wheel, onViewCreated
 * starts it and asks the listener to register, and finish later ends the spin. Closing, destroying
 * the view or finishing without an animator all stop callbacks to a view that is going away.
 */
package com.talronor.clm.mobile.eko.lottery.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talronor.clm.mobile.eko.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The spinning wheel of an instant-win lottery. Once shown it asks the listener to register; the
 * wheel idles until finish() gives the outcome, plays the outcome's end frames, then closes and tells
 * the listener (closed()).
 */
class EkoInstantWinBottomPanel : BottomSheetDialogFragment() {

    interface InstantWinBottomListener {
        fun registerToGamificationLottery()
        fun closed()
    }

    private var listener: InstantWinBottomListener? = null
    /**
     * Set only by getInstance and not saved, so it is uninitialised in a panel the system
     * recreates.
     */
    private lateinit var input: SpinningWheelAnimator.InstantWinAnimationInput
    private var animator: SpinningWheelAnimator? = null

    companion object {
        fun getInstance(input: SpinningWheelAnimator.InstantWinAnimationInput, listener: InstantWinBottomListener) =
            EkoInstantWinBottomPanel().apply {
                this.input = input
                this.listener = listener
            }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With isCancelable false, back and outside taps do not close the sheet; only finish or a
        // dismiss call end it.
        isCancelable = false
        val root = inflater.inflate(R.layout.bottom_sheet_instant_win, container, false)
        // A recreated panel closes at once. Its animator stays null, so onViewCreated starts
        // nothing, and its listener field is null, so no registration is sent.
        if (!::input.isInitialized) {
            dismissAllowingStateLoss()
            return root
        }
        val wheel = root.findViewById<ImageView>(R.id.instantWinWheel)
        // The content description is the resource entry name of input.animation.
        wheel.contentDescription = resources.getResourceEntryName(input.animation)
        // Each frame index sets an absolute rotation: frame 4 gives 4 × 15 = 60 degrees.
        animator = SpinningWheelAnimator(input) { frame -> wheel.rotation = frame * FRAME_DEGREES }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wheel starts before the registration request, so it is already spinning while the
        // outcome is pending.
        animator?.start()
        listener?.registerToGamificationLottery()
    }

    fun finish(win: Boolean) {
        // When no animator exists, the elvis branch reports closed at once without animating or
        // dismissing.
        animator?.finish(win) {
            listener?.closed()
            dismissAllowingStateLoss()
        } ?: listener?.closed()
    }

    override fun dismiss() {
        // Cancelling before the sheet closes stops frame callbacks from rotating a detached wheel.
        animator?.cancel()
        super.dismiss()
    }

    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }
}

private const val FRAME_DEGREES = 15f
