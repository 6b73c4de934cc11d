/*
 * Drives the invite-friend screen by passing each new view state to the view's render and logging
 * screen show and hide analytics at lifecycle start and stop. Share-button clicks open an Android
 * send chooser. The text sent is built from the view model's current state: the HTML invitation
 * description turned into plain text, with the customer's mobile number filled in.
 */
package com.talronor.clm.mobile.eko.mgm

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoInviteFriendPresenter(
        val view: EkoInviteFriendScreen,
        viewModel: EkoInviteFriendViewModel,
        val router: Architecture.Router,
        val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
        private val analytics: ClmAnalytics = injector(view.context).instance(),
        uiEventHandler: Architecture.UiEventHandler,
        val uiEventResolver: Architecture.UiEventResolver
) : BasePresenter<EkoInviteFriendViewState, EkoInviteFriendViewModel>(viewModel, uiEventHandler) {

    /**
     * The click subscription is made once, at construction, and is kept in disposables rather than
     * dropped.
     */
    init {
        view.shareButtonClicks()
                .subscribeBy(onNext = {
                    shareInvitation()
                }).addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoInviteFriendViewState) = view.render(state)

    /**
     * Start and stop log a matching pair of show and hide events under the same analytics item
     * name.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(ClmAnalyticsItemId.InviteFriendsScreen::class.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.InviteFriendsScreen::class.simpleName)
    }

    fun shareInvitation() {
        val invitationText: String = prepareInvitationText()
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, invitationText)
        // Passing a null title lets the system use its default chooser title.
        val chooser: Intent = Intent.createChooser(intent, null)
        try {
            view.context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            ClmLogger.log("EkoInviteFriendPresenter shareInvitation | "
                    + (e.message ?: e.localizedMessage ?: "-"))
        }
    }

    private fun prepareInvitationText(): String {
        // A missing description is parsed as an empty string. Each PHONE_NUMBER is replaced by the
        // mobile number, or removed when the customer, address or mobile is null. For example,
        // "Call PHONE_NUMBER" with mobile 600 becomes "Call 600".
        return ClmTextUtils.fromHtml(viewModel.state.inviteFriendDescription ?: "").toString()
                .replace("PHONE_NUMBER", viewModel.state.customerDetails?.address?.mobile ?: "")
    }
}
