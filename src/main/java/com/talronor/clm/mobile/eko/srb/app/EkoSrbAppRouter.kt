/*
 * Subclasses EkoSrbRouter unchanged and passes the Kodein injector through.
 */
package com.talronor.clm.mobile.eko.srb.app

import com.talronor.clm.mobile.eko.srb.EkoSrbRouter
import com.github.salomonbrys.kodein.Kodein

class EkoSrbAppRouter(private val injector: Kodein) : EkoSrbRouter(injector)
