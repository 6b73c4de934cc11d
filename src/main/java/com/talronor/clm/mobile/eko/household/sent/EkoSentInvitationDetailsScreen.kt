/*
 * Shows the details of a household invitation the user sent: name, email, send date and status.
 * The binding and the toolbar title are both set in onFinishInflate, so the title is already in
 * place before init runs. inject obtains the presenter from Kodein for this view and its fragment,
 * and render fills the four text fields from the state. This screen exposes no button click
 * streams.
 */
package com.talronor.clm.mobile.eko.household.sent

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenSentInvitationDetailsEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoSentInvitationDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HouseholdContract.SentInvitationDetailsView {

    companion object {
        /**
         * Navigation entry tied to this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_sent_invitation_details_eko)
    }

    override lateinit var presenter: HouseholdContract.SentInvitationDetailsPresenter
    private lateinit var binding: ScreenSentInvitationDetailsEkoBinding

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The context's injector must be a KodeinAwareBase, or this cast throws.
        val kodein = (context.injector() as KodeinAwareBase)
        // The presenter is resolved through a factory that takes this view and the fragment as one
        // Pair argument.
        presenter = kodein.with(
            Pair<HouseholdContract.SentInvitationDetailsView, Fragment>(this, fragment)
        ).instance()
    }

    override fun init() {
        // Only the contract's default init runs here, because the toolbar was already titled
        // during inflation.
        super<HouseholdContract.SentInvitationDetailsView>.init()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.labels_household_invitation_sent)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must be assigned before initToolbar, which reads it; swapping these two
        // lines throws for the unset lateinit.
        binding = ScreenSentInvitationDetailsEkoBinding.bind(this)
        initToolbar()
    }

    override fun render(state: HouseholdContract.SentInvitationDetailsState) {
        // Each field takes the first detail of its type, or null if there is none, and null text
        // shows as empty; for example, details with only name and status leave the email and send
        // date blank.
        val name = state.details.filterIsInstance<HouseholdContract.SentInvitationDetailsNameData>()
            .firstOrNull()
        val email = state.details.filterIsInstance<HouseholdContract.SentInvitationDetailsEmailData>()
            .firstOrNull()
        val sendDate = state.details.filterIsInstance<HouseholdContract.SentInvitationDetailsSendDateData>()
            .firstOrNull()
        val status = state.details.filterIsInstance<HouseholdContract.SentInvitationDetailsStatusData>()
            .firstOrNull()

        binding.sentInvitationEmail.text = email?.email
        binding.sentInvitationName.text = name?.name
        binding.sentInvitationSendDate.text = sendDate?.sendDate
        binding.sentInvitationStatus.text = status?.status
    }
}
