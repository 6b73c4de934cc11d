/*
 * Makes RealmPredicateFactory the PredicateFactory implementation, built anew per request; the
 * predicate mapper binding receives it through that interface.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.data.repository.filter.realm.RealmPredicateFactory
import com.github.salomonbrys.kodein.*

internal val RealmPredicateFactoryBinding = Kodein.Module {
    bind<PredicateFactory>() with provider {
        RealmPredicateFactory()
    }
}
