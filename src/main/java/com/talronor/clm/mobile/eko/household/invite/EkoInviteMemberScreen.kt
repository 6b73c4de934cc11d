/*
 * Provides the invite-member form as a custom layout that implements the household invite view
 * contract, with a presenter driving it. The view binding is created in onFinishInflate, so every
 * method that touches the binding needs inflation to have finished first. inject resolves the
 * presenter for this view and its hosting fragment. The form fields are exposed to the presenter
 * as text streams, plus a click stream for sending, and render feeds the presenter's state back to
 * the invite button.
 */
package com.talronor.clm.mobile.eko.household.invite

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenInviteMemberEkoBinding
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable

class EkoInviteMemberScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HouseholdContract.InviteMemberView {

    override lateinit var presenter: HouseholdContract.InviteMemberPresenter

    private lateinit var binding: ScreenInviteMemberEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is bound to this already inflated view; calling init or any stream method
        // before this point throws because the lateinit binding is unset.
        binding = ScreenInviteMemberEkoBinding.bind(this)
    }

    override fun init() {
        // The qualified super call runs the contract interface's default init before the toolbar
        // is set.
        super<HouseholdContract.InviteMemberView>.init()
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(context.getString(R.string.labels_household_invitation_invite_member))
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // Kodein resolves the presenter using the view and fragment pair as the argument, so it
        // must run before the presenter is used.
        presenter = injector(context).with(Pair<HouseholdContract.InviteMemberView, Fragment>(this, fragment)).instance()
    }

    override fun loginChanged(): Observable<String> {
        // The email field feeds the login stream, and each string is the field's full current
        // text; !! throws if the field has no edit text.
        return RxTextView.textChanges(binding.email.editText!!).map { it.toString() }
    }

    override fun identifierChanged(): Observable<String> {
        return RxTextView.textChanges(binding.loyaltyNumber.editText!!).map { it.toString() }
    }

    override fun sendPressed(): Observable<Any> {
        return RxView.clicks(binding.inviteButton)
    }

    override fun nameChanged(): Observable<String> {
        return RxTextView.textChanges(binding.firstName.editText!!).map { it.toString() }
    }

    override fun lastChanged(): Observable<String> {
        return RxTextView.textChanges(binding.lastName.editText!!).map { it.toString() }
    }

    override fun emailChanged(): Observable<String> {
        // This stream never emits, so the email value reaches the presenter only through
        // loginChanged.
        return Observable.never()
    }

    override fun render(state: HouseholdContract.InviteViewState) {
        setButtonAvailability(state.enabled)
    }

    private fun setButtonAvailability(isEnabled: Boolean) {
        // The enabled flag comes straight from the presenter's view state on each render.
        if (isEnabled) binding.inviteButton.setButtonEnabled() else binding.inviteButton.setButtonDisabled()
    }

    companion object {
        /**
         * The navigation point is keyed to this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_invite_member_eko)
    }
}
