/*
 * Kodein type token for a List of ShortcutData, keeping the element type past erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.model.ShortcutData
import com.github.salomonbrys.kodein.TypeReference

internal class ShortcutDataListDefaultToken10: TypeReference<List<ShortcutData>>() {}
