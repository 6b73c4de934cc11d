/*
 * Lists the member's addresses and rebuilds the whole list on each state. Each row holds the
 * address on one line and a Delete button. Clicks go to the presenter, which routes to the add,
 * edit or delete screen by address id.
 */
package com.talronor.clm.mobileapp.member.presentation.address

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.R

/** The member's addresses: a row opens its details, its Delete button the delete screen; Add opens a new one. */
class AddressSelectScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<AddressPresenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_address_select)
    }

    override lateinit var presenter: AddressPresenter

    override fun inject(fragment: BaseFragment) {
        // The list needs no particular address, so the view model gets NEW_ADDRESS_ID, and only
        // its addresses list is used here.
        presenter = addressPresenter(fragment, AddressContract.NEW_ADDRESS_ID, ::render)
        findViewById<Button>(R.id.addressAddButton).setOnClickListener { presenter.onAddClicked() }
    }

    private fun render(state: AddressContract.AddressViewState) {
        val list = findViewById<LinearLayout>(R.id.addressList)
        // Clearing first keeps the rows in step with state.addresses. Without it, each new state
        // would append a second copy of every row.
        list.removeAllViews()
        state.addresses.forEach { address ->
            list.addView(LinearLayout(context).apply {
                addView(TextView(context).apply {
                    text = address.line()
                    // The listener captures this row's id, so each row opens its own address.
                    setOnClickListener { presenter.onEditClicked(address.id) }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context).apply {
                    setText(R.string.labels_address_delete)
                    setOnClickListener { presenter.onDeleteClicked(address.id) }
                })
            })
        }
    }
}
