/*
 * Edits an existing address or adds a new one. The fragment's argument gives the id, the title
 * tells a new address from an edit, and the form is prefilled once from the view model's state.
 * Save sends the trimmed field texts to the view model, which saves the address under that id.
 */
package com.talronor.clm.mobileapp.member.presentation.address

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.R

/** One address (AddressInfo.addressId; -1: a new one): its fields, saved on the server by Save. */
class AddressDetailsScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<AddressPresenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_address_details)
    }

    override lateinit var presenter: AddressPresenter
    /**
     * These are getters, so each access runs findViewById again instead of holding a reference.
     */
    private val street: EditText get() = findViewById(R.id.addressStreet)
    private val zipCode: EditText get() = findViewById(R.id.addressZipCode)
    private val city: EditText get() = findViewById(R.id.addressCity)
    private var filled = false

    override fun inject(fragment: BaseFragment) {
        // A missing argument, or an argument of another type, gives a null info and therefore
        // NEW_ADDRESS_ID.
        val info = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? AddressContract.AddressInfo
        val id = info?.addressId ?: AddressContract.NEW_ADDRESS_ID
        findViewById<TextView>(R.id.addressDetailsTitle)
            .setText(if (id == AddressContract.NEW_ADDRESS_ID) R.string.labels_address_new else R.string.labels_address_edit)
        // The presenter is created after the title is set and before the Save listener, which
        // reads presenter when it is clicked.
        presenter = addressPresenter(fragment, id, ::render)
        findViewById<TextView>(R.id.addressSaveButton).setOnClickListener {
            // The texts are trimmed, so "  Main St " is saved as "Main St".
            presenter.viewModel.save(street.text.toString().trim(), zipCode.text.toString().trim(), city.text.toString().trim())
        }
    }

    /** The stored address fills the fields once; what the member types afterwards stays. */
    private fun render(state: AddressContract.AddressViewState) {
        val address = state.address ?: return
        // This check comes after the null return, so states that arrive before the address do not
        // use up the single fill.
        if (filled) return
        filled = true
        street.setText(address.street)
        zipCode.setText(address.zipCode)
        city.setText(address.city)
    }
}
