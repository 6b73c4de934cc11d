package com.talronor.clm.mobileapp.core.data.model

/**
 * What the data layer needs to know of one model interface: the class that implements it, and which
 * attributes a fetched copy takes over from the stored one when it replaces it.
 */
interface ModelHandler<T> : ModelAdapter {
    /** A new, empty model of the implementing class. */
    fun instantiate(): T

    /** Each interface of the model to the class that implements it. */
    fun getClassMappings(): Map<Class<*>, Class<*>>

    /** Copies the local-only attributes (those the server does not send) of the stored model onto the fetched one. */
    fun rewriteLocalAttributes(localModel: T, fetchedModel: T) {}

    /** Copies the attributes only a details fetch gives from the stored model onto a fetched list item. */
    fun rewriteDetailsAttributes(detailsModel: T, fetchedModel: T) {}
}
