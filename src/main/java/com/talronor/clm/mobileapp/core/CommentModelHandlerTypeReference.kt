/*
 * Captures the generic type ModelHandler<Comment> for Kodein, keeping its type argument past JVM
 * erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.Comment
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class CommentModelHandlerTypeReference : TypeReference<ModelHandler<Comment>>()
