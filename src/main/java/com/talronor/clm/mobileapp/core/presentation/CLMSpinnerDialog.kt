/*
 * Shows a full-screen, single-choice picker dialog whose rows come from a config holding a label,
 * a list of key/value/image items and the currently selected key. getLayout inflates the view and
 * then sets up the buttons, title, list view type and rendering, all of which read the config that
 * getInstance stores before the dialog is shown. Tapping a row only changes config.selectedCode
 * and redraws the list. The listener hears the choice only when Done is pressed, and Close
 * dismisses without calling it.
 */
package com.talronor.clm.mobileapp.core.presentation

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.data.model.CountryRegions
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.databinding.ItemClmSpinnerDialogBinding
import com.talronor.clm.mobileapp.core.databinding.ViewClmSpinnerDialogBinding
import com.talronor.clm.mobileapp.core.presentation.dialog.CLMDialog

class CLMSpinnerDialog : CLMDialog() {
    override val isFullScreen: Boolean = true

    /**
     * selectedCode is mutable because row clicks overwrite it in place, so the object passed to
     * getInstance reflects the last tap.
     */
    data class CLMSpinnerDialogConfig(val label: String = "", val list: List<SpinnerDialogAdapter> = emptyList(), var selectedCode: String? = "")
    class SpinnerDialogAdapter(val key: String, val value: String, val image: String?) {
        /**
         * A Dictionary entry with a null value is shown as an empty label.
         */
        constructor(dic: Dictionary): this(dic.code, dic.value ?: "", dic.imageId)
        /**
         * A plain string serves as both key and label, with no image.
         */
        constructor(value: String): this(value, value, null)
        constructor(regions: CountryRegions): this(regions.code, regions.name, null)
    }

    interface OnCLMSpinnerDialogListener {
        fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?)
    }

    companion object {
        /**
         * Creating the dialog with the bare constructor leaves the lateinit config unset, so
         * getLayout would throw when it reads it.
         */
        fun getInstance(listener: OnCLMSpinnerDialogListener, config: CLMSpinnerDialogConfig = CLMSpinnerDialogConfig()): CLMSpinnerDialog {
            return CLMSpinnerDialog().apply {
                this.listener = listener
                this.config = config
            }
        }
    }

    private var listener: OnCLMSpinnerDialogListener? = null

    override fun getLayout(): View {
        // binding and dialogView must be assigned here before the init calls below, which all
        // dereference binding.
        binding = ViewClmSpinnerDialogBinding.inflate(LayoutInflater.from(context))
        dialogView = binding.root

        initButtons()
        initTitle()
        initList()
        renderList()

        return dialogView
    }

    private lateinit var binding: ViewClmSpinnerDialogBinding
    private lateinit var dialogView: View
    private lateinit var config: CLMSpinnerDialogConfig

    private fun initTitle() {
        binding.title.text = config.label
    }

    private fun initList() {
        binding.list.setViewTypes(
                listOf(
                        Architecture.CLMListView.ViewType(Architecture.CLMListView.ViewType.ITEM_TYPE, R.layout.item_clm_spinner_dialog)
                )
        )

        binding.list.addItemDecorator(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.list.recyclerView.isNestedScrollingEnabled = false
    }

    private fun renderList() {
        binding.list.render(object: Architecture.CLMListView.Renderable {
            override val size: Int

            init {
                // The row count is read once from config.list when render is called.
                size = config.list.size
            }

            override fun bindView(view: View, position: Int) {
                val itemView = ItemClmSpinnerDialogBinding.bind(view)
                // A row shows as checked only when its key equals selectedCode, so a null
                // selectedCode checks no row.
                renderItem(itemView, config.list[position], config.selectedCode == config.list[position].key)
            }

            override fun onItemClick(item: View, position: Int) {
                // refreshList redraws every row, which unchecks the previously selected one.
                config.selectedCode = config.list[position].key
                binding.list.refreshList()
            }
        })
    }

    private fun renderItem(view: ItemClmSpinnerDialogBinding, adapter: SpinnerDialogAdapter, selected: Boolean) {
        view.itemName.text = adapter.value
        if(selected) {
            view.itemCheck.setImageResource(R.drawable.check_rectangle)
        } else {
            view.itemCheck.setImageResource(R.drawable.uncheck_rectange)
        }
    }

    private fun initButtons(){
        binding.buttonDone.setOnClickListener {
            // With no matching key, the listener gets the selected code or "", an empty name and a
            // null image. With duplicate keys, find returns the first match.
            listener?.onItemSelected(config.selectedCode ?: "",
                    config.list.find{ it.key == config.selectedCode }?.value ?: "",
                    config.list.find{ it.key == config.selectedCode }?.image
            )
            closeDialog()
        }

        binding.close.setOnClickListener { closeDialog() }
    }

    private fun closeDialog(){
        dismiss()
    }


}
