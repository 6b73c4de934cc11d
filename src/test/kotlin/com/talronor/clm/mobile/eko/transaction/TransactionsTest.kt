/*
 * Exercises the transaction screens, view models and use cases from the app's Kodein container
 * against a StubServer, along with the customer photo, receipt upload and scanner dialog. Before
 * each test, logIn resets the cached AndroidViewModelFactory, starts the server on a free port,
 * points RestConfiguration at it, empties Realm and logs in; tearDown stops the server and clears
 * the property. Screens are hosted by show in a fresh AppCompatActivity, list rows are read
 * through texts, and Rx completables are waited on with await, which rethrows any error.
 */
package com.talronor.clm.mobile.eko.transaction

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.data.model.ScanResult
import com.talronor.clm.mobileapp.media.presentation.ScannerResultDialog
import org.robolectric.shadows.ShadowToast
import com.talronor.clm.mobileapp.media.MediaContract
import com.talronor.clm.mobileapp.media.presentation.MediaViewModel
import com.talronor.clm.mobileapp.ocr.OcrContract
import com.talronor.clm.mobileapp.ocr.data.model.Receipt
import com.talronor.clm.mobile.eko.transaction.details.EkoTransactionDetailsViewModel
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmConfiguration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.io.File
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * Transactions, details, filter, receipts and the photo inside EkoApplication's container, against the
 * stand-in server (seed-trans.json: Ana's three transactions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class TransactionsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every instance below comes from the application's own Kodein container rather than objects
     * built by the test.
     */
    private val kodein = app.injector()
    private lateinit var server: StubServer
    private lateinit var activity: AppCompatActivity

    @Before
    fun logIn() {
        // Clears the static _instance of AndroidViewModelFactory by reflection, so getInstance
        // builds a new factory for this test's application instead of reusing an earlier one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Port 0 lets the server take any free port; its url() is then given to the app.
        server = StubServer.start(0)
        // Set before the login below so that call reaches this server.
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        // Emptying Realm first keeps an earlier test's data out of lists and counts.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
        await(kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!"))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun theListShowsTheServersTransactionsNewestFirstAndFiltersByType() {
        // The cast holds only while this layout inflates to EkoTransactionsScreen.
        val screen = show(BaseFragment.newInstance(R.layout.screen_transactions_eko)) as EkoTransactionsScreen
        // Waiting for three rows before comparing keeps a partly drawn list from failing the order
        // check.
        awaitMain { rows(screen).size == 3 }
        assertEquals(listOf("Redemption", "Fuel purchase", "Points transfer"), rows(screen))

        // the filter screen publishes the chosen types through the list's filter subject
        val filters = kodein.instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(EkoTransactionContract.FILTER_COMPONENT)
        awaitMain { filters.value!!.size == 2 }
        // Index 1 is the multi-choice type filter; its labels list the three loaded types in list
        // order.
        val types = filters.value!![1] as CLMFilterPredicate.MultiChoiceFilterDataView
        assertEquals(listOf("Redemption", "Fuel purchase", "Points transfer"), types.itemList.map { it.labelText })
        // Checking the second item and activating the filter take effect only when the same list
        // is pushed again with onNext; after that only the fuel purchase remains.
        types.itemList[1].isChecked = true
        types.isActive = true
        filters.onNext(filters.value!!)
        awaitMain { rows(screen) == listOf("Fuel purchase") }
    }

    @Test
    fun searchFindsTheTransactionsOfAPlaceAndNothingForAnUnknownOne() {
        // The transactions are updated from the server first, and the search then works on them.
        await(kodein.instance<TransactionContract.TransactionUseCase>().updateTransactions())
        val model = kodein.instance<SearchContract.SearchComponentModel>(EkoTransactionSearchComponentModel.COMPONENT_TAG)
        // found blocks for the first emission for a query; a place with no transaction gives an
        // empty list, not an error.
        val found = { query: String -> model.observeSearchSuggestions(model.createFilterPredicate(query), null).blockingFirst() }
        assertEquals(listOf("9001"), found("Kragujevac").map { it.id })
        assertEquals(emptyList<Any>(), found("Subotica"))
    }

    @Test
    fun aHouseholdMembersListHoldsOnlyThatMembersTransactions() {
        // ParametrizedViewModelFactory hands 1002 to the view model; its list then holds only
        // 9101, that member's one transaction.
        val viewModel = ViewModelProvider(ViewModelStore(), ParametrizedViewModelFactory(app, 1002L))[EkoTransactionsViewModel::class.java]
        awaitMain { viewModel.state.loadingState == Architecture.CLMLoadingState.LOADED && viewModel.state.transactions.isNotEmpty() }
        assertEquals(listOf(9101L), viewModel.state.transactions.map { it.id })
    }

    @Test
    fun detailsShowTheProductsPointsCouponsAndStation() {
        // newInstanceForTab passes 9001 as the screen's object id, the seeded fuel purchase.
        val fragment = BaseFragment.newInstanceForTab(R.layout.screen_transaction_details_eko, 9001L)
        val screen = show(fragment)
        val address = screen.findViewById<TextView>(R.id.transactionLocationAddress)
        awaitMain { address.text.toString() == "Kragujevac, Kralja Petra I 12 34000" }
        assertEquals("Fuel purchase", screen.findViewById<TextView>(R.id.transactionType).text.toString())
        val products = screen.findViewById<EkoListView>(R.id.transactionProductList).recyclerView
        // Products are read once all three rows are attached; the third row is the coffee.
        awaitMain { products.childCount == 3 }
        assertEquals("Coffee", products.getChildAt(2).findViewById<TextView>(R.id.transactionProductName).text.toString())
        assertEquals(listOf("20 Smile"), texts(screen, R.id.transactionRedeemdPointsList, R.id.transactionPoints))
        assertEquals(listOf("50 Smile"), texts(screen, R.id.transactionGainedPointsList, R.id.transactionPoints))
        assertEquals(listOf("Free coffee"), texts(screen, R.id.transactionReceivedCouponsList, R.id.transactionReceivedCouponName))
        // A fuel purchase has no transfer, so the transferred-to section is GONE.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.transactionTransferredToLayout).visibility)
    }

    @Test
    fun anUnknownTransactionGivesTheServersErrorAndNoState() {
        // 4242 matches no seeded transaction, so the server answers with an error.
        val viewModel = ViewModelProvider(ViewModelStore(), ParametrizedViewModelFactory(app, 4242L))[EkoTransactionDetailsViewModel::class.java]
        val errors = ArrayList<ErrorResult>()
        // observeForever needs no lifecycle owner; only ErrorResult events are kept.
        viewModel.eventLiveData.observeForever { if (it is ErrorResult) errors += it }
        awaitMain { errors.isNotEmpty() }
        // After the error the state holds no transaction and is still LOADING.
        assertEquals(null, viewModel.state.transaction)
        assertEquals(Architecture.CLMLoadingState.LOADING, viewModel.state.loadingState)
    }

    @Test
    fun anUploadedPhotoAndReceiptReadBackFromTheServer() {
        // Maps png so the picked file's type can be resolved from its extension; the .unknown
        // extension stays unmapped.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // A 4×4 bitmap written as PNG at quality 100 makes a small, real image file.
        val picture = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Uses the factory that logIn reset, so it is built for this application.
        val media = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[MediaViewModel::class.java]
        val useCase = kodein.instance<MediaContract.MediaUseCase>()

        // a file whose type cannot be told is not sent
        media.updateCustomerPhoto(Uri.fromFile(File(app.cacheDir, "picked.unknown").apply { writeBytes(picture.readBytes()) }))
        awaitMain { true }
        assertEquals(0, server.calls("me/photo"))

        media.updateCustomerPhoto(Uri.fromFile(picture))
        awaitMain { server.calls("me/photo") == 1 }
        // The bytes compared are those of the cache file named avatar once the upload is done, not
        // the picked PNG.
        val sent = File(app.cacheDir, "avatar").readBytes()
        var got: ByteArray? = null
        // The photo read back from the server must equal those bytes; an error is rethrown.
        useCase.getCustomerPhoto().subscribe({ got = it.body!!.bytes() }, { throw it })
        awaitMain { got != null }
        assertArrayEquals(sent, got)

        val ocr = kodein.instance<OcrContract.OcrUseCase>()
        // The receipt is sent as a multipart part named file, reusing the avatar bytes typed
        // image/jpeg.
        await(ocr.uploadReceipt(MultipartBody.Part.createFormData("file", "receipt", sent.toRequestBody("image/jpeg".toMediaType()))))
        // Receipts are refreshed from the server, then queried with the SENT status predicate;
        // exactly one must match.
        await(ocr.updateReceipts())
        var sentReceipts: List<Receipt>? = null
        ocr.getReceipts(kodein.instance<PredicateFactory>().equal(Receipt.FIELD_STATUS, "SENT")).subscribe { sentReceipts = it }
        awaitMain { sentReceipts?.size == 1 }
        // the receipt's details read it back
        val details = show(BaseFragment.newInstanceForTab(R.layout.screen_receipt_details, sentReceipts!![0].id))
        awaitMain { details.findViewById<TextView>(R.id.receiptDetailsStatus).text.toString() == "Sent" }
    }

    @Test
    fun theScannerResultDialogListsTheCodesToastsTheErrorAndClosesOnOk() {
        kodein.instance<ActivityWrapper>()
        show(BaseFragment.newInstance(R.layout.screen_transactions_eko))
        // The two scan results are expected one per line, each followed by a newline, and the
        // second argument as the latest toast.
        kodein.instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
            .showCLMDialog(ScannerResultDialog.getInstance(arrayListOf(ScanResult("A"), ScanResult("B")), "x"))
        // executePendingTransactions makes the dialog fragment present before it is looked up by
        // tag.
        val dialog = activity.supportFragmentManager.also { it.executePendingTransactions() }.findFragmentByTag("ScannerResultDialog") as ScannerResultDialog
        assertEquals("A\nB\n", dialog.requireView().findViewById<TextView>(R.id.resultText).text.toString())
        assertEquals("x", ShadowToast.getTextOfLatestToast())
        dialog.requireView().findViewById<View>(R.id.dialogOkButton).performClick()
        // Ok dismisses the dialog, so the wait ends once the tag is no longer found.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("ScannerResultDialog") == null }
    }

    /**
     * Builds a fresh activity on each call and overwrites the activity field, so later fragment
     * lookups use the most recently shown screen.
     */
    private fun show(fragment: androidx.fragment.app.Fragment): View {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        // The theme is set before create so views inflate with CLMMobileTheme's attributes.
        controller.get().setTheme(R.style.CLMMobileTheme)
        controller.create()
        // A FrameLayout with id mainRoot is the container the fragment replaces into.
        controller.get().setContentView(FrameLayout(controller.get()).apply { id = R.id.mainRoot })
        controller.start().resume().visible()
        // commitNow runs the transaction at once, so the fragment's view exists to return.
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, fragment).commitNow()
        return controller.get().findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    private fun rows(screen: View): List<String> = texts(screen, R.id.transactionList, R.id.transactionItemType)

    /**
     * Reads one label from each attached row of the EkoListView's RecyclerView; rows not laid out
     * are missed.
     */
    private fun texts(screen: View, list: Int, label: Int): List<String> {
        val recycler = screen.findViewById<EkoListView>(list).recyclerView
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(label).text.toString() }
    }


    /**
     * An error is rethrown inside the subscriber rather than returned; done turns true only on
     * completion.
     */
    private fun await(completable: Completable) {
        var done = false
        completable.subscribe({ done = true }, { throw it })
        awaitMain { done }
    }
}
