package com.talronor.clm.mobileapp.core.data.model

/**
 * An object with Moshi @FromJson/@ToJson methods that turn the models' interfaces into the Realm
 * classes read from JSON and back.
 */
interface ModelAdapter
