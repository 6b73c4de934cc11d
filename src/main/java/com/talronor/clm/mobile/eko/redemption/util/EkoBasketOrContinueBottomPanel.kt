/*
 * Shows a bottom sheet that reports how many items are in the basket and lets the user go to the
 * basket or continue. Callers build it through getInstance, which sets the listener and config
 * before it is shown. onCreateView inflates the binding, wires both buttons and then writes the
 * item count. Each button calls the listener and dismisses the sheet, and the later view teardown
 * also reports the close.
 */
package com.talronor.clm.mobile.eko.redemption.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetBasketOrContinueBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoBasketOrContinueBottomPanel : BottomSheetDialogFragment() {

  /**
   * Set only in onCreateView, so reading it before the view exists throws.
   */
  private lateinit var binding: BottomSheetBasketOrContinueBinding

  /**
   * Not kept in the arguments Bundle, so a fragment the system recreates comes back with no
   * listener and the default config.
   */
  private var listener: BasketOrContinueBottomPanelListener? = null

  private var config: BasketOrContinueBottomPanelConfig = BasketOrContinueBottomPanelConfig()

  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetBasketOrContinueBinding.inflate(inflater, container, false)
    init()
    render()
    return binding.root
  }

  private fun init() {
    binding.basketOrContinueBasketButton.setOnDebouncedClickListener {
      listener?.basketOrContinueBottomPanelBasketClicked()
      closeDialog()
    }
    binding.basketOrContinueContinueButton.setOnDebouncedClickListener {
      listener?.basketOrContinueBottomPanelContinueClicked()
      closeDialog()
    }
  }

  private fun render() {
    // The count is turned into a string before formatting, so 3 becomes "3". If the fragment has
    // no context, the text is set to null.
    binding.basketOrContinueDescription.text =
      context?.getString(R.string.labels_basket_dialog_item_count, config.basketItems.toString())
  }

  private fun closeDialog() {
    dismiss()
  }

  override fun onDestroyView() {
    // This also runs after a button dismisses the sheet, so the listener gets a click callback
    // followed by this close callback.
    listener?.basketOrContinueBottomPanelClosed()
    super.onDestroyView()
  }

  data class BasketOrContinueBottomPanelConfig(
    val basketItems: Int = 0,
  )

  interface BasketOrContinueBottomPanelListener {
    fun basketOrContinueBottomPanelBasketClicked()
    fun basketOrContinueBottomPanelContinueClicked()
    /**
     * The empty default body lets implementers skip handling the close.
     */
    fun basketOrContinueBottomPanelClosed() { }
  }

  companion object {
    fun getInstance(
      listener: BasketOrContinueBottomPanelListener,
      config: BasketOrContinueBottomPanelConfig = BasketOrContinueBottomPanelConfig(),
    ): EkoBasketOrContinueBottomPanel {
      val dialog = EkoBasketOrContinueBottomPanel()
      dialog.listener = listener
      dialog.config = config
      return dialog
    }
  }
}
