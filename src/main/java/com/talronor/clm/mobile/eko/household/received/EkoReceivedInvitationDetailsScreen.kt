/*
 * Shows the details of a household invitation the user received, as a custom layout with accept
 * and reject buttons. The view binding is attached in onFinishInflate, and init, render and the
 * click streams all read it, so they must run only after inflation has finished. inject obtains
 * the presenter from Kodein for this view and its fragment. init sets the toolbar title, and
 * render fills the text fields from a state.
 */
package com.talronor.clm.mobile.eko.household.received

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenReceivedInvitationDetailsEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

class EkoReceivedInvitationDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HouseholdContract.ReceivedInvitationDetailsView {

    companion object {
        /**
         * Navigation entry tied to this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_received_invitation_details_eko)
    }

    override lateinit var presenter: HouseholdContract.ReceivedInvitationDetailsPresenter
    private lateinit var binding: ScreenReceivedInvitationDetailsEkoBinding

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The context's injector is cast to KodeinAwareBase, and any other injector type fails
        // here with a ClassCastException.
        val kodein = (context.injector() as KodeinAwareBase)
        // The presenter is resolved through a factory that takes this view and the fragment as one
        // Pair argument, so a binding must exist for exactly that Pair type.
        presenter = kodein.with(
            Pair<HouseholdContract.ReceivedInvitationDetailsView, Fragment>(this, fragment)
        ).instance()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Before this assignment the lateinit binding is unset, and reading it throws
        // UninitializedPropertyAccessException.
        binding = ScreenReceivedInvitationDetailsEkoBinding.bind(this)
    }

    override fun init() {
        // The contract's default init runs first, then the toolbar title is set through the
        // binding.
        super<HouseholdContract.ReceivedInvitationDetailsView>.init()
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.labels_cma_household_invitation_received_title)
    }

    override fun rejectButtonPressed(): Observable<Any> {
        // Each call returns a new stream that emits on every tap of the button.
        return RxView.clicks(binding.rejectButton)
    }

    override fun acceptButtonPressed(): Observable<Any> {
        return RxView.clicks(binding.acceptButton)
    }

    override fun render(state: HouseholdContract.ReceivedInvitationDetailsState) {
        // Each field takes the first detail entry of its type, or null if there is none, and null
        // text shows as empty; for example, details holding only a name entry leave the date and
        // status views blank.
        val name = state.details.filterIsInstance<HouseholdContract.ReceivedInvitationDetailsNameData>()
            .firstOrNull()
        val createDate = state.details.filterIsInstance<HouseholdContract.ReceivedInvitationDetailsCreateDateData>()
            .firstOrNull()
        val status = state.details.filterIsInstance<HouseholdContract.ReceivedInvitationDetailsStatusData>()
            .firstOrNull()

        binding.receivedInvitationName.text = name?.name
        binding.receivedInvitationSendDate.text = createDate?.createDate
        binding.receivedInvitationStatus.text = status?.status
        // No email detail is read on this screen, so the email row, its label and its divider are
        // hidden on every render.
        binding.receivedInvitationEmail.visibility = View.GONE
        binding.receivedInvitationEmailLabel.visibility = View.GONE
        binding.emailDivider.visibility = View.GONE
    }
}
