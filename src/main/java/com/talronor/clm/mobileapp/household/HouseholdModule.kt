/*
 * Binds the household classes in three scopes. The Retrofit service is made once (singleton), the
 * repository is made anew on each request (provider), and view models and presenters come from
 * factories taking the fragment. ViewModelProvider(fragment) keeps one view model per fragment and
 * class, so repeated lookups with the same fragment return the same object while that fragment
 * lives. Presenter factories take a Pair of view and fragment. The view is cast to
 * Architecture.CustomView to serve as Kodein context for the last argument, so a view that does
 * not implement it fails with ClassCastException.
 */
package com.talronor.clm.mobileapp.household

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.household.data.HouseholdRemoteRepository
import com.talronor.clm.mobileapp.household.data.HouseholdRepository
import com.talronor.clm.mobileapp.household.presentation.FamilyListPresenter
import com.talronor.clm.mobileapp.household.presentation.FamilyListViewModel
import com.talronor.clm.mobileapp.household.presentation.InviteListViewModel
import com.talronor.clm.mobileapp.household.presentation.InviteMemberViewModel
import com.talronor.clm.mobileapp.household.presentation.MemberListViewModel
import com.talronor.clm.mobileapp.household.presentation.ReceivedInvitationDetailsPresenter
import com.talronor.clm.mobileapp.household.presentation.SentInvitationDetailsPresenter
import com.talronor.clm.mobileapp.household.presentation.details.invite.InvitationDetailsViewModel
import retrofit2.Retrofit

/**
 * The household area's Kodein module, one of EnterpriseApplication's base modules: the household's
 * REST calls and repository, its screens' view models (each kept by the fragment showing it) and the
 * presenters of the family, received and sent invitation screens.
 */
val householdModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<HouseholdRemoteRepository>() with singleton { instance<Retrofit>().create(HouseholdRemoteRepository::class.java) }
    bind<HouseholdContract.HouseholdRepository>() with provider { HouseholdRepository(instance(), instance(), instance()) }

    bind<HouseholdContract.MemberListViewModel>() with factory { fragment: Fragment -> ViewModelProvider(fragment)[MemberListViewModel::class.java] }
    bind<HouseholdContract.InviteListMemberViewModel>() with factory { fragment: Fragment -> ViewModelProvider(fragment)[InviteListViewModel::class.java] }
    bind<HouseholdContract.InviteMemberViewModel>() with factory { fragment: Fragment -> ViewModelProvider(fragment)[InviteMemberViewModel::class.java] }
    bind<InvitationDetailsViewModel>() with factory { fragment: Fragment ->
        val id = fragment.arguments?.getLong(BaseFragment.OBJECT_ID) ?: 0L
        // The id comes from the fragment's arguments under OBJECT_ID. It is 0 both when there are
        // no arguments and when the key is absent, since Bundle.getLong defaults to 0. The factory
        // hands the application and the id to a new view model. It is used only when the fragment
        // holds none of that class yet, so an id changed later is not seen.
        ViewModelProvider(fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, id))[InvitationDetailsViewModel::class.java]
    }

    bind<HouseholdContract.FamilyListPresenter>() with factory { dep: Pair<HouseholdContract.FamilyListView, Fragment> ->
        FamilyListPresenter(dep.first, ViewModelProvider(dep.second)[FamilyListViewModel::class.java], with(dep.first as Architecture.CustomView).instance())
    }
    bind<HouseholdContract.ReceivedInvitationDetailsPresenter>() with factory { dep: Pair<HouseholdContract.ReceivedInvitationDetailsView, Fragment> ->
        ReceivedInvitationDetailsPresenter(dep.first, with(dep.second).instance(), instance(), with(dep.first as Architecture.CustomView).instance())
    }
    bind<HouseholdContract.SentInvitationDetailsPresenter>() with factory { dep: Pair<HouseholdContract.SentInvitationDetailsView, Fragment> ->
        SentInvitationDetailsPresenter(dep.first, with(dep.second).instance(), with(dep.first as Architecture.CustomView).instance())
    }
})
