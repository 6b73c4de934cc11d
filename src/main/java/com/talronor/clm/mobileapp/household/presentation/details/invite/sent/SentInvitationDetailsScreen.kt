/*
 * A custom view that shows a sent invitation's details as lines of a single text view. inject gets
 * the presenter from the injector for this view and its fragment. render joins the detail rows
 * with newlines, in the order the list gives them.
 */
package com.talronor.clm.mobileapp.household.presentation.details.invite.sent

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract

/** The core's sent invitation screen: the invited person's name and e-mail, the date sent and the status. */
class SentInvitationDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HouseholdContract.SentInvitationDetailsView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_sent_invitation_details)
    }

    override lateinit var presenter: HouseholdContract.SentInvitationDetailsPresenter

    override fun inject(fragment: BaseFragment) {
        presenter = context.injector().with(Pair<HouseholdContract.SentInvitationDetailsView, Fragment>(this, fragment)).instance()
    }

    override fun render(state: HouseholdContract.SentInvitationDetailsState) {
        // Each row type supplies its text, and an unknown row type adds an empty line. An empty
        // list leaves the text empty.
        findViewById<TextView>(R.id.sentInvitationDetails).text = state.details.joinToString("\n") {
            when (it) {
                is HouseholdContract.SentInvitationDetailsNameData -> it.name
                is HouseholdContract.SentInvitationDetailsEmailData -> it.email
                is HouseholdContract.SentInvitationDetailsSendDateData -> it.sendDate
                is HouseholdContract.SentInvitationDetailsStatusData -> it.status
                else -> ""
            }
        }
    }
}
