/*
 * Sends customer edits to a separate remote endpoint while keeping the rest of MemberRepository's
 * behaviour. The permissions overload copies the flags into an EkoSendPermissions payload and
 * passes it to the SendCustomer overload, which gets a token and issues the remote call.
 */
package com.talronor.clm.mobile.eko.member.data

import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.member.data.model.EkoCustomerDetailsDataContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.member.data.MemberRepository
import com.talronor.clm.mobileapp.member.data.RestMemberRepository
import com.talronor.clm.mobileapp.member.data.model.SendCustomer

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class EkoMemberRepository(private val ekoMemberRemoteRepository: EkoRestMemberRepository,
                          localRepository: Architecture.LocalRepository,
                          remoteRepository: RestMemberRepository,
                          tokenRepository: Architecture.TokenRepository
) : MemberRepository(localRepository, remoteRepository, tokenRepository) {

    /**
     * Errors from the token fetch end the Completable with no remote call. observeOn moves the
     * flatMap lambda, and so the subscription to the remote call, onto the io scheduler.
     */
    override fun editCustomer(sendCustomer: SendCustomer): Completable {
       return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { token ->
                ekoMemberRemoteRepository.editCustomer(token.token, sendCustomer)
            }
    }

    override fun editCustomer(permissions: Permissions): Completable {
        if(permissions is EkoPermissions) {
            // All ten arguments are positional Booleans, so their order must match the
            // constructor's, because a swap would still compile.
            val sendPermissions = EkoCustomerDetailsDataContract.EkoSendPermissions(
                permissions.adverts,
                permissions.email,
                permissions.facebook,
                permissions.info,
                permissions.post,
                permissions.sms,
                permissions.phone,
                permissions.push,
                permissions.viber,
                permissions.segmentation
            )
            // Dispatches to this class's SendCustomer override, so the payload goes to the eko
            // endpoint.
            return editCustomer(SendCustomer(permissions = sendPermissions))
        } else {
            // Nothing is sent, and the subscriber receives the error instead of it being thrown
            // here.
            return Completable.error(Throwable("permissions are not EkoPermissions"))
        }
    }
}
