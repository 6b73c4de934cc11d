/*
 * Kodein TypeReference subclass capturing MessageBoardContract.UseCase so that its nested type
 * survives erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.github.salomonbrys.kodein.TypeReference

internal class MessageBoardUseCaseRef : TypeReference<MessageBoardContract.UseCase>()
