/*
 * Kodein factory function that builds an EkoSurveyDetailsPresenter from a survey-details view and
 * its Fragment. Two dependencies come straight from the container, one is looked up with the
 * Fragment as argument and one with the view cast to Architecture.CustomView.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.survey.detail.EkoSurveyDetailsPresenter
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoSurveyDetailsPresenterFactory :
    (BindingKodein, Pair<ContentContract.SurveyDetailsView, Fragment>) -> EkoSurveyDetailsPresenter {
    /**
     * The CustomView cast throws ClassCastException when the view does not implement that
     * interface.
     */
    override fun invoke(
        fac: BindingKodein,
        arg: Pair<ContentContract.SurveyDetailsView, Fragment>
    ): EkoSurveyDetailsPresenter =
        // The presenter's last constructor parameter keeps its default value.
        EkoSurveyDetailsPresenter(
            arg.first,
            fac.kodein.instance(),
            fac.kodein.instance(),
            fac.with(arg.second).instance(),
            fac.with(arg.first as Architecture.CustomView).instance(),
        )
}
