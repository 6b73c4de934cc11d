/*
 * Binds the SurveySatisfactionTransactionImpl model to a Realm table of 14 columns keyed by the
 * long transactionId, and moves its data between Java objects, JSON and stored rows. Each proxy
 * instance is tied to one row through proxyState, and it reads and writes cells using the column
 * keys held in the nested column-info class. Static methods build the expected schema, create or
 * update rows from a JSONObject or a streaming JsonReader, copy unmanaged objects in through an
 * OsObjectBuilder, insert them through native table calls, and make detached unmanaged copies.
 * Before a proxy is constructed, the thread-local BaseRealm.objectContext must hold the realm, row
 * and column info, and it is cleared right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor goes through proxyState and columnInfo, and only realm$injectObjectContext
 * assigns them, so an instance works only after that injection has run for it.
 */
@SuppressWarnings("all")
public class com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy extends com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl
    implements RealmObjectProxy, com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface {

    /**
     * Holds the numeric column key of each of the 14 persisted fields, so accessors address cells
     * by key instead of looking columns up by name on every access. createColumnInfo builds it
     * from a schema, and the copy methods let callers hold a variant with different mutability.
     */
    static final class SurveySatisfactionTransactionImplColumnInfo extends ColumnInfo {
        /**
         * Each key is either the value addColumnDetails returned for that property or a value
         * copied from another instance of this class; the keys only mean something for the table
         * they were read from.
         */
        long transactionIdColKey;
        long dateColKey;
        long identifierNoColKey;
        long partnerColKey;
        long partnerNameColKey;
        long locationNameColKey;
        long pointsColKey;
        long processDateColKey;
        long statusColKey;
        long statusNameColKey;
        long totalValueColKey;
        long typeNameColKey;
        long typeColKey;
        long commentsColKey;

        /**
         * Looks up the object schema under the internal class name and records each property's
         * column key. The property names here must match those given to the schema builder in
         * createExpectedObjectSchemaInfo and used by the JSON importers, since all of them refer
         * to the same stored properties.
         */
        SurveySatisfactionTransactionImplColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 14 columns registered below, one per persisted field.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SurveySatisfactionTransactionImpl");
            // Both name arguments are identical because, for every field of this model, the Java
            // field name and the stored property name are the same.
            this.transactionIdColKey = addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.identifierNoColKey = addColumnDetails("identifierNo", "identifierNo", objectSchemaInfo);
            this.partnerColKey = addColumnDetails("partner", "partner", objectSchemaInfo);
            this.partnerNameColKey = addColumnDetails("partnerName", "partnerName", objectSchemaInfo);
            this.locationNameColKey = addColumnDetails("locationName", "locationName", objectSchemaInfo);
            this.pointsColKey = addColumnDetails("points", "points", objectSchemaInfo);
            this.processDateColKey = addColumnDetails("processDate", "processDate", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.statusNameColKey = addColumnDetails("statusName", "statusName", objectSchemaInfo);
            this.totalValueColKey = addColumnDetails("totalValue", "totalValue", objectSchemaInfo);
            this.typeNameColKey = addColumnDetails("typeName", "typeName", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.commentsColKey = addColumnDetails("comments", "comments", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class receives the source and the mutability flag, then
         * copy(src, this) transfers all 14 keys, so the new instance addresses exactly the same
         * columns as the source.
         */
        SurveySatisfactionTransactionImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys, so a caller can keep a snapshot whose
         * mutability differs from this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SurveySatisfactionTransactionImplColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be this column-info type; any other ColumnInfo subclass fails
         * the casts with ClassCastException. A key added to the class must also be added here, or
         * copies keep the Java default of zero for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SurveySatisfactionTransactionImplColumnInfo src = (SurveySatisfactionTransactionImplColumnInfo) rawSrc;
            final SurveySatisfactionTransactionImplColumnInfo dst = (SurveySatisfactionTransactionImplColumnInfo) rawDst;
            dst.transactionIdColKey = src.transactionIdColKey;
            dst.dateColKey = src.dateColKey;
            dst.identifierNoColKey = src.identifierNoColKey;
            dst.partnerColKey = src.partnerColKey;
            dst.partnerNameColKey = src.partnerNameColKey;
            dst.locationNameColKey = src.locationNameColKey;
            dst.pointsColKey = src.pointsColKey;
            dst.processDateColKey = src.processDateColKey;
            dst.statusColKey = src.statusColKey;
            dst.statusNameColKey = src.statusNameColKey;
            dst.totalValueColKey = src.totalValueColKey;
            dst.typeNameColKey = src.typeNameColKey;
            dst.typeColKey = src.typeColKey;
            dst.commentsColKey = src.commentsColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo, so all of them share one setting.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * the schema description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table this proxy's row lives in; taken from the object context during
     * injection and read by every getter and setter.
     */
    private SurveySatisfactionTransactionImplColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag, the excluded fields and the construction
     * state for this instance. It stays null until realm$injectObjectContext runs, which is why
     * that method treats a non-null value as already injected.
     */
    private ProxyState<com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl> proxyState;

    /**
     * Package-private; callers fill BaseRealm.objectContext before calling it and clear it
     * afterwards. The body dereferences proxyState, which only realm$injectObjectContext assigns,
     * so injection must have run before this body does. Marking construction finished moves the
     * setters from their construction-time branch to the validated write path.
     */
    com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this instance. It takes effect at most once per instance: a later
     * call sees proxyState already set and returns without changing the row binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller filled this context just before construction, as newProxyInstance and the
        // update branches of copyOrUpdate and createOrUpdateUsingJsonObject do; the context is per
        // thread, so it must be set on the thread that constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the caller stored this model's column info; column info of any other
        // type makes it throw ClassCastException.
        this.columnInfo = (SurveySatisfactionTransactionImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The schema marks transactionId as required, so no null check is made and the stored long is
     * returned directly.
     */
    @Override
    public long realmGet$transactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.transactionIdColKey);
    }

    /**
     * The primary key can be assigned only while the object is being built. Afterwards every call
     * throws, even one that passes the current value, after first validating the realm.
     */
    @Override
    public void realmSet$transactionId(long value) {
        // A value assigned during construction is dropped, so the proxy keeps the key its row was
        // created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Rows are located by this key in copyOrUpdate, insertOrUpdate and both JSON importers, so
        // it stays fixed for the life of the row; a different key requires a new object.
        throw new RealmException("Primary key field 'transactionId' cannot be changed after object was created.");
    }

    /**
     * date is optional in the schema, so the null flag is checked first and an empty cell yields
     * null instead of a timestamp.
     */
    @Override
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateColKey);
    }

    /**
     * The pattern shared by every optional setter below: while under construction, the value is
     * written only if default values are accepted, and then through the table with the final true
     * marking it as a default. After construction, the realm is validated and the row is written
     * directly, with null stored through setNull.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update branches of copyOrUpdate and
            // createOrUpdateUsingJsonObject pass false here, so values assigned while such a proxy
            // is constructed never overwrite the stored row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validation comes first, so a proxy whose realm is closed or used from the wrong thread
        // fails before any cell is written.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.dateColKey);
        } else {
            this.proxyState.getRow$realm().setDate(columnInfo.dateColKey, value);
        }
    }

    /**
     * identifierNo is an optional string column; the stored value is returned as is, with no
     * trimming or conversion.
     */
    @Override
    public String realmGet$identifierNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.identifierNoColKey);
    }

    /**
     * Both importers feed this from the JSON key identifierNo. The null branch stores a real null
     * rather than any placeholder text.
     */
    @Override
    public void realmSet$identifierNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.identifierNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.identifierNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.identifierNoColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.identifierNoColKey, value);
        }
    }

    /**
     * partner is stored and read independently of partnerName; nothing in this class keeps the two
     * consistent.
     */
    @Override
    public String realmGet$partner() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partnerColKey);
    }

    /**
     * Same write rules as the other string setters. The JSON importers call it only when the key
     * is present, so an absent key leaves the stored value unchanged.
     */
    @Override
    public void realmSet$partner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partnerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partnerColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.partnerColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.partnerColKey, value);
        }
    }

    /**
     * The realm is validated on every call, so reading through a proxy whose realm has been closed
     * fails instead of returning an old value.
     */
    @Override
    public String realmGet$partnerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.partnerNameColKey);
    }

    /**
     * Written from the JSON key partnerName; during construction the value is kept only when
     * default values are accepted.
     */
    @Override
    public void realmSet$partnerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partnerNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partnerNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.partnerNameColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.partnerNameColKey, value);
        }
    }

    /**
     * locationName is an optional string column, returned exactly as stored.
     */
    @Override
    public String realmGet$locationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationNameColKey);
    }

    /**
     * Follows the shared setter pattern; null clears the cell after construction and is stored as
     * a default during it.
     */
    @Override
    public void realmSet$locationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.locationNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.locationNameColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.locationNameColKey, value);
        }
    }

    /**
     * points is an optional INTEGER column exposed as Long: an empty cell yields null, otherwise
     * the 64-bit value is boxed.
     */
    @Override
    public Long realmGet$points() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pointsColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.pointsColKey);
    }

    /**
     * The Long is unboxed only in the non-null branches, so passing null never causes a
     * NullPointerException here and simply clears the cell.
     */
    @Override
    public void realmSet$points(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pointsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.pointsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.pointsColKey);
        } else {
            this.proxyState.getRow$realm().setLong(columnInfo.pointsColKey, value);
        }
    }

    /**
     * Uses the same null handling as date; the two date columns are separate, and nothing compares
     * or orders them.
     */
    @Override
    public Date realmGet$processDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.processDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.processDateColKey);
    }

    /**
     * Both importers accept this either as a millisecond number or as a string parsed by
     * JsonUtils.stringToDate before calling this setter.
     */
    @Override
    public void realmSet$processDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.processDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.processDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.processDateColKey);
        } else {
            this.proxyState.getRow$realm().setDate(columnInfo.processDateColKey, value);
        }
    }

    /**
     * status is an optional string column read without any mapping to statusName.
     */
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * status and statusName are separate columns, and neither setter derives one from the other.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    /**
     * Returns the stored statusName as is, or null for an empty cell.
     */
    @Override
    public String realmGet$statusName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusNameColKey);
    }

    /**
     * Written from the JSON key statusName with the shared construction-time and validated write
     * rules.
     */
    @Override
    public void realmSet$statusName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.statusNameColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.statusNameColKey, value);
        }
    }

    /**
     * totalValue is an optional FLOAT column; a value that started as a double keeps only float
     * precision, so reading it back may differ slightly from the original double.
     */
    @Override
    public Float realmGet$totalValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalValueColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalValueColKey);
    }

    /**
     * Non-null values are unboxed to float here; both JSON importers narrow a double to float
     * before calling this.
     */
    @Override
    public void realmSet$totalValue(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.totalValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.totalValueColKey);
        } else {
            this.proxyState.getRow$realm().setFloat(columnInfo.totalValueColKey, value);
        }
    }

    /**
     * typeName is an optional string column returned exactly as stored.
     */
    @Override
    public String realmGet$typeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeNameColKey);
    }

    /**
     * Written from the JSON key typeName; it is not checked against the type column.
     */
    @Override
    public void realmSet$typeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.typeNameColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.typeNameColKey, value);
        }
    }

    /**
     * type is an optional string column independent of typeName.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Follows the shared setter pattern; a null value clears the cell.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    /**
     * comments is the last of the 14 columns and is returned as stored, or null.
     */
    @Override
    public String realmGet$comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentsColKey);
    }

    /**
     * Written from the JSON key comments; under construction it is stored only when default values
     * are accepted.
     */
    @Override
    public void realmSet$comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.commentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.commentsColKey);
        } else {
            this.proxyState.getRow$realm().setString(columnInfo.commentsColKey, value);
        }
    }

    /**
     * Describes the table this class expects: 14 persisted properties, with transactionId as a
     * required primary-key INTEGER and all the others optional. The column-info class resolves its
     * keys by these same property names, so renaming one here requires renaming it there and in
     * every JSON key that feeds it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 passed here matches the number of persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SurveySatisfactionTransactionImpl", false, 14, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "transactionId", RealmFieldType.INTEGER, true, false, true);
        // The flags false, false, false make each remaining column non-key, unindexed and
        // optional, which is why their getters test for null and their setters accept it.
        builder.addPersistedProperty(NO_ALIAS, "date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "identifierNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "partner", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "partnerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "locationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "points", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "processDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "statusName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "totalValue", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "typeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "comments", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every caller receives that same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Imports one JSONObject. With update set, an existing row whose transactionId equals the JSON
     * value is reused; otherwise a new object is created with that key. Then each known key
     * present in the JSON is written, a JSON null clears that field, and absent keys leave the
     * field untouched. A JSON object with no transactionId key throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static SurveySatisfactionTransactionImpl createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update) throws JSONException {
        // No fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
            SurveySatisfactionTransactionImplColumnInfo columnInfo = (SurveySatisfactionTransactionImplColumnInfo) realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class);
            long pkColumnKey = columnInfo.transactionIdColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is also true for a missing key, so both a missing and a null
            // transactionId skip the lookup and fall through to the creation branch below.
            if (!json.isNull("transactionId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("transactionId"));
            }
            // Example: with update true and JSON {"transactionId":7}, a row keyed 7 is found and
            // wrapped; if no such row exists, obj stays null and a new row keyed 7 is created
            // below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are not accepted, so construction cannot overwrite the found
                    // row; the finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matches the key.
        if (obj == null) {
            if (json.has("transactionId")) {
                if (json.isNull("transactionId")) {
                    // A JSON null key is passed on to the creation call as a null primary key.
                    obj = (io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy) realm.createObjectInternal(SurveySatisfactionTransactionImpl.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy) realm.createObjectInternal(SurveySatisfactionTransactionImpl.class, json.getLong("transactionId"), true, excludeFields);
                }
            } else {
                // Creation needs the key to be present; this branch has no fallback value.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transactionId'.");
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // Dates accept two JSON forms: a string, parsed by JsonUtils.stringToDate, or any
                // other value, read with getLong as milliseconds since the epoch; for example
                // {"date":1500} becomes 1.5 seconds after the epoch.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("identifierNo")) {
            if (json.isNull("identifierNo")) {
                obj.realmSet$identifierNo(null);
            } else {
                obj.realmSet$identifierNo((String) json.getString("identifierNo"));
            }
        }
        if (json.has("partner")) {
            if (json.isNull("partner")) {
                obj.realmSet$partner(null);
            } else {
                obj.realmSet$partner((String) json.getString("partner"));
            }
        }
        if (json.has("partnerName")) {
            if (json.isNull("partnerName")) {
                obj.realmSet$partnerName(null);
            } else {
                obj.realmSet$partnerName((String) json.getString("partnerName"));
            }
        }
        if (json.has("locationName")) {
            if (json.isNull("locationName")) {
                obj.realmSet$locationName(null);
            } else {
                obj.realmSet$locationName((String) json.getString("locationName"));
            }
        }
        if (json.has("points")) {
            if (json.isNull("points")) {
                obj.realmSet$points(null);
            } else {
                // getLong follows org.json's conversions, so a numeric string such as "42" also
                // yields 42.
                obj.realmSet$points((long) json.getLong("points"));
            }
        }
        if (json.has("processDate")) {
            if (json.isNull("processDate")) {
                obj.realmSet$processDate(null);
            } else {
                Object timestamp = json.get("processDate");
                if (timestamp instanceof String) {
                    obj.realmSet$processDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$processDate(new Date(json.getLong("processDate")));
                }
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.realmSet$status(null);
            } else {
                obj.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("statusName")) {
            if (json.isNull("statusName")) {
                obj.realmSet$statusName(null);
            } else {
                obj.realmSet$statusName((String) json.getString("statusName"));
            }
        }
        if (json.has("totalValue")) {
            if (json.isNull("totalValue")) {
                obj.realmSet$totalValue(null);
            } else {
                // The value is read as a double and narrowed to float, so {"totalValue":2.5}
                // stores exactly 2.5, while a value with more precision is rounded to the nearest
                // float.
                obj.realmSet$totalValue((float) json.getDouble("totalValue"));
            }
        }
        if (json.has("typeName")) {
            if (json.isNull("typeName")) {
                obj.realmSet$typeName(null);
            } else {
                obj.realmSet$typeName((String) json.getString("typeName"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                obj.realmSet$comments(null);
            } else {
                obj.realmSet$comments((String) json.getString("comments"));
            }
        }
        // Returns the managed proxy; any field not named in the JSON keeps whatever the row
        // already held.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged model instance, then passes it to
     * copyToRealmOrUpdate, so a row with the same transactionId is updated rather than duplicated.
     * The object here is the plain model, not a proxy, so nothing is written to the realm until
     * that final call.
     */
    @SuppressWarnings("cast")
    public static SurveySatisfactionTransactionImpl createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        final SurveySatisfactionTransactionImpl obj = new SurveySatisfactionTransactionImpl();
        final com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface objProxy = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned at the start of an object; the matching endObject below
        // consumes the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("transactionId")) {
                // A null primary key is rejected; the null token is consumed first, so the reader
                // is already past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transactionId' to null.");
                } else {
                    objProxy.realmSet$transactionId((long) reader.nextLong());
                }
                // Set only after a successful read, so a missing key is detected by the check
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("identifierNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$identifierNo(null);
                } else {
                    objProxy.realmSet$identifierNo((String) reader.nextString());
                }
            } else if (name.equals("partner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$partner(null);
                } else {
                    objProxy.realmSet$partner((String) reader.nextString());
                }
            } else if (name.equals("partnerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$partnerName(null);
                } else {
                    objProxy.realmSet$partnerName((String) reader.nextString());
                }
            } else if (name.equals("locationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationName(null);
                } else {
                    objProxy.realmSet$locationName((String) reader.nextString());
                }
            } else if (name.equals("points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$points(null);
                } else {
                    // The number token is read with nextLong, which rejects a value such as 3.5
                    // with NumberFormatException instead of truncating it.
                    objProxy.realmSet$points((long) reader.nextLong());
                }
            } else if (name.equals("processDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$processDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$processDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$processDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("statusName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statusName(null);
                } else {
                    objProxy.realmSet$statusName((String) reader.nextString());
                }
            } else if (name.equals("totalValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$totalValue(null);
                } else {
                    // Read as a double, then narrowed to float to fit the FLOAT column.
                    objProxy.realmSet$totalValue((float) reader.nextDouble());
                }
            } else if (name.equals("typeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$typeName(null);
                } else {
                    objProxy.realmSet$typeName((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comments(null);
                } else {
                    objProxy.realmSet$comments((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys, even
                // ones holding nested objects or arrays, are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after parsing, so the key may appear anywhere in the object; an object
        // without it is rejected before anything reaches the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transactionId'.");
        }
        // Matching happens on transactionId, so importing the same JSON twice leaves one row
        // holding the later values.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds column keys against the given schema; keys are tied to their table, so each schema
     * gets its own instance.
     */
    public static SurveySatisfactionTransactionImplColumnInfo createColumnInfo(
            OsSchemaInfo schemaInfo) {
        return new SurveySatisfactionTransactionImplColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used by the schema builder and by the
     * column-info lookup.
     */
    public static String getSimpleClassName() {
        return "SurveySatisfactionTransactionImpl";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SurveySatisfactionTransactionImpl";
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled, the constructor's injection
     * step reads it, and it is cleared at once so that the next proxy built on this thread does
     * not pick up this row.
     */
    static com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are rejected and no fields are excluded, so nothing assigned during
        // construction reaches the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class), false, Collections.<String>emptyList());
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy obj = new com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An unfrozen proxy already in this realm file is
     * returned as is, and one from a realm on another thread is rejected. Otherwise, with update
     * set and a row carrying the same transactionId, that row is overwritten through update; in
     * every other case copy creates a new row. The cache maps each source object to one managed
     * result within a call chain.
     */
    public static SurveySatisfactionTransactionImpl copyOrUpdate(Realm realm,
            SurveySatisfactionTransactionImplColumnInfo columnInfo, SurveySatisfactionTransactionImpl object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but from another thread's realm still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning the cached result keeps a source object that is reached twice from producing
        // two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SurveySatisfactionTransactionImpl) cachedRealmObject;
        }

        SurveySatisfactionTransactionImpl realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
            long pkColumnKey = columnInfo.transactionIdColKey;
            // The key is read through the model interface, which works whether the source is
            // managed or not.
            long builderKey = ((com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) object).realmGet$transactionId();
            long rowIndex = table.findFirstLong(pkColumnKey, builderKey);
            // With no row for that key, canUpdate becomes false and the object is copied as new,
            // even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with default values ignored and recorded in the
                    // cache before update writes the new field values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with transactionId 7 and row 7 present, so update overwrites every
        // field of row 7; if row 7 is absent or update is false, copy creates row 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 14 fields of newObject in a single builder step and returns a
     * proxy for it. The cache is checked first and written last, so repeated copies of the same
     * source return the first result.
     */
    public static SurveySatisfactionTransactionImpl copy(Realm realm,
            SurveySatisfactionTransactionImplColumnInfo columnInfo, SurveySatisfactionTransactionImpl newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SurveySatisfactionTransactionImpl) cachedRealmObject;
        }

        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface realmSource = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) newObject;

        Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
        // The builder collects values by column key and creates the row in one call; the caller's
        // import flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.transactionIdColKey, realmSource.realmGet$transactionId());
        builder.addDate(columnInfo.dateColKey, realmSource.realmGet$date());
        builder.addString(columnInfo.identifierNoColKey, realmSource.realmGet$identifierNo());
        builder.addString(columnInfo.partnerColKey, realmSource.realmGet$partner());
        builder.addString(columnInfo.partnerNameColKey, realmSource.realmGet$partnerName());
        builder.addString(columnInfo.locationNameColKey, realmSource.realmGet$locationName());
        builder.addInteger(columnInfo.pointsColKey, realmSource.realmGet$points());
        builder.addDate(columnInfo.processDateColKey, realmSource.realmGet$processDate());
        builder.addString(columnInfo.statusColKey, realmSource.realmGet$status());
        builder.addString(columnInfo.statusNameColKey, realmSource.realmGet$statusName());
        builder.addFloat(columnInfo.totalValueColKey, realmSource.realmGet$totalValue());
        builder.addString(columnInfo.typeNameColKey, realmSource.realmGet$typeName());
        builder.addString(columnInfo.typeColKey, realmSource.realmGet$type());
        builder.addString(columnInfo.commentsColKey, realmSource.realmGet$comments());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance, so the proxy ignores any values
        // assigned during its construction.
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so that later references to it in the same operation
        // reuse this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns the row's
     * object key. A new row is created for the primary key, and if a row with that key already
     * exists a duplicate-key exception is thrown. Fields whose value is null are skipped.
     */
    public static long insert(Realm realm, SurveySatisfactionTransactionImpl object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already stored in this realm file is not inserted again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
        // The native pointer lets the field writes below call the static native setters directly.
        long tableNativePtr = table.getNativePtr();
        SurveySatisfactionTransactionImplColumnInfo columnInfo = (SurveySatisfactionTransactionImplColumnInfo) realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface surveySatisfactionTransactionImplRealmProxyInterface = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) object;
        // The key is boxed so that it can be reported in the duplicate-key exception below.
        Long primaryKey = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId();
        long rowIndex = -1;
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
        }
        // Example: transactionId 7 with no row 7 creates that row; inserting another object with 7
        // afterwards reaches the duplicate-key branch.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKey);
        }
        // The source object is mapped to its object key before the fields are written; bulk
        // callers use this entry to skip the object if it appears again.
        cache.put(object, rowIndex);
        // Dates are stored as their getTime milliseconds, and the final false writes them as
        // ordinary values rather than defaults.
        Date realmGet$date = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        }
        String realmGet$identifierNo = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$identifierNo();
        if (realmGet$identifierNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierNoColKey, rowIndex, realmGet$identifierNo, false);
        }
        String realmGet$partner = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partner();
        if (realmGet$partner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerColKey, rowIndex, realmGet$partner, false);
        }
        String realmGet$partnerName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partnerName();
        if (realmGet$partnerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, rowIndex, realmGet$partnerName, false);
        }
        String realmGet$locationName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$locationName();
        if (realmGet$locationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameColKey, rowIndex, realmGet$locationName, false);
        }
        // Read as Number so that longValue can be taken from the boxed Long.
        Number realmGet$points = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$points();
        if (realmGet$points != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsColKey, rowIndex, realmGet$points.longValue(), false);
        }
        Date realmGet$processDate = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$processDate();
        if (realmGet$processDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.processDateColKey, rowIndex, realmGet$processDate.getTime(), false);
        }
        String realmGet$status = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$statusName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$statusName();
        if (realmGet$statusName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusNameColKey, rowIndex, realmGet$statusName, false);
        }
        Float realmGet$totalValue = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$totalValue();
        if (realmGet$totalValue != null) {
            // The cast unboxes the Float for the native call.
            Table.nativeSetFloat(tableNativePtr, columnInfo.totalValueColKey, rowIndex, (float) realmGet$totalValue, false);
        }
        String realmGet$typeName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$typeName();
        if (realmGet$typeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeNameColKey, rowIndex, realmGet$typeName, false);
        }
        String realmGet$type = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$comments = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$comments();
        if (realmGet$comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentsColKey, rowIndex, realmGet$comments, false);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insert: the table, native pointer and column info are fetched once, and
     * each object is skipped if it is already in the cache or already stored in this realm file.
     * Every other object follows the single-object rules, including the duplicate-key exception,
     * which ends the loop partway through.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
        long tableNativePtr = table.getNativePtr();
        SurveySatisfactionTransactionImplColumnInfo columnInfo = (SurveySatisfactionTransactionImplColumnInfo) realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        SurveySatisfactionTransactionImpl object = null;
        while (objects.hasNext()) {
            object = (SurveySatisfactionTransactionImpl) objects.next();
            // The cache carries over from object to object, so an object listed twice is inserted
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this realm file are cached with their existing
                    // key, so later repeats skip them as well.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface surveySatisfactionTransactionImplRealmProxyInterface = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) object;
            Long primaryKey = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId();
            // NO_MATCH means no row holds this key yet, which leads to row creation below.
            long rowIndex = Table.NO_MATCH;
            if (primaryKey != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
            } else {
                // A key already present stops the whole bulk insert, rather than just skipping
                // this object.
                Table.throwDuplicatePrimaryKeyException(primaryKey);
            }
            // Cached before the field writes, as in the single-object insert.
            cache.put(object, rowIndex);
            Date realmGet$date = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
            }
            String realmGet$identifierNo = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$identifierNo();
            if (realmGet$identifierNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierNoColKey, rowIndex, realmGet$identifierNo, false);
            }
            String realmGet$partner = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partner();
            if (realmGet$partner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partnerColKey, rowIndex, realmGet$partner, false);
            }
            String realmGet$partnerName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partnerName();
            if (realmGet$partnerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, rowIndex, realmGet$partnerName, false);
            }
            String realmGet$locationName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$locationName();
            if (realmGet$locationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationNameColKey, rowIndex, realmGet$locationName, false);
            }
            Number realmGet$points = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$points();
            if (realmGet$points != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pointsColKey, rowIndex, realmGet$points.longValue(), false);
            }
            Date realmGet$processDate = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$processDate();
            if (realmGet$processDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.processDateColKey, rowIndex, realmGet$processDate.getTime(), false);
            }
            String realmGet$status = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$statusName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$statusName();
            if (realmGet$statusName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusNameColKey, rowIndex, realmGet$statusName, false);
            }
            Float realmGet$totalValue = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$totalValue();
            if (realmGet$totalValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalValueColKey, rowIndex, (float) realmGet$totalValue, false);
            }
            String realmGet$typeName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$typeName();
            if (realmGet$typeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeNameColKey, rowIndex, realmGet$typeName, false);
            }
            String realmGet$type = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$comments = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$comments();
            if (realmGet$comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentsColKey, rowIndex, realmGet$comments, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same transactionId is overwritten instead of
     * raising an error. Every field is written, with null stored explicitly, because an existing
     * row may hold old values that a null field must clear. Returns the object key of the row
     * written.
     */
    public static long insertOrUpdate(Realm realm, SurveySatisfactionTransactionImpl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
        long tableNativePtr = table.getNativePtr();
        SurveySatisfactionTransactionImplColumnInfo columnInfo = (SurveySatisfactionTransactionImplColumnInfo) realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface surveySatisfactionTransactionImplRealmProxyInterface = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
        }
        // Only a missing row is created; an existing row is reused in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
        }
        // The object key is cached whether the row was just created or already existed.
        cache.put(object, rowIndex);
        Date realmGet$date = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        } else {
            // Without this null write, updating row 7 with a null date would leave its earlier
            // date in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        String realmGet$identifierNo = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$identifierNo();
        if (realmGet$identifierNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierNoColKey, rowIndex, realmGet$identifierNo, false);
        } else {
            // Same reason as for date: a null identifierNo clears any earlier value in an existing
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierNoColKey, rowIndex, false);
        }
        String realmGet$partner = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partner();
        if (realmGet$partner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerColKey, rowIndex, realmGet$partner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partnerColKey, rowIndex, false);
        }
        String realmGet$partnerName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partnerName();
        if (realmGet$partnerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, rowIndex, realmGet$partnerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partnerNameColKey, rowIndex, false);
        }
        String realmGet$locationName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$locationName();
        if (realmGet$locationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameColKey, rowIndex, realmGet$locationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationNameColKey, rowIndex, false);
        }
        Number realmGet$points = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$points();
        if (realmGet$points != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsColKey, rowIndex, realmGet$points.longValue(), false);
        } else {
            // Clears points on an existing row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.pointsColKey, rowIndex, false);
        }
        Date realmGet$processDate = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$processDate();
        if (realmGet$processDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.processDateColKey, rowIndex, realmGet$processDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.processDateColKey, rowIndex, false);
        }
        String realmGet$status = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$statusName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$statusName();
        if (realmGet$statusName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusNameColKey, rowIndex, realmGet$statusName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusNameColKey, rowIndex, false);
        }
        Float realmGet$totalValue = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$totalValue();
        if (realmGet$totalValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.totalValueColKey, rowIndex, (float) realmGet$totalValue, false);
        } else {
            // Clears totalValue on an existing row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.totalValueColKey, rowIndex, false);
        }
        String realmGet$typeName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$typeName();
        if (realmGet$typeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeNameColKey, rowIndex, realmGet$typeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeNameColKey, rowIndex, false);
        }
        String realmGet$type = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$comments = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$comments();
        if (realmGet$comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentsColKey, rowIndex, realmGet$comments, false);
        } else {
            // The last column; after this write, every one of the 13 non-key columns reflects the
            // source object.
            Table.nativeSetNull(tableNativePtr, columnInfo.commentsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate with the same per-object rules: table lookups happen once
     * before the loop, and objects already cached or already stored in this realm file are
     * skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
        long tableNativePtr = table.getNativePtr();
        SurveySatisfactionTransactionImplColumnInfo columnInfo = (SurveySatisfactionTransactionImplColumnInfo) realm.getSchema().getColumnInfo(SurveySatisfactionTransactionImpl.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        SurveySatisfactionTransactionImpl object = null;
        while (objects.hasNext()) {
            object = (SurveySatisfactionTransactionImpl) objects.next();
            // An object handled earlier in this call, or by the caller before it, is not written
            // again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this realm file are recorded with their existing key
                    // and left untouched.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface surveySatisfactionTransactionImplRealmProxyInterface = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            if (Long.valueOf(surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A missing key creates the row; an existing row is overwritten by the field
                // writes that follow.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, surveySatisfactionTransactionImplRealmProxyInterface.realmGet$transactionId());
            }
            cache.put(object, rowIndex);
            Date realmGet$date = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
            } else {
                // Explicit null writes clear old values, as in the single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
            }
            String realmGet$identifierNo = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$identifierNo();
            if (realmGet$identifierNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierNoColKey, rowIndex, realmGet$identifierNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.identifierNoColKey, rowIndex, false);
            }
            String realmGet$partner = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partner();
            if (realmGet$partner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partnerColKey, rowIndex, realmGet$partner, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partnerColKey, rowIndex, false);
            }
            String realmGet$partnerName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$partnerName();
            if (realmGet$partnerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, rowIndex, realmGet$partnerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.partnerNameColKey, rowIndex, false);
            }
            String realmGet$locationName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$locationName();
            if (realmGet$locationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationNameColKey, rowIndex, realmGet$locationName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationNameColKey, rowIndex, false);
            }
            Number realmGet$points = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$points();
            if (realmGet$points != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pointsColKey, rowIndex, realmGet$points.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pointsColKey, rowIndex, false);
            }
            Date realmGet$processDate = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$processDate();
            if (realmGet$processDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.processDateColKey, rowIndex, realmGet$processDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.processDateColKey, rowIndex, false);
            }
            String realmGet$status = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$statusName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$statusName();
            if (realmGet$statusName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusNameColKey, rowIndex, realmGet$statusName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusNameColKey, rowIndex, false);
            }
            Float realmGet$totalValue = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$totalValue();
            if (realmGet$totalValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.totalValueColKey, rowIndex, (float) realmGet$totalValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalValueColKey, rowIndex, false);
            }
            String realmGet$typeName = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$typeName();
            if (realmGet$typeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeNameColKey, rowIndex, realmGet$typeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeNameColKey, rowIndex, false);
            }
            String realmGet$type = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$comments = surveySatisfactionTransactionImplRealmProxyInterface.realmGet$comments();
            if (realmGet$comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentsColKey, rowIndex, realmGet$comments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commentsColKey, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, limited by depth. The cache maps each managed
     * object to its copy and the smallest depth at which it was copied: a cached copy is returned
     * as is when reached at the same or a greater depth, and refilled when reached at a smaller
     * one. This model has no link fields, so depth only decides whether a copy is made at all.
     */
    public static SurveySatisfactionTransactionImpl createDetachedCopy(
            SurveySatisfactionTransactionImpl realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, currentDepth 0 makes a copy and currentDepth 1 returns null; a
        // null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl unmanagedObject;
        // On the first visit, the new copy is cached with its depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at depth 1 is returned as is when reached at depth 1 or 2, but refilled
            // when reached at depth 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (SurveySatisfactionTransactionImpl) cachedObject.object;
            }

            unmanagedObject = (SurveySatisfactionTransactionImpl) cachedObject.object;
            // Recording the smaller depth lets later visits at that depth reuse the refilled copy.
            cachedObject.minDepth = currentDepth;
        }
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface unmanagedCopy = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) unmanagedObject;
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface realmSource = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) realmObject;
        Realm objectBaseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads the managed row, so the source realm must still be valid; the copy
        // holds the values read at this moment.
        unmanagedCopy.realmSet$transactionId(realmSource.realmGet$transactionId());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$identifierNo(realmSource.realmGet$identifierNo());
        unmanagedCopy.realmSet$partner(realmSource.realmGet$partner());
        unmanagedCopy.realmSet$partnerName(realmSource.realmGet$partnerName());
        unmanagedCopy.realmSet$locationName(realmSource.realmGet$locationName());
        unmanagedCopy.realmSet$points(realmSource.realmGet$points());
        unmanagedCopy.realmSet$processDate(realmSource.realmGet$processDate());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$statusName(realmSource.realmGet$statusName());
        unmanagedCopy.realmSet$totalValue(realmSource.realmGet$totalValue());
        unmanagedCopy.realmSet$typeName(realmSource.realmGet$typeName());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$comments(realmSource.realmGet$comments());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing managed row realmObject with the values of newObject
     * in one builder step, then returns realmObject, which now shows the new values. The primary
     * key is written as well; copyOrUpdate found the row by that key, so the key value is
     * unchanged.
     */
    static SurveySatisfactionTransactionImpl update(Realm realm,
            SurveySatisfactionTransactionImplColumnInfo columnInfo, SurveySatisfactionTransactionImpl realmObject,
            SurveySatisfactionTransactionImpl newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface realmObjectTarget = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) realmObject;
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface realmObjectSource = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxyInterface) newObject;
        Table table = realm.getTable(SurveySatisfactionTransactionImpl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included with the other 13 values, so the builder carries a complete set for
        // the row.
        builder.addInteger(columnInfo.transactionIdColKey, realmObjectSource.realmGet$transactionId());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.identifierNoColKey, realmObjectSource.realmGet$identifierNo());
        builder.addString(columnInfo.partnerColKey, realmObjectSource.realmGet$partner());
        builder.addString(columnInfo.partnerNameColKey, realmObjectSource.realmGet$partnerName());
        builder.addString(columnInfo.locationNameColKey, realmObjectSource.realmGet$locationName());
        builder.addInteger(columnInfo.pointsColKey, realmObjectSource.realmGet$points());
        builder.addDate(columnInfo.processDateColKey, realmObjectSource.realmGet$processDate());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.statusNameColKey, realmObjectSource.realmGet$statusName());
        builder.addFloat(columnInfo.totalValueColKey, realmObjectSource.realmGet$totalValue());
        builder.addString(columnInfo.typeNameColKey, realmObjectSource.realmGet$typeName());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.commentsColKey, realmObjectSource.realmGet$comments());
        // Applies all the collected values to the existing row in one step instead of one native
        // call per field.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in declaration order and prints "null" for empty optional fields, for
     * example SurveySatisfactionTransactionImpl =
     * proxy[{transactionId:7},{date:null},...,{comments:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm produces this fixed text instead of an exception from
        // the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SurveySatisfactionTransactionImpl = proxy[");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // Each optional getter runs twice, once for the null test and once for the appended value.
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifierNo:");
        stringBuilder.append(realmGet$identifierNo() != null ? realmGet$identifierNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partner:");
        stringBuilder.append(realmGet$partner() != null ? realmGet$partner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnerName:");
        stringBuilder.append(realmGet$partnerName() != null ? realmGet$partnerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationName:");
        stringBuilder.append(realmGet$locationName() != null ? realmGet$locationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append(realmGet$points() != null ? realmGet$points() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processDate:");
        stringBuilder.append(realmGet$processDate() != null ? realmGet$processDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusName:");
        stringBuilder.append(realmGet$statusName() != null ? realmGet$statusName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalValue:");
        stringBuilder.append(realmGet$totalValue() != null ? realmGet$totalValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeName:");
        stringBuilder.append(realmGet$typeName() != null ? realmGet$typeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$comments() != null ? realmGet$comments() : "null");
        stringBuilder.append("}");
        // Closes the list opened by the prefix "proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this object's realm and row; they use it for the
     * same-realm and thread checks.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, which identify the row. The frozen flag
     * and version are left out, so two objects that equals accepts still share a hash, since
     * equals compares all three of these values as well.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 4294967298 the shift gives 1, XOR gives
        // 4294967299, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and refer to the same object key,
     * in the same table, in a realm at the same path, with the same frozen state and realm
     * version; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain model instance or any other class is never equal to a proxy, even if it holds
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy aSurveySatisfactionTransactionImpl = (com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy)o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSurveySatisfactionTransactionImpl.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live object are unequal even when both refer to the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same realm count as different, so snapshots taken at two
        // versions are not equal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSurveySatisfactionTransactionImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Object keys are compared last, once the realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aSurveySatisfactionTransactionImpl.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
