/*
 * Runs two Play services flows through whatever activity ActivityWrapper currently returns: a
 * phone-number hint picker and the SMS User Consent flow for a one-time code. A request method
 * launches a system screen with a request code. The host must forward its activity results to
 * activityResult, which uses that code to pick the listener to call. For SMS,
 * observeSmsReceiverForNumber starts consent and registers a broadcast receiver, and the receiver
 * launches the consent prompt whose result also comes back through activityResult. Listeners and
 * the receiver live in fields between these calls, so unregisterReceiver should be called when the
 * screen no longer needs SMS.
 */
package com.talronor.clm.mobileapp.core.domain.otp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.talronor.clm.mobileapp.core.Architecture.CLMCallback
import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProvider.PhoneNumberListener
import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProvider.SmsListener
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Each public method does nothing beyond storing its listener when ActivityWrapper returns no
 * activity.
 */
class SmsVerificationCodeProviderImpl(
    private val activityWrapper: ActivityWrapper
) : SmsVerificationCodeProvider, CLMCallback {
    /**
     * Replaced on every observeSmsReceiverForNumber call, so only the latest listener gets SMS
     * callbacks, including ones from a receiver or prompt started earlier.
     */
    private var smsListener: SmsListener? = null
    private var listener: PhoneNumberListener? = null
    /**
     * Kept so unregisterReceiver can remove it. It is not cleared afterwards, so a later
     * unregister hits the IllegalArgumentException catch.
     */
    private var smsVerificationReceiver: BroadcastReceiver? = null

    @Throws(IntentSender.SendIntentException::class)
    override fun requestForUserPhoneNumber(listener: PhoneNumberListener?) {
        // Stored before the activity check, so with no activity the listener is kept but never
        // called.
        this.listener = listener
        activityWrapper.getActivity()?.let { activity ->
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
            val credentialsClient = Credentials.getClient(activity)
            val hintIntent = credentialsClient.getHintPickerIntent(hintRequest)
            // The picked number comes back only through the activity's result callback, which must
            // reach activityResult with RC_HINT. The null fill-in intent and zero flags launch the
            // intent sender as it is.
            activity.startIntentSenderForResult(
                hintIntent.intentSender,
                RC_HINT,
                null,
                0,
                0,
                0
            )
        }
    }

    /**
     * Registers a result launcher, then asks for a hint intent and launches it once that task
     * succeeds. onFailure is called only when reading the number from the result throws.
     */
    private fun getPhoneNumber(onSuccess: (String) -> (Unit), onFailure: (Exception) -> (Unit)) {
        activityWrapper.getActivity()?.let { activity ->
            val phoneNumberLaunchCallback =
                activity.registerForActivityResult(contract = ActivityResultContracts.StartIntentSenderForResult(),
                    { result ->
                        try {
                            // The result intent is passed as returned, so any exception from
                            // reading it goes to onFailure rather than escaping the launcher
                            // callback.
                            val phoneNumber =
                                Identity.getSignInClient(activity)
                                    .getPhoneNumberFromIntent(result.data)
                            onSuccess(phoneNumber)
                        } catch (exception: Exception) {
                            onFailure(exception)
                        }
                    })

            val request = GetPhoneNumberHintIntentRequest.builder().build()
            Identity.getSignInClient(activity).getPhoneNumberHintIntent(request)
                .addOnSuccessListener {
                    phoneNumberLaunchCallback.launch(IntentSenderRequest.Builder(it).build())
                }
        }
    }

    /**
     * Request codes other than the two constants are ignored.
     */
    override fun activityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        //handle phone number and SMS consent results
        when (requestCode) {
            RC_HINT -> {
                // A cancelled picker or missing data gives the phone listener no callback at all,
                // unlike the consent branch below.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val credential =
                        data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    credential?.let {
                        // With phone identifiers enabled in the hint request, the credential id is
                        // the chosen phone number.
                        listener?.onPhoneNumberReceived(it.id)
                    }
                }
            }
            REQUEST_USER_PHONE_CONSENT -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //That gives all message to us. We need to parse verification code from the SMS string.
                    val message =
                        data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // The whole SMS text, possibly null, is passed on, and the listener must
                    // extract the code.
                    smsListener?.onSmsReceived(message)
                } else {
                    //Consent denied, User can type OTC manually.
                    smsListener?.onSmsMaybeFailure()
                }
            }
        }
    }

    override fun observeSmsReceiverForNumber(
        phoneNumber: String?,
        listener: SmsListener
    ) {
        this.smsListener = listener
        activityWrapper.getActivity()?.let { activity ->
            val client = SmsRetriever.getClient(activity)
            // Per the SMS User Consent API, a null phoneNumber accepts a message from any sender.
            val task = client.startSmsUserConsent(phoneNumber)
            task
                .addOnSuccessListener {
                    //Successfully started retriever, expect SMS message to be sent.
                    smsListener?.onSmsUserConsentSuccess()
                    //Start listening for broadcasts
                    unregisterReceiver()
                    // Any previous receiver is removed first so repeated calls don't leave two
                    // receivers launching prompts for the same SMS.
                    smsVerificationReceiver = createSmsBroadcastReceiver(activity)

                    // From API 33 a receiver for non-system broadcasts must state whether it is
                    // exported. Exported lets Play services deliver, and SEND_PERMISSION limits
                    // who may send.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        activity.registerReceiver(
                            smsVerificationReceiver,
                            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION,
                            null,
                            Context.RECEIVER_EXPORTED
                        )
                    } else {
                        activity.registerReceiver(
                            smsVerificationReceiver,
                            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION,
                            null
                        )
                    }
                }
                .addOnCanceledListener {
                    // SMS retrieval was cancelled
                    smsListener?.onSmsUserConsentCancelled()
                }.addOnFailureListener {
                    // The task's exception is passed on unchanged, and no receiver is registered
                    // in this case.
                    smsListener?.onSmsUserConsentFailure(it)
                }
        }
    }

    /**
     * Captures the activity from registration time to launch the consent prompt later.
     */
    private fun createSmsBroadcastReceiver(activity: AppCompatActivity): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    when (smsRetrieverStatus.statusCode) {
                        // SUCCESS means a matching SMS arrived. The consent intent shows the
                        // prompt, and its result returns with REQUEST_USER_PHONE_CONSENT to
                        // activityResult.
                        CommonStatusCodes.SUCCESS -> {
                            // Get consent intent
                            val consentIntent =
                                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                                    ?.let { intent ->
                                        activity.startActivityForResult(
                                            intent, REQUEST_USER_PHONE_CONSENT
                                        )
                                    }
                            } catch (e: ActivityNotFoundException) {
                                //That is hardware/software issue. User can still send OTC manually.
                                smsListener?.onSmsUserConsentFailure(e)
                            }
                        }
                        // Status codes other than SUCCESS and TIMEOUT are ignored.
                        CommonStatusCodes.TIMEOUT -> {
                            // Waiting for SMS timed out
                            smsListener?.onTimeout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there is no current activity or no receiver has been created yet.
     */
    override fun unregisterReceiver() {
        activityWrapper.getActivity()?.let { activity ->
            smsVerificationReceiver?.let {
                try {
                    activity.unregisterReceiver(it)
                } catch (exception: IllegalArgumentException) {
                    //The receiver may already have been unregistered.
                }
            }
        }
    }

    companion object {
        /**
         * These codes are how activityResult tells the two flows apart, so they must not collide
         * with other request codes the host activity uses.
         */
        private const val REQUEST_USER_PHONE_CONSENT = 287
        private const val RC_HINT = 587
    }
}
