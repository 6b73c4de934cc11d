package com.talronor.clm.mobileapp.core.domain.identifier

import io.reactivex.Completable

class IdentifierUseCase(
    private val repository: IdentifierContract.IdentifierRepository
) : IdentifierContract.IdentifierUseCase {

    override fun setIdentifiers(identifiers: IdentifierContract.Identifiers): Completable =
        repository.setIdentifiers(identifiers)

    override fun getIdentifiers(): IdentifierContract.Identifiers? = repository.getIdentifiers()
}
