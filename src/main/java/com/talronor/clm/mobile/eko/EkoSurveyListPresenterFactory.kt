/*
 * Kodein factory function that builds an EkoSurveyListPresenter from a survey-list view and its
 * Fragment. Three dependencies come straight from the container, one is looked up with the
 * Fragment as argument and one with the view cast to Architecture.CustomView.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.survey.EkoSurveyListPresenter
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoSurveyListPresenterFactory : (BindingKodein, Pair<ContentContract.SurveyListView, Fragment>) -> EkoSurveyListPresenter {
    /**
     * The return type is inferred from the constructor call; a failed CustomView cast throws
     * ClassCastException.
     */
    override fun invoke(fac: BindingKodein, arg: Pair<ContentContract.SurveyListView, Fragment>) =
        EkoSurveyListPresenter(
            arg.first,
            fac.kodein.instance(),
            fac.kodein.instance(),
            fac.with(arg.second).instance(),
            fac.with(arg.first as Architecture.CustomView).instance(),
            fac.kodein.instance()
        )
}
