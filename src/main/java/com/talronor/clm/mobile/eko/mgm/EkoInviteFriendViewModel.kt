/*
 * Builds the invite-a-friend state. Init asks the server to refresh the CMS page and the customer,
 * and two streams copy the stored page content and customer details into the state as they emit.
 * All four subscriptions start in init and are cleared through disposables.
 */
package com.talronor.clm.mobile.eko.mgm

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import io.reactivex.rxkotlin.addTo

/** Reads the CMS page INVITE_FRIEND_PAGE (the text to share) and the member (its mobile goes into the text). */
class EkoInviteFriendViewModel(app: Application) : BaseViewModel<EkoInviteFriendViewState>(app) {

    private val memberUseCase: MemberContract.MemberUseCase = injector(app).instance()
    private val cmsPagesUseCase: CmsPagesContract.UseCase = injector(app).instance()

    init {
        cmsPagesUseCase.updatePages(INVITE_FRIEND_PAGE)
            .subscribeWith(ViewModelCompletableObserver(this)).addTo(disposables)
        memberUseCase.updateCustomer()
            .subscribeWith(ViewModelCompletableObserver(this)).addTo(disposables)
        // A page with no value leaves inviteFriendDescription null, which the screen renders as
        // empty text.
        cmsPagesUseCase.getPages(INVITE_FRIEND_PAGE)
            .subscribeWith(ViewModelObserver(this, func = { setState(getState().copy(inviteFriendDescription = it.value?.content)) }))
            .addTo(disposables)
        memberUseCase.getCustomer()
            .subscribeWith(ViewModelObserver(this, func = { setState(getState().copy(customerDetails = it.value)) }))
            .addTo(disposables)
    }

    override fun getDefaultViewState() = EkoInviteFriendViewState()

    companion object {
        // The CMS page key, used both to refresh the page and to read it.
        const val INVITE_FRIEND_PAGE = "invite-friend"
    }
}
