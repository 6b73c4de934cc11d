package com.talronor.clm.mobile.eko.scanner

import java.io.Serializable

/** What the scanner read: the card type it was opened for and the code (null: nothing read). */
data class ScannerResultData(val type: String, val code: String?) : Serializable
