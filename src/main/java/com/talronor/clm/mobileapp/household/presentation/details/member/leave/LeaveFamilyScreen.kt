/*
 * A confirmation screen for leaving the household. inject gets a MemberDetailsViewModel from this
 * fragment's provider using the id argument, builds the presenter and makes the button call
 * leaveFamily. The presenter renders nothing. It turns LeaveFamilySuccessResult into a move back
 * to the previous screen and passes other success results to the base handling.
 */
package com.talronor.clm.mobileapp.household.presentation.details.member.leave

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.presentation.details.member.MemberDetailsViewModel

/** Leaving the household: the member confirms, the server removes them, and the screen goes back. */
class LeaveFamilyScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<LeaveFamilyScreen.Presenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_leave_family)
    }

    override lateinit var presenter: Presenter

    override fun inject(fragment: BaseFragment) {
        // The id comes from the fragment arguments and is 0 when absent. Creating the view model
        // starts its init fetches before the button is pressed.
        val viewModel = ViewModelProvider(
            fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, fragment.arguments?.getLong(BaseFragment.OBJECT_ID) ?: 0L)
        )[MemberDetailsViewModel::class.java]
        // The router comes from the injector, and the event handler is bound to this view.
        presenter = Presenter(viewModel, context.injector().instance(), context.injector().with<Architecture.CustomView>(this).instance())
        // Each press starts a new leave call.
        findViewById<View>(R.id.leaveFamilyButton).setOnClickListener { viewModel.leaveFamily() }
    }

    class Presenter(
        viewModel: MemberDetailsViewModel,
        val router: Architecture.Router,
        uiEventHandler: Architecture.UiEventHandler
    ) : BasePresenter<HouseholdContract.MemberDetailsViewState, MemberDetailsViewModel>(viewModel, uiEventHandler) {

        /**
         * Goes back once leaving succeeds. The view model's refetch of the account and members
         * starts after this event is posted.
         */
        override fun handleSuccessEvent(successResult: SuccessResult) =
            if (successResult is HouseholdContract.LeaveFamilySuccessResult) router.previousScreen() else super.handleSuccessEvent(successResult)
    }
}
