/*
 * A progress tick stored in Realm; the defaults on every parameter give Realm its no-argument
 * constructor.
 */
package com.talronor.clm.mobile.eko.offer.data

import io.realm.RealmObject

open class OfferProgressTicksImpl(
    override var text: String = "",
    override var value: Long = 0
) : RealmObject(), OfferProgressTicks
