/*
 * Drives the enrollment screen. On creation it refreshes server parameters, dictionaries,
 * profiling texts, country regions, password policies and a CMS page all at once. Once that
 * refresh succeeds, it combines their cached streams into one object and copies it into the view
 * state a single time. Enrolling first fetches a reCAPTCHA token, then runs the enroll call inside
 * OTP handling, and an inner observer turns those signals into state flags and progress events.
 * City lookup and phone/card validation each hold their own disposable, so a new request cancels
 * the previous one, and `clear` disposes both.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.app.Application
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.captcha.ReCaptchaUseCase
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobile.eko.util.validators.EkoValidator
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.CountryRegions
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMValidator
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.CLMAddress
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/**
 * The view state type is EkoEnrollViewState, and `registrationInput` only supplies `registerType`.
 * All use cases and streams below are resolved from the injector when the instance is built,
 * before `init` runs.
 */
open class EkoEnrollViewModel(open val app: Application, val registrationInput: CoreContract.REGISTER_INPUT): BaseViewModel<EkoEnrollContract.EkoEnrollViewState>(app),
    EkoEnrollContract.EkoEnrollViewModel {

    protected val parametersUseCase: ParametersContract.ParametersUseCase =
        injector(app).instance()

    protected val useCase: EnrollContract.EnrollUseCase = injector(app).instance()
    protected val otpUseCase: OtpContract.OtpUseCase = injector(app).instance()

    /**
     * Refresh for country regions. `updateEnrollmentData` swallows its errors, so a failure here
     * does not block the rest of the refresh.
     */
    private val updateCountryRegions: Completable =
        injector(app).instance(tag = "COMPLETABLE_ENROLL_COUNTRY_REGION")
    private val getCountryRegions: Observable<List<CountryRegions>> = injector(app).instance()


    /**
     * `getProfiling` emits pairs that are read by position in `getEnrollmentData`: index 0 is
     * terms and conditions, 1 is customer profiling, 2 is GDPR and 3 is marketing consent.
     */
    private val updateProfiling: Completable =
        injector(app).instance(tag = CMSProfilingDialog.UPDATE_PROFILING_TAG)
    private val getProfiling: Observable<List<Pair<String, String>>> =
        injector(app).instance(
            tag = CMSProfilingDialog.GET_PROFILING_TAG
        )


    /**
     * Kept so that a new validation call can cancel the one still running.
     */
    private var enrollValidateDisposable: Disposable? = null

    /**
     * Stays null until `setEmail` is called, and `emailIsSet` returns it unchanged, so null means
     * "not yet known".
     */
    private var emailSet: Boolean? = null
    private var enrollDataDisposable: Disposable? = null
    private var citiesUpdateDisposable: Disposable? = null

    private val ekoUseCase: EkoDedicatedContract.EkoDedicatedUseCase = injector(app).instance()
    private val cmsPagesUseCase: CmsPagesContract.UseCase = injector(app).instance()

    /**
     * Read only when the loaded data is first applied to the state, so an override's value is
     * copied into `defaultPromoCode` once.
     */
    open val defaultPromoCode: String?
        get() = null

    /**
     * Form records shared through `getData` and `setData`. `onEnroll` replaces the list with a
     * shallow copy, so the inner lists are still shared.
     */
    var enrollData: ArrayList<List<EnrollRecordData>> = arrayListOf()

    /**
     * The email and phone patterns start from the local regexes and `minAge` starts as null. They
     * are replaced once the server data has been applied.
     */
    override fun getDefaultViewState(): EkoEnrollContract.EkoEnrollViewState = EkoEnrollContract.EkoEnrollViewState(
        null,
        haveAttributes = false,
        emailPattern = CLMValidator.EMAIL_REGEX.pattern,
        phonePattern = EkoValidator.ALL_REGEX.pattern,
        minAge = null,
        renderProgress = false,
        enrollStart = false,
        enrollCompleted = false,
        enrollError = false,
        attributeError = false,
        errorMessage = "",
        authEmail = true,
        authLogin = false,
        tcData = Pair("", ""),
        customerProfilingData = Pair("", ""),
        gdprData = Pair("", ""),
        marketingConsentData = Pair("", ""),
        externalCodeDescription = "",
        defaultPromoCode = null
    )

    /**
     * Loading starts as soon as the view model is built. The fields declared above are already
     * initialised at this point.
     */
    init {
        updateEnrollmentData()
    }

    override fun getData(): ArrayList<List<EnrollRecordData>> = enrollData

    override fun setData(data: ArrayList<List<EnrollRecordData>>) {
        enrollData = data
    }

    override fun updateEnrollmentData() {
        // All thirteen refreshes are subscribed in parallel, and the merged Completable finishes
        // only when all of them finish. Profiling and regions are wrapped in onErrorComplete, but
        // any other failure fails the whole merge. The state then gets `enrollError` and the
        // message, and `getEnrollmentData` is not called from here.
        Completable.mergeArray(
            updateProfiling.onErrorComplete(),
            updateCountryRegions.onErrorComplete(),
            parametersUseCase.updateParameter(Parameter.CUSTOMER_AUTH_VIA_LOGIN, true),
            parametersUseCase.updateParameter(Parameter.CUSTOMER_AUTH_VIA_EMAIL, true),
            parametersUseCase.updateParameter(Parameter.EMAIL_PATTERN, true),
            parametersUseCase.updateParameter(Parameter.PHONE_PATTERN, true),
            parametersUseCase.updateParameter(Parameter.CUSTOMER_MIN_AGE, true),
            parametersUseCase.updateDictionary("GENDERS", true),
            parametersUseCase.updateDictionary("TITLES", true),
            parametersUseCase.updateDictionary("COUNTRIES", true),
            parametersUseCase.updateDictionary("PHONE_PREFIXES", true),
            parametersUseCase.updatePasswordPolicies(),
            cmsPagesUseCase.updatePages("external-card-description", true)
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { state = state.copy(renderProgress = true, enrollError = false) }
            .doOnError { state = state.copy(renderProgress = false, enrollError = true, errorMessage = it.message ?: "") }
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR) {
                // Runs only on success. Reading the data comes after the refresh so that the
                // combined streams start from fresh values.
                state = state.copy(renderProgress = false, enrollError = false)
                getEnrollmentData()
            }).addTo(disposables)
    }


    override fun getEnrollmentData() {
        // combineLatest emits only after all five parameter streams have emitted at least once.
        // After that it emits again on every change, rebuilding the whole map.
        val parameters = Observable.combineLatest(
            parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_LOGIN),
            parametersUseCase.getParameter(Parameter.CUSTOMER_AUTH_VIA_EMAIL),
            parametersUseCase.getParameter(Parameter.EMAIL_PATTERN),
            parametersUseCase.getParameter(Parameter.PHONE_PATTERN),
            parametersUseCase.getParameter(Parameter.CUSTOMER_MIN_AGE),

            { p1, p2, p3, p4,p5 ->
                mapOf(
                    Parameter.CUSTOMER_AUTH_VIA_LOGIN to p1.value,
                    Parameter.CUSTOMER_AUTH_VIA_EMAIL to p2.value,
                    Parameter.EMAIL_PATTERN to p3.value,
                    Parameter.PHONE_PATTERN to p4.value,
                    Parameter.CUSTOMER_MIN_AGE to p5.value
                )
            }
    )

        // Dictionaries are keyed by the same names used in the refresh above. The handler looks
        // them up by these keys and falls back to an empty list when one is absent.
        val dictionaries = Observable.combineLatest(
            parametersUseCase.getDictionary("GENDERS"),
            parametersUseCase.getDictionary("TITLES"),
            parametersUseCase.getDictionary("COUNTRIES"),
            parametersUseCase.getDictionary("PHONE_PREFIXES")
        ) { p1, p2, p3, p4 ->
            mapOf(
                "GENDERS" to p1,
                "TITLES" to p2,
                "COUNTRIES" to p3,
                "PHONE_PREFIXES" to p4,
            )
        }

        // Keeps only attribute headers whose domain is "C" and type is "D". For example, a header
        // with domain "C" and type "T" is dropped.
        val attributes = parametersUseCase.getAttributes().map {
            it.filter { header -> header.domain == "C" && header.type == "D" }
        }

        val cmsExternalCodeDescription = cmsPagesUseCase.getPages("external-card-description")

        // Drops any earlier subscription, so repeated calls never leave two observers writing the
        // state.
        enrollDataDisposable?.dispose()
        // Every list position of the profiling data goes through getOrNull. If only two pairs
        // arrive, `gdprData` and `marketingConsentData` come out null and later become Pair("",
        // ""). The external description is null when the page has no value.
        enrollDataDisposable = Observable.combineLatest(
            parameters,
            dictionaries,
            attributes,
            parametersUseCase.getPasswordPolicies(),
            getProfiling,
            getCountryRegions,
            cmsExternalCodeDescription
        ) { params, dicts, atts, pwdPol, profilling, regions, cmsExternalDesctiption ->
            EkoEnrollContract.EkoEnrollmentRequiredData(
                parameters = params,
                dictionaries = dicts,
                attributes = atts,
                regions = regions,
                passwordPolicyList = pwdPol.toList(),
                customerProfilingData = profilling.getOrNull(1),
                tcData = profilling.getOrNull(0),
                gdprData = profilling.getOrNull(2),
                marketingConsentData = profilling.getOrNull(3),
                externalCodeDescription = cmsExternalDesctiption.value?.content
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnError { state = state.copy(enrollError = true) }
            .subscribeWith(ViewModelObserver<EkoEnrollContract.EkoEnrollmentRequiredData>(this, false) {
                // The first emission sets `haveAttributes` to true, so later emissions from these
                // streams are ignored and the state is filled only once.
                if (!state.haveAttributes) {
                    // Only the exact string "true" enables a login method. For example, null,
                    // "TRUE" or "1" all give false.
                    val canLogin = it.parameters[Parameter.CUSTOMER_AUTH_VIA_LOGIN]?.value == "true"
                    val canEmail = it.parameters[Parameter.CUSTOMER_AUTH_VIA_EMAIL]?.value == "true"
                    // A missing parameter yields null here, and it replaces the default pattern in
                    // the state rather than keeping it.
                    val emailPattern = it.parameters[Parameter.EMAIL_PATTERN]?.value
                    val phonePattern = it.parameters[Parameter.PHONE_PATTERN]?.value
                    val customerMinAgeValue = it.parameters[Parameter.CUSTOMER_MIN_AGE]?.value
                    // Falls back to 18 when the value is missing or not an integer. For example,
                    // "21" gives 21, while "abc" or null gives 18.
                    val customerMinAge = customerMinAgeValue?.toIntOrNull() ?: 18
                    val genders = it.dictionaries["GENDERS"] ?: emptyList()
                    val titles = it.dictionaries["TITLES"] ?: emptyList()
                    val countries = it.dictionaries["COUNTRIES"] ?: emptyList()
                    val phonePrefixes = it.dictionaries["PHONE_PREFIXES"] ?: emptyList()
                    val attributes = it.attributes
                    val regions = it.regions
                    val passwordPolicy = it.passwordPolicyList
                    val tcData = it.tcData ?: Pair("", "")
                    val customerProfilingData = it.customerProfilingData ?: Pair("", "")
                    val gdprData = it.gdprData ?: Pair("", "")
                    val marketingConsentData = it.marketingConsentData ?: Pair("", "")
                    val externalCardDescription = it.externalCodeDescription

                    val promoCode = defaultPromoCode

                    state = state.copy(
                        enrollError = false,
                        attributes = attributes,
                        haveAttributes = true,
                        emailPattern = emailPattern,
                        phonePattern = phonePattern,
                        minAge = customerMinAge,
                        passwordPolicyList = passwordPolicy,
                        authEmail = canEmail,
                        authLogin = canLogin,
                        tcData = tcData,
                        customerProfilingData = customerProfilingData,
                        gdprData = gdprData,
                        marketingConsentData = marketingConsentData,
                        genders = genders,
                        titles = titles,
                        countries = countries,
                        prefixes = phonePrefixes,
                        regions = regions,
                        externalCodeDescription = externalCardDescription,
                        defaultPromoCode = promoCode
                    )
                }
            })

        // The subscription is registered with the shared `disposables`, so it is released together
        // with the other view-model subscriptions. It was just assigned above, so it is not null.
        disposables.add(enrollDataDisposable!!)
    }

    override fun onEnroll(enrollmentData: EnrollmentData) {
        // Shallow copy: the outer list is new, but the record lists inside it are the same
        // objects.
        enrollData = enrollData.clone() as ArrayList<List<EnrollRecordData>>

        // The captcha token is fetched first, and only then is the enroll Completable built from
        // it. ReCaptchaUseCase is resolved from the injector on every call.
        val enrollCompletable = injector(app).instance<ReCaptchaUseCase>().getCaptchaForEnroll().flatMapCompletable {
            createEnrollCompletable(enrollmentData, it)
        }
        // handleOtp wraps the enroll call with the OTP dialog options. showError is false, so
        // failures reach the UI only through `errorMessage` and `enrollError`, not through an
        // ErrorResult event.
        otpUseCase.handleOtp(
            enrollCompletable, OtpPresenterContract.OTP_INPUT_OPTIONS(
                title = R.string.labels_otp_title,
                buttonText = R.string.labels_otp_confirm,
                // masks every digit of the mobile number except the first one and the last two
                phone = ((enrollmentData.address as? CLMAddress)?.mobile ?: "").replace("(?<=\\d{1})\\d(?=\\d{2})".toRegex(), "*"),
                confirmationType = OtpPresenterContract.OtpConfirmationType.STANDARD
            )
        ).subscribeWith(EnrollViewModelObserver(this, false)).addTo(disposables)
    }

    /**
     * The token is used only when the injected site key is non-blank. In that case
     * `g_recaptcha_response` is set on the caller's `enrollmentData` object itself before `enroll`
     * is called.
     */
    private fun createEnrollCompletable(enrollmentData: EnrollmentData, reCaptcha: String): Completable {
        val key: String = injector(app).instance(tag = "RE_CAPTCHA_KEY")
        return if (key.isBlank())
            useCase.enroll(enrollmentData)
        else
            useCase.enroll(enrollData = enrollmentData.apply { g_recaptcha_response = reCaptcha })
    }

    /**
     * Always reflects the input given at construction.
     */
    override val registerType: CoreContract.REGISTER_TYPE get() = registrationInput.registerType

    /**
     * Disposing the previous lookup means only the latest prefix can post a CitiesResult. For
     * example, typing "Wa" then "War" delivers only the "War" result. This disposable is not in
     * `disposables`, so `clear` disposes it directly.
     */
    override fun getCities(firstLetters: String) {
        citiesUpdateDisposable?.dispose()
        citiesUpdateDisposable = (ekoUseCase.getCities(firstLetters))
            .subscribeWith(ViewModelSingleObserver(this, showError = ObserverConfig.SHOW_ERROR) {
                postEvent(EkoEnrollContract.CitiesResult(it))
            })
    }

    override fun emailIsSet(): Boolean? = emailSet

    override fun setEmail(isSet: Boolean) {
        emailSet = isSet
    }

    /**
     * Declared inner so it can write the outer `state` and call `postEvent` while mapping the OTP
     * and enroll signals.
     */
    inner class EnrollViewModelObserver<T>(viewModel: BaseViewModel<*>, showError: Boolean = true) : ViewModelObserver<T>(viewModel, showError) {

        override fun onNext(t: T & Any) {
            // OtpEventRequired is compared by equality. It resets every enroll flag and hides
            // progress while the code is awaited. OtpEventData marks enrollment as completed.
            if (t == OtpContract.OtpEvent.OtpEventRequired) {
                state = state.copy(enrollStart = false, enrollCompleted = false, enrollError = false)
                postEvent(HideProgressResult())
            } else if (t is OtpContract.OtpEvent.OtpEventData)
            {
                state = state.copy(
                    enrollCompleted = true,
                    enrollError = false
                )
                postEvent(HideProgressResult())
            }
        }

        /**
         * Subscribing marks enrollment as started and shows progress. Every path below hides that
         * progress again.
         */
        override fun onStart() {
            state = state.copy(enrollStart = true, enrollError = false)
            postEvent(ProgressResult())
        }

        /**
         * Normal completion also sets `enrollCompleted`, the same as an OtpEventData item.
         */
        override fun onComplete() {
            state = state.copy(enrollCompleted = true, enrollError = false)
            postEvent(HideProgressResult())
        }

        /**
         * Errors are logged, and the message is stored in the state with `enrollError` set. An
         * ErrorResult is posted only when showError is true, which `onEnroll` does not use.
         */
        override fun onError(e: Throwable) {
            ClmLogger.log(e.message ?: "")
            state = state.copy(
                errorMessage = e.message ?: "",
                enrollCompleted = false,
                enrollError = true
            )
            postEvent(HideProgressResult())
            if (showError) {
                postEvent(ErrorResult(e))
            }
        }

    }

    /**
     * A new call cancels any validation still in flight. On success it posts
     * EnrollValidationSuccessResult, and on failure the observer shows the error.
     */
    override fun validateEnrollData(phoneNumber: String, mobilePrefix: String?, externalCardNumber: String?) {
        enrollValidateDisposable?.dispose()
        enrollValidateDisposable = ekoUseCase.enrollValidation(phoneNumber, mobilePrefix, externalCardNumber).subscribeWith(
            ViewModelCompletableObserver(
                this,
                showError = true
            ) { postEvent(EkoEnrollContract.EnrollValidationSuccessResult()) }
        )
    }

    /**
     * Acceptance is not stored in this view model.
     */
    override fun setTermsAndConditionsState(accepted: Boolean) {
        //do nothing
    }

    /**
     * The city and validation disposables are not added to `disposables`, so they are disposed
     * here in addition to `super.clear()`.
     */
    override fun clear() {
        super.clear()
        citiesUpdateDisposable?.dispose()
        enrollValidateDisposable?.dispose()
    }
}
