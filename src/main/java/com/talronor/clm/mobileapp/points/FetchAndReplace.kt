package com.talronor.clm.mobileapp.points

import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Calls the server with the logged-in member's token (on the io scheduler), then, back on the main
 * thread, deletes every stored object of the classes and stores what the server gave, in one
 * transaction; completes once it is written.
 */
internal fun <T : Any> Architecture.LocalRepository.fetchAndReplace(
    tokenRepository: Architecture.TokenRepository,
    fetch: (token: String) -> Single<T>,
    vararg replacedClasses: Class<*>,
    save: Architecture.LocalRepository.(io.realm.Realm, T) -> Unit
): Completable =
    tokenRepository.getToken()
        .observeOn(Schedulers.io())
        .flatMap { fetch(it.token) }
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable { fetched ->
            Completable.create { emitter ->
                executeTransactionAsync({ realm ->
                    removeAllDataInExecute(realm, *replacedClasses)
                    save(realm, fetched)
                }, { emitter.onComplete() }, { emitter.onError(it) })
            }
        }
