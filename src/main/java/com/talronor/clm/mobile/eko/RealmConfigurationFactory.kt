/*
 * Produces the Realm configuration for the app's encrypted local database, merging every feature's
 * Realm module into one schema. When no key is stored yet, a random 64-byte encryption key is
 * generated and saved Base64-encoded in secure preferences. Later calls decode the saved key, so
 * the same key reopens the existing file. A schema mismatch without a migration deletes the
 * database instead of failing.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import android.util.Base64
import com.talronor.clm.mobileapp.cms.data.model.realm.CmsRealmModule
import com.talronor.clm.mobileapp.cms_faq.data.model.realm.CmsFaqRealmModule
import com.talronor.clm.mobileapp.cms_navigation.data.model.realm.CmsNavigationRealmModule
import com.talronor.clm.mobileapp.cms_pages.data.model.realm.CmsPagesRealmModule
import com.talronor.clm.mobileapp.communication.data.CommunicationRealmModule
import com.talronor.clm.mobileapp.communication.data.model.realm.ContactRealmModule
import com.talronor.clm.mobileapp.content.survey.data.model.realm.ContentRealmModule
import com.talronor.clm.mobileapp.core.util.ClmSecureSharedPreferences
import com.talronor.clm.mobileapp.fulfillment.data.model.realm.FulfillmentRealmModule
import com.talronor.clm.mobileapp.household.data.model.realm.module.HouseholdRealmModule
import com.talronor.clm.mobileapp.location.data.model.realm.LocationRealmModule
import com.talronor.clm.mobileapp.member.data.model.realm.MemberRealmModule
import com.talronor.clm.mobileapp.ocr.data.OcrRealmModule
import com.talronor.clm.mobileapp.offer.data.model.realm.OfferRealmModule
import com.talronor.clm.mobileapp.partner.data.PartnerRealmModule
import com.talronor.clm.mobileapp.payments.data.model.realm.PaymentRealmModule
import com.talronor.clm.mobileapp.points.balance.data.model.realm.BalanceRealmModule
import com.talronor.clm.mobileapp.redemption.data.model.realm.RedemptionRealmModule
import com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.LotteryRealmModule
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardRealmModule
import com.talronor.clm.mobileapp.transaction.data.model.realm.TransactionRealmModule
import com.talronor.clm.mobile.auction.data.AuctionRealmModule
import com.talronor.clm.mobile.eko.core.EkoRealmModule
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.realm.Realm
import io.realm.RealmConfiguration
import java.security.SecureRandom

/**
 * Preference name holding the Base64 key; changing it would make existing installs generate a new
 * key that could not decrypt their current database file.
 */
private const val CORE_REALM_KEY = "core_realm_key"

internal object RealmConfigurationFactory : (NoArgBindingKodein) -> RealmConfiguration {

    override fun invoke(kodein: NoArgBindingKodein): RealmConfiguration {
        // Realm expects a 64-byte key; this buffer is either replaced by the decoded stored key or
        // filled in place with random bytes.
        var key = ByteArray(64)

        // The encryption key is generated once and then kept in secure preferences.
        with(kodein) {
            // let returns Unit, which is never null, so the elvis branch runs only when no key has
            // been stored.
            ClmSecureSharedPreferences.get(instance<Context>(), CORE_REALM_KEY)?.let {
                key = Base64.decode(it, Base64.NO_WRAP)
            } ?: SecureRandom().also { rng ->
                rng.nextBytes(key)
            }.apply {
                // apply is chained on the SecureRandom, so the key is persisted only in the
                // generation branch, after nextBytes has filled it.
                ClmSecureSharedPreferences.set(instance<Context>(), CORE_REALM_KEY, Base64.encodeToString(key, Base64.NO_WRAP))
            }
        }

        // Every Realm model class the app opens must belong to one of the listed modules. Changing
        // schemaVersion marks a schema change, and deleteRealmIfMigrationNeeded then wipes the
        // local file instead of migrating, losing stored data.
        return RealmConfiguration.Builder()
            .encryptionKey(key)
            .schemaVersion(3)
            .modules(
                Realm.getDefaultModule(),
                MemberRealmModule(),
                OfferRealmModule(),
                TransactionRealmModule(),
                BalanceRealmModule(),
                PartnerRealmModule(),
                LotteryRealmModule(),
                ContactRealmModule(),
                CmsRealmModule(),
                CmsFaqRealmModule(),
                CmsNavigationRealmModule(),
                CmsPagesRealmModule(),
                FulfillmentRealmModule(),
                RedemptionRealmModule(),
                RewardRealmModule(),
                CommunicationRealmModule(),
                LocationRealmModule(),
                ContentRealmModule(),
                AuctionRealmModule(),
                PaymentRealmModule(),
                HouseholdRealmModule(),
                OcrRealmModule(),
                EkoRealmModule()
            ).deleteRealmIfMigrationNeeded().build()
    }
}
