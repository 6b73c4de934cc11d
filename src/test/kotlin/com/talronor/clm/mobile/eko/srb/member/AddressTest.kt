package com.talronor.clm.mobile.eko.srb.member

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The member's delivery addresses inside EkoSrbApplication's container against the stand-in server (Ana has one). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class)
class AddressTest {

    private val kodein = RuntimeEnvironment.getApplication().injector()
    private val server = startStandIn(kodein)

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun anAddressAddedIsListedAndADeletedOneIsGone() {
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
        val list = show(R.layout.screen_address_select, null).requireView().findViewById<LinearLayout>(R.id.addressList)
        awaitMain { rows(list) == listOf("Knez Mihailova 1, 11000 Beograd") }

        val details = show(R.layout.screen_address_details, AddressContract.AddressInfo(false, addressId = -1L)).requireView()
        assertEquals("New address", details.findViewById<TextView>(R.id.addressDetailsTitle).text.toString())
        details.findViewById<EditText>(R.id.addressStreet).setText("Zmaj Jovina 3")
        details.findViewById<EditText>(R.id.addressZipCode).setText("21000")
        details.findViewById<EditText>(R.id.addressCity).setText("Novi Sad")
        details.findViewById<View>(R.id.addressSaveButton).performClick()
        awaitMain { rows(list).size == 2 }
        assertEquals("Zmaj Jovina 3, 21000 Novi Sad", rows(list)[1])

        val delete = show(R.layout.screen_address_delete, 1L).requireView()
        awaitMain { delete.findViewById<TextView>(R.id.addressDeleteText).text.toString() == "Delete the address Knez Mihailova 1, 11000 Beograd?" }
        delete.findViewById<View>(R.id.addressDeleteButton).performClick()
        awaitMain { rows(list) == listOf("Zmaj Jovina 3, 21000 Novi Sad") }
    }

    private fun rows(list: LinearLayout) = (0 until list.childCount).map { ((list.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }

    private fun show(layout: Int, argument: java.io.Serializable?): Fragment = BaseFragment.newInstanceForTab(layout, argument).also {
        screenActivity().supportFragmentManager.beginTransaction().replace(com.talronor.clm.mobile.eko.R.id.mainRoot, it).commitNow()
    }
}
