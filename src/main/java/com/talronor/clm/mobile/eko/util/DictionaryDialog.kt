/*
 * Shows a full-screen picker that lists dictionary entries and tracks one selection by code in
 * config.selectedItem. getInstance must supply the listener and config before getLayout runs.
 * getLayout builds the binding and the image renderer, then sets up and renders the list. Tapping
 * a row only changes the selection and redraws the check marks. Done reports the chosen entry to
 * the listener, and Cancel closes the dialog without a callback.
 */
package com.talronor.clm.mobile.eko.util

import android.view.LayoutInflater
import android.view.View
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.DialogDictionaryBinding
import com.talronor.clm.mobile.eko.databinding.ItemDialogDictionaryBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.presentation.dialog.CLMDialog
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class DictionaryDialog : CLMDialog() {

    /**
     * selectedItem is a var because row taps change it in place. It holds a Dictionary.code, not a
     * position.
     */
    data class DictionaryDialogConfig (
        val dictionary: List<Dictionary> = listOf(),
        val title: String = "",
        var selectedItem: String? = null
            )

    override val isFullScreen = true

    /**
     * If getInstance was not used, this empty default gives a blank title and an empty list.
     */
    private var config = DictionaryDialogConfig()

    private var listener: CLMSpinnerDialog.OnCLMSpinnerDialogListener? = null

    private lateinit var imageRenderer: ImageRenderer

    lateinit var binding: DialogDictionaryBinding

    companion object {
        /**
         * The listener and config are stored only on this instance, not in fragment arguments.
         */
        fun getInstance(listener: CLMSpinnerDialog.OnCLMSpinnerDialogListener, config: DictionaryDialogConfig): DictionaryDialog {
            val dialog = DictionaryDialog()
            dialog.listener = listener
            dialog.config = config
            return dialog
        }
    }

    override fun getLayout(): View {
        binding = DialogDictionaryBinding.inflate(LayoutInflater.from(context))

        // This must be assigned before renderList, because renderItem uses the lateinit renderer
        // while binding rows.
        imageRenderer = binding.root.context.injector().with(binding.root.context).instance()

        binding.dialogName.text = config.title

        binding.cancelButton.setOnClickListener {
            closeDialog()
        }

        binding.doneButton.setOnClickListener {
            // If nothing is selected or the code is not in the list, the listener is skipped but
            // the dialog still closes. A null value is passed as an empty string.
            val dict = config.dictionary.firstOrNull { it.code == config.selectedItem }
            dict?.let {
                listener?.onItemSelected(it.code, it.value ?: "", it.imageId)
            }
            closeDialog()
        }

        initList()
        renderList()

        return binding.root
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun initList() = with(binding.list) {
        setLayout(R.layout.item_dialog_dictionary)
        addItemDecoration(HorizontalDividerItemDecoration(context, R.drawable.divider_horizontal_eko, includeFirst = false, skipLastItems = 1))
    }

    private fun renderList() = with(binding.list) {
        render(object : Architecture.CLMListView.Renderable {

            // The size is read once, when the renderable is created.
            override val size = config.dictionary.size

            override fun bindView(view: View, i: Int) {
                val itemView = ItemDialogDictionaryBinding.bind(view)
                renderItem(itemView, config.dictionary[i], config.selectedItem)
            }

            override fun onItemClick(item: View, position: Int) {
                // Tapping the row at position 2 with code "B" sets selectedItem to "B".
                // refreshList then rebinds every row, so only that row shows the check.
                config.selectedItem = config.dictionary[position].code
                this@DictionaryDialog.binding.list.refreshList()
            }
        })
    }

    private fun renderItem (view: ItemDialogDictionaryBinding, dict: Dictionary, selectedDict: String?) {
        if (dict.code == selectedDict) {
            view.itemDictionaryCheck.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the check's space, so names stay aligned.
            view.itemDictionaryCheck.visibility = View.INVISIBLE
        }
        dict.imageId?.let {
            // Reused views may still be GONE from an earlier entry, so visibility is set back
            // here.
            view.itemDictionaryImage.visibility = View.VISIBLE
            imageRenderer.render(view.itemDictionaryImage, it)
        }
        // This runs after the block above and hides the image when the id is null or empty.
        if (dict.imageId == null || dict.imageId!!.isEmpty()) {
            view.itemDictionaryImage.visibility = View.GONE
        }
        view.itemDictionaryName.text = dict.value
    }
}
