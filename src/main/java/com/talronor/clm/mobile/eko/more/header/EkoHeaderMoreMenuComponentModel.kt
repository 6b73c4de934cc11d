/*
 * Plugs the Eko variant into the shared header more-menu model and adds no behaviour of its own.
 * All seven constructor arguments are forwarded unchanged, and in the same order, to
 * HeaderMoreMenuComponentModel.
 */
package com.talronor.clm.mobile.eko.more.header

import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.HeaderMoreMenuComponentModel

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The Eko controller types its componentModel as this class, so this model must be built wherever
 * that controller is.
 */
class EkoHeaderMoreMenuComponentModel(
        private val useCase: MemberContract.MemberUseCase,
        private val tierUseCase: TierContract.TierUseCase,
        private val updateBalance: Completable,
        private val getBalance: Observable<List<MemberContract.MemberBalance>>,
        private val getPoints: Observable<PureFabricationContract.CLMPoints>,
        private val isShowMoreObservable: Observable<Boolean>,
        private val userUseCase: UserContract.UserUseCase
) : HeaderMoreMenuComponentModel(useCase, tierUseCase, updateBalance, getBalance, getPoints, isShowMoreObservable, userUseCase)
