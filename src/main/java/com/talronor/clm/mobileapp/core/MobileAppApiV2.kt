package com.talronor.clm.mobileapp.core

/**
 * Version 2 of the loyalty API, made from the same Retrofit as MobileAppApi. No call of the app
 * uses it yet.
 */
interface MobileAppApiV2
