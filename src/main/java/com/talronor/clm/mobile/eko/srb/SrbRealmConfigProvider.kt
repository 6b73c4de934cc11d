/*
 * Builds the encrypted Realm configuration bound in Kodein. It first loads the encryption key from
 * ClmSecureSharedPreferences, or creates and stores one. It then assembles the schema from the
 * feature Realm modules plus EkoSrbRealmModule. New files are seeded through
 * InitialRealmTransaction, and older ones are upgraded with EkoSrbRealmMigration. The Application
 * instance is resolved from Kodein for both the preferences and the seed step.
 */
package com.talronor.clm.mobile.eko.srb

import android.util.Base64

import com.talronor.clm.mobile.auction.data.AuctionRealmModule
import com.talronor.clm.mobile.eko.core.EkoRealmModule
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbRealmModule
import com.talronor.clm.mobile.eko.srb.util.EkoSrbRealmMigration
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
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import io.realm.Realm
import io.realm.RealmConfiguration

import java.security.SecureRandom

internal object SrbRealmConfigProvider : (NoArgBindingKodein) -> RealmConfiguration {
    override fun invoke(binding: NoArgBindingKodein): RealmConfiguration {
        // The encryption key is generated once and kept in secure preferences
        var key = ByteArray(64)
        // Realm needs a 64-byte key, so the array above is either replaced by the decoded stored
        // key or filled with random bytes. A null lookup under "core_realm_key" means no key has
        // been saved yet.
        val stringKey =
            ClmSecureSharedPreferences.get(
                binding.kodein.Instance(ApplicationTypeReference(), null),
                "core_realm_key"
            )
        // The let lambda ends with an assignment, so it yields Unit and never null. This means run
        // executes only when stringKey itself is null.
        stringKey?.let {
            // Flag 2 is Base64.NO_WRAP, the same flag used when the key is saved, so the string
            // round-trips to the same 64 bytes.
            key = Base64.decode(it, 2)
        }?: run {
            SecureRandom().nextBytes(key)
            // Saving right after generating makes later calls decode this same key instead of
            // creating a new one that could not open the existing encrypted file.
            ClmSecureSharedPreferences.set(
                binding.kodein.Instance(ApplicationTypeReference(), null),
                "core_realm_key",
                Base64.encodeToString(
                    key,
                    2
                )
            )
        }

        // Schema version 1 is compared with the version stored in an existing file, and an older
        // file is upgraded by EkoSrbRealmMigration. initialData runs only when the file is first
        // created. The schema is the union of the listed modules' classes, so a model class that
        // appears in no module cannot be stored in this Realm.
        return RealmConfiguration.Builder()
            .encryptionKey(key)
            .schemaVersion (1)
            .initialData(
                InitialRealmTransaction(
                    binding.kodein.Instance(ApplicationTypeReference(), null)
                )
            )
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
                EkoRealmModule(),
                EkoSrbRealmModule()
            )
            .migration(EkoSrbRealmMigration())
            .build()
    }
}
