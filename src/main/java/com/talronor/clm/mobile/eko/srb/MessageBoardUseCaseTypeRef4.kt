/*
 * Captures MessageBoardContract.UseCase as the TypeReference argument that Kodein reads at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.github.salomonbrys.kodein.TypeReference

internal class MessageBoardUseCaseTypeRef4 : TypeReference<MessageBoardContract.UseCase>()
