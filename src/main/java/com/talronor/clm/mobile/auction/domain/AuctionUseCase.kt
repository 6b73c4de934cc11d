/*
 * Calls AuctionApi with the member's token, running the request on the io scheduler and delivering
 * on the main thread. The last fetched list lives in a BehaviorSubject that getAuctions fills and
 * then streams. bid writes the server's returned auction into that same subject, so an open list
 * shows the new price without a refetch.
 */
package com.talronor.clm.mobile.auction.domain

import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.auction.data.AuctionApi
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/** The member's auctions as the server last gave them (a guest has none); a bid refreshes them. */
class AuctionUseCase(
    private val api: AuctionApi,
    private val tokenRepository: Architecture.TokenRepository,
    private val errorHandler: Architecture.ErrorHandler
) : AuctionContract.AuctionUseCase {

    /**
     * Has no value until the first successful fetch; every getAuctions subscriber replays its
     * latest list.
     */
    private val auctions = BehaviorSubject.create<List<AuctionContract.Auction>>()

    /**
     * A failed fetch is ignored when an earlier list is cached, and that list streams instead;
     * with nothing cached the error reaches the subscriber.
     */
    override fun getAuctions(): Observable<List<AuctionContract.Auction>> =
        if (!tokenRepository.isLoggedIn()) Observable.just(emptyList())
        else tokenRepository.getToken().observeOn(Schedulers.io()).flatMap { api.getAuctions(it.token) }
            .observeOn(AndroidSchedulers.mainThread()).doOnSuccess { auctions.onNext(it) }
            .ignoreElement().onErrorResumeNext { e -> if (auctions.hasValue()) Completable.complete() else Completable.error(e) }
            .andThen(auctions)

    /**
     * Uses getTokenOrGuest, so a guest can read one auction; the result bypasses the cache.
     */
    override fun getAuction(code: String): Observable<AuctionContract.Auction> =
        tokenRepository.getTokenOrGuest().observeOn(Schedulers.io()).flatMap { api.getAuction(it.token, code) }
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    /**
     * The cached list is only patched when one exists; the entry whose code matches is swapped for
     * the server's auction, and errors pass through the error handler's transformer.
     */
    override fun bid(code: String, amount: Double): Completable =
        tokenRepository.getToken().observeOn(Schedulers.io()).flatMap { api.bid(it.token, code, mapOf("amount" to amount)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { bidOn -> auctions.value?.let { list -> auctions.onNext(list.map { if (it.code == code) bidOn else it }) } }
            .ignoreElement()
            .compose(errorHandler.handleErrorOnCompletable())
}
