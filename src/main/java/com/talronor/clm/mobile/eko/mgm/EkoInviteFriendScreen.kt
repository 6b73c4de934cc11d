/*
 * A constraint-layout screen that shows the invite-a-friend text and exposes the Share button's
 * clicks as a stream for the presenter. The binding is created in onFinishInflate, and inject
 * builds the presenter, so inject must come after inflation. The presenter subscribes to
 * shareButtonClicks and pushes each state into render. ENTRY is the navigation point that inflates
 * this screen's layout.
 */
package com.talronor.clm.mobile.eko.mgm

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenInviteFriendEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import io.reactivex.Observable

/** Invite a friend: the invitation text and the Share button (EkoInviteFriendPresenter shares it). */
class EkoInviteFriendScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoInviteFriendPresenter> {

    override lateinit var presenter: EkoInviteFriendPresenter

    private lateinit var binding: ScreenInviteFriendEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenInviteFriendEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_mgm_title)
    }

    override fun inject(fragment: BaseFragment) {
        // The cast lets Kodein's with pass this screen as a CustomView argument to the factories
        // of the event handler and the event resolver.
        val view = this as Architecture.CustomView
        presenter = EkoInviteFriendPresenter(
            this,
            ViewModelProvider(fragment).get(EkoInviteFriendViewModel::class.java),
            injector(context).instance(),
            injector(context).instance(),
            uiEventHandler = injector(context).with(view).instance(),
            uiEventResolver = injector(context).with(view).instance()
        )
    }

    fun shareButtonClicks(): Observable<Any> = RxView.clicks(binding.mgmButton)

    fun render(state: EkoInviteFriendViewState) {
        // A null description, as before the CMS page has arrived, renders as empty text instead of
        // failing. The HTML is parsed by ClmTextUtils.fromHtml.
        binding.mgmDescription.text = ClmTextUtils.fromHtml(state.inviteFriendDescription ?: "")
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_invite_friend_eko)
    }
}
