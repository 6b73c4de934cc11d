/*
 * A full-screen city picker whose search runs outside the dialog. Each change to the search text
 * is sent to CityDialogListener.findCities, and the caller has to push the results back through
 * renderList. getLayout has to run first, because renderList uses the lateinit binding. Tapping a
 * row writes its code into the config object that was passed in, so the caller's own
 * CityDialogConfig changes too. Done sends the selection only if that code appears in the most
 * recently rendered list.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.DialogCityBinding
import com.talronor.clm.mobile.eko.databinding.ItemDialogDictionaryBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.presentation.dialog.CLMDialog

/**
 * Picks a city: the typed first letters go to [CityDialogListener.findCities], whose answer comes
 * back through [renderList]; Done hands the picked city (code, name) to the spinner's listener.
 */
class EkoCityDialog : CLMDialog() {

    /** The code of the city already picked, if any. */
    data class CityDialogConfig(var selectedCode: String?)

    /**
     * The callback that receives the search text. Its answer has to come back through renderList.
     */
    interface CityDialogListener {
        fun findCities(firstLetters: String)
    }

    override val isFullScreen = true

    private var spinnerListener: CLMSpinnerDialog.OnCLMSpinnerDialogListener? = null
    private var cityListener: CityDialogListener? = null
    /**
     * Starts with no selection. getInstance swaps in the caller's object, and row taps change that
     * object in place.
     */
    private var config = CityDialogConfig(null)
    /**
     * Holds the last list passed to renderList, and it is the only list Done searches.
     */
    private var cities: List<Dictionary> = emptyList()
    private lateinit var binding: DialogCityBinding

    companion object {
        /**
         * The listeners and config are set as plain fields after construction, not through the
         * fragment's arguments.
         */
        fun getInstance(spinner: CLMSpinnerDialog.OnCLMSpinnerDialogListener, listener: CityDialogListener, config: CityDialogConfig) =
            EkoCityDialog().apply {
                spinnerListener = spinner
                cityListener = listener
                this.config = config
            }

    }

    override fun getLayout(): View {
        binding = DialogCityBinding.inflate(LayoutInflater.from(context))
        binding.dialogName.setText(R.string.labels_enroll_dialog_city)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener {
            // If a later search dropped the picked city from the list, Done sends nothing and only
            // closes the dialog. A null city name is sent as "".
            cities.firstOrNull { it.code == config.selectedCode }?.let { spinnerListener?.onItemSelected(it.code, it.value ?: "", null) }
            dismiss()
        }
        binding.dialogSearchEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change sends the full current text, including deletions down to an empty
                // string.
                cityListener?.findCities(s.toString())
            }
        })
        binding.list.setLayout(R.layout.item_dialog_dictionary)
        return binding.root
    }

    fun renderList(cities: List<Dictionary>) {
        this.cities = cities
        binding.list.render(object : Architecture.CLMListView.Renderable {
            // The size is taken once, from the list given to this call.
            override val size = cities.size

            override fun bindView(view: View, position: Int) {
                val item = ItemDialogDictionaryBinding.bind(view)
                item.itemDictionaryName.text = cities[position].value
                item.itemDictionaryImage.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the check mark's space, so the names stay
                // aligned in every row.
                item.itemDictionaryCheck.visibility = if (cities[position].code == config.selectedCode) View.VISIBLE else View.INVISIBLE
            }

            override fun onItemClick(item: View, position: Int) {
                // refreshList rebinds the rows so the check mark moves to the tapped city.
                config.selectedCode = cities[position].code
                binding.list.refreshList()
            }
        })
    }
}
