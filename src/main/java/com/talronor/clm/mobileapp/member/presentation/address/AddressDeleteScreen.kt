/*
 * Shows a confirmation for deleting one address and names that address in the question. Delete
 * asks the shared view model to delete it, and Cancel asks the presenter to go back. inject must
 * run before any click, because it creates the presenter and wires both buttons.
 */
package com.talronor.clm.mobileapp.member.presentation.address

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.R

/** Asks to delete the address with the id given: Delete removes it on the server, Cancel goes back. */
class AddressDeleteScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<AddressPresenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_address_delete)
    }

    override lateinit var presenter: AddressPresenter

    override fun inject(fragment: BaseFragment) {
        // The id comes from the fragment's OBJECT_ID argument. If the argument is missing or is
        // not a Long, NEW_ADDRESS_ID is used instead.
        presenter = addressPresenter(fragment, fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? Long ?: AddressContract.NEW_ADDRESS_ID, ::render)
        // The view model deletes the address under the id it was created with, not one taken from
        // the view.
        findViewById<TextView>(R.id.addressDeleteButton).setOnClickListener { presenter.viewModel.delete() }
        findViewById<TextView>(R.id.addressDeleteCancelButton).setOnClickListener { presenter.onCancelClicked() }
    }

    private fun render(state: AddressContract.AddressViewState) {
        // Until the addresses arrive, or when no address has this id, address is null and the
        // question is filled with an empty string.
        findViewById<TextView>(R.id.addressDeleteText).text = context.getString(R.string.labels_address_delete_question, state.address?.line().orEmpty())
    }
}
