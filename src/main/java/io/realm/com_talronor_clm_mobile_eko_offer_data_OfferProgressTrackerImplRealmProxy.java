/*
 * Maps the OfferProgressTrackerImpl model onto a Realm table. A managed proxy reads and writes
 * each field directly on a native row, using column keys held in
 * OfferProgressTrackerImplColumnInfo. Static helpers build the expected schema, import objects
 * from JSON, copy or insert unmanaged objects, update rows matched by primary key, and make
 * detached unmanaged copies. A proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which the caller must set just before construction and clear right
 * after. The string column code is the primary key, so each create path looks rows up by it, and
 * the _ticks link list is resolved last through the OfferProgressTicksImpl proxy and one shared
 * identity cache, so repeated or circular references map to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.talronor.clm.mobile.eko.offer.data.OfferProgressTicksImpl;
import com.talronor.clm.mobile.eko.offer.data.OfferProgressTrackerImpl;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of OfferProgressTrackerImpl: every realmGet$ and realmSet$ method here goes to
 * the bound row instead of Java fields, so an instance is only usable once
 * realm$injectObjectContext has filled proxyState and columnInfo.
 */
public class com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy extends OfferProgressTrackerImpl
    implements RealmObjectProxy, com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface {

    /**
     * Holds the native column key of each of the six persisted fields, resolved by name from the
     * schema, so accessors can address columns by key instead of by name on every call.
     */
    static final class OfferProgressTrackerImplColumnInfo extends ColumnInfo {
        long codeColKey;
        long currentValueColKey;
        long currentValueTextColKey;
        long maxValueColKey;
        long nameColKey;
        long _ticksColKey;

        OfferProgressTrackerImplColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below; adding a persisted
            // field means raising this count, adding a key field, and copying it in
            // copy(ColumnInfo, ColumnInfo).
            super(6);
            // The object schema name must be the same string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or the
            // lookup finds no schema for this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfferProgressTrackerImpl");
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.currentValueColKey = addColumnDetails("currentValue", "currentValue", objectSchemaInfo);
            this.currentValueTextColKey = addColumnDetails("currentValueText", "currentValueText", objectSchemaInfo);
            this.maxValueColKey = addColumnDetails("maxValue", "maxValue", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this._ticksColKey = addColumnDetails("_ticks", "_ticks", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor takes the mutability flag,
         * and copy(src, this) then brings over the six keys this subclass adds.
         */
        OfferProgressTrackerImplColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfferProgressTrackerImplColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst; both arguments are cast to this type, so passing
         * column info of another model fails with a ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfferProgressTrackerImplColumnInfo src = (OfferProgressTrackerImplColumnInfo) rawSrc;
            final OfferProgressTrackerImplColumnInfo dst = (OfferProgressTrackerImplColumnInfo) rawDst;
            dst.codeColKey = src.codeColKey;
            dst.currentValueColKey = src.currentValueColKey;
            dst.currentValueTextColKey = src.currentValueTextColKey;
            dst.maxValueColKey = src.maxValueColKey;
            dst.nameColKey = src.nameColKey;
            dst._ticksColKey = src._ticksColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor reads column keys from it, so a
     * proxy made without a prepared object context fails on first use.
     */
    private OfferProgressTrackerImplColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy; it also
     * tracks whether construction has finished, which the setters test to pick their path.
     */
    private ProxyState<OfferProgressTrackerImpl> proxyState;
    /**
     * Lazily created wrapper around the native list of _ticks links, kept so repeated
     * realmGet$_ticks calls return the same RealmList instance.
     */
    private RealmList<OfferProgressTicksImpl> _ticksRealmList;

    /**
     * proxyState must already be set by realm$injectObjectContext when this line runs, which holds
     * only if the caller filled BaseRealm.objectContext first, as newProxyInstance and the update
     * paths do. Until this call, setters treat writes as default values.
     */
    com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen once per instance, so a second call keeps the first realm and row
        // instead of reading whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that the creating code set just before constructing this
        // proxy; that code clears it afterwards, so the values must be copied out here and not
        // read later.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OfferProgressTrackerImplColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OfferProgressTrackerImpl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row after checking that the owning realm is still
     * usable; the value comes from storage on each call, not from a Java field.
     */
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * Writes from field initialisers during construction are ignored, and any later call throws
     * after the validity check, so the key can only come from the create paths
     * (createObjectInternal or OsObjectBuilder) and never changes afterwards.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they have been set.
        throw new io.realm.exceptions.RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    public long realmGet$currentValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.currentValueColKey);
    }

    /**
     * During construction the value is written only when the context accepts default values,
     * through the table call whose last argument marks it as a default. After construction it goes
     * straight to the row, after the realm validity check.
     */
    public void realmSet$currentValue(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.currentValueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.currentValueColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$currentValueText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentValueTextColKey);
    }

    public void realmSet$currentValueText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // currentValueText is a nullable column in the schema, so null is stored with setNull
            // rather than passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.currentValueTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.currentValueTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentValueTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currentValueTextColKey, value);
        }
    }

    /**
     * maxValue is a required integer column, so the getter returns a primitive long and there is
     * no null case to handle.
     */
    public long realmGet$maxValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.maxValueColKey);
    }

    public void realmSet$maxValue(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxValueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxValueColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * name follows the same rules as currentValueText: construction-time writes count only when
     * defaults are accepted, and null is stored as a real null because the column is optional.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * Builds the RealmList over the row's native link list on first use and caches it. Later calls
     * return the cached wrapper, which stays tied to this row, so changes made through it land in
     * storage.
     */
    public RealmList<OfferProgressTicksImpl> realmGet$_ticks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_ticksRealmList != null) {
            return _ticksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._ticksColKey);
            _ticksRealmList = new RealmList<OfferProgressTicksImpl>(OfferProgressTicksImpl.class, osList, proxyState.getRealm$realm());
            return _ticksRealmList;
        }
    }

    /**
     * Replaces the whole _ticks link list. During construction the value is dropped when defaults
     * are not accepted or when the field is excluded, as JSON import does when it will fill _ticks
     * itself.
     */
    public void realmSet$_ticks(RealmList<OfferProgressTicksImpl> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_ticks")) {
                return;
            }
            // An unmanaged list is rebuilt element by element: null and already managed items are
            // kept as they are, and unmanaged items are first stored with copyToRealm, so every
            // element has a row key when the links are written below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OfferProgressTicksImpl> original = value;
                value = new RealmList<OfferProgressTicksImpl>();
                for (OfferProgressTicksImpl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._ticksColKey);
        // A null value counts as zero elements, so it takes the clearing branch unless the stored
        // list is also empty.
        int objects = (value == null) ? 0 : value.size();
        // With equal lengths each position is overwritten in place. For example, a stored list of
        // 3 and a new list of 3 give setRow at indexes 0, 1 and 2, which keeps the links correct
        // even when value is this same list.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (OfferProgressTicksImpl linkedObject : value) {
                // Checks each element against this proxy's state before its row key is read, so an
                // element that is not a usable managed object is rejected instead of linking a
                // wrong key.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                i++;
            }
        } else {
            // With different lengths the stored links are all removed and the new ones appended in
            // order. For example, 3 stored and 5 given ends with exactly those 5, and a null value
            // leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (OfferProgressTicksImpl linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: six persisted properties and no computed ones. code
     * is the required string primary key, currentValue and maxValue are required integers,
     * currentValueText and name are nullable strings, and _ticks is a list of links to
     * OfferProgressTicksImpl. The count 6 must match the properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OfferProgressTrackerImpl", false, 6, 0);
        builder.addPersistedProperty(NO_ALIAS, "code", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "currentValue", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "currentValueText", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "maxValue", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "_ticks", RealmFieldType.LIST, "OfferProgressTicksImpl");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys for this class from a concrete schema; the result is what the
     * static helpers later get back from realm.getSchema().getColumnInfo.
     */
    public static OfferProgressTrackerImplColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfferProgressTrackerImplColumnInfo(schemaInfo);
    }

    /**
     * Table name for this class; it must equal the name used in the schema builder and in the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "OfferProgressTrackerImpl";
    }

    /**
     * Imports one JSON object. With update true, a row whose code matches is reused through a
     * proxy over it. Otherwise a new row is created with the JSON code as its key. Afterwards,
     * only the keys present in the JSON are written, so absent fields keep their stored or default
     * values.
     */
    public static OfferProgressTrackerImpl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields the new object must not fill with defaults; only _ticks is ever added,
        // which is why the list is sized for one entry.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OfferProgressTrackerImpl.class);
            OfferProgressTrackerImplColumnInfo columnInfo = (OfferProgressTrackerImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class);
            long pkColumnKey = columnInfo.codeColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for an explicit null and for a missing key, so either
            // one skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("code")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with defaults refused and nothing excluded, because the
                    // proxy wraps an existing row whose values must not be overwritten; the
                    // finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON has _ticks, the default list is skipped at creation because the block
            // at the end of this method writes the list from the JSON.
            if (json.has("_ticks")) {
                excludeFields.add("_ticks");
            }
            // The key must be present when no existing row was matched. An explicit null passes a
            // null primary key to createObjectInternal, and a missing key throws
            // IllegalArgumentException.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy) realm.createObjectInternal(OfferProgressTrackerImpl.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy) realm.createObjectInternal(OfferProgressTrackerImpl.class, json.getString("code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }

        final com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface objProxy = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) obj;
        // Required integers accept a value or no key at all; an explicit null throws
        // IllegalArgumentException, which can happen after the row was already created or matched
        // above.
        if (json.has("currentValue")) {
            if (json.isNull("currentValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentValue' to null.");
            } else {
                objProxy.realmSet$currentValue((long) json.getLong("currentValue"));
            }
        }
        if (json.has("currentValueText")) {
            if (json.isNull("currentValueText")) {
                objProxy.realmSet$currentValueText(null);
            } else {
                objProxy.realmSet$currentValueText((String) json.getString("currentValueText"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                objProxy.realmSet$maxValue((long) json.getLong("maxValue"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // A null _ticks clears the stored list through the setter. An array replaces it: the list
        // is emptied, then each element is imported by the tick proxy with the same update flag,
        // so ticks with an existing key may update their rows.
        if (json.has("_ticks")) {
            if (json.isNull("_ticks")) {
                objProxy.realmSet$_ticks(null);
            } else {
                objProxy.realmGet$_ticks().clear();
                JSONArray array = json.getJSONArray("_ticks");
                for (int i = 0; i < array.length(); i++) {
                    OfferProgressTicksImpl item = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$_ticks().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged OfferProgressTrackerImpl, then
     * stores it with copyToRealmOrUpdate, so a row with the same code is overwritten rather than
     * rejected as a duplicate.
     */
    @SuppressWarnings("cast")
    public static OfferProgressTrackerImpl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final OfferProgressTrackerImpl obj = new OfferProgressTrackerImpl();
        final com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface objProxy = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) obj;
        boolean hasCode = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain model and not this proxy, so the rule that code cannot change
                    // after creation does not apply here and the key can be set like any field.
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
                // Set whether the key held a string or a null, so an explicit null code passes
                // this check and reaches copyToRealmOrUpdate.
                hasCode = true;
            } else if (name.equals("currentValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentValue' to null.");
                } else {
                    objProxy.realmSet$currentValue((long) reader.nextLong());
                }
            } else if (name.equals("currentValueText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentValueText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currentValueText(null);
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
                } else {
                    objProxy.realmSet$maxValue((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("_ticks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_ticks(null);
                } else {
                    // Starts with an empty list on the unmanaged object and appends each tick
                    // built by the tick proxy's stream reader, keeping the order of the JSON
                    // array.
                    objProxy.realmSet$_ticks(new RealmList<OfferProgressTicksImpl>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OfferProgressTicksImpl item = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$_ticks().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, because code may appear at any
        // position among the keys.
        if (!hasCode) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled with defaults refused and no
     * excluded fields, the constructor reads it through realm$injectObjectContext, and it is then
     * cleared so no later construction on this thread picks it up.
     */
    static com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class), false, Collections.<String> emptyList());
        io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy obj = new io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object. A live proxy already in a realm with the same path is
     * returned as is, and one from another thread is rejected. An object already in the cache
     * returns its earlier copy. Otherwise, when update is true and a row with the same code
     * exists, that row is updated; in every other case a new row is created by copy.
     */
    public static OfferProgressTrackerImpl copyOrUpdate(Realm realm, OfferProgressTrackerImplColumnInfo columnInfo, OfferProgressTrackerImpl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they belong to this realm, so they are
        // always copied or used to update a row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Realm instances are bound to threads; mixing in an object owned by a realm on
                // another thread throws IllegalArgumentException here.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfferProgressTrackerImpl) cachedRealmObject;
        }

        io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OfferProgressTrackerImpl.class);
            long pkColumnKey = columnInfo.codeColKey;
            String value = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$code();
            long objKey = table.findFirstString(pkColumnKey, value);
            // No row has this primary key, so the method falls back to copy with canUpdate false,
            // even though the caller asked for an update.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy();
                    // The proxy is cached before update runs, so tick links that lead back to this
                    // same source object resolve to this row instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. Scalar fields go through OsObjectBuilder in one
     * step, then the new proxy is cached, and only after that are the _ticks links resolved.
     */
    public static OfferProgressTrackerImpl copy(Realm realm, OfferProgressTrackerImplColumnInfo columnInfo, OfferProgressTrackerImpl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfferProgressTrackerImpl) cachedRealmObject;
        }

        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface unmanagedSource = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) newObject;

        Table table = realm.getTable(OfferProgressTrackerImpl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.codeColKey, unmanagedSource.realmGet$code());
        builder.addInteger(columnInfo.currentValueColKey, unmanagedSource.realmGet$currentValue());
        builder.addString(columnInfo.currentValueTextColKey, unmanagedSource.realmGet$currentValueText());
        builder.addInteger(columnInfo.maxValueColKey, unmanagedSource.realmGet$maxValue());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before _ticks is handled, is what stops a cycle: a tick that refers back
        // to newObject finds this copy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<OfferProgressTicksImpl> _ticksList = unmanagedSource.realmGet$_ticks();
        // A null source list leaves the new row's list untouched; a non-null list is cleared
        // first, so the stored links are exactly the source elements in source order.
        if (_ticksList != null) {
            RealmList<OfferProgressTicksImpl> _ticksRealmList = realmObjectCopy.realmGet$_ticks();
            _ticksRealmList.clear();
            for (int i = 0; i < _ticksList.size(); i++) {
                OfferProgressTicksImpl _ticksItem = _ticksList.get(i);
                // A tick already copied earlier in this operation is linked through its cached
                // copy, so one source tick used twice becomes one row linked twice.
                OfferProgressTicksImpl cache_ticks = (OfferProgressTicksImpl) cache.get(_ticksItem);
                if (cache_ticks != null) {
                    _ticksRealmList.add(cache_ticks);
                } else {
                    _ticksRealmList.add(com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.OfferProgressTicksImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTicksImpl.class), _ticksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key. A live managed object of this realm returns its
     * own key. Otherwise a new row is created under its code, and an existing row with that code
     * makes throwDuplicatePrimaryKeyException throw before any field is written.
     */
    public static long insert(Realm realm, OfferProgressTrackerImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OfferProgressTrackerImpl.class);
        long tableNativePtr = table.getNativePtr();
        OfferProgressTrackerImplColumnInfo columnInfo = (OfferProgressTrackerImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class);
        long pkColumnKey = columnInfo.codeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$code();
        // A null key skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the ticks are inserted, so ticks that lead back to this
        // object reuse this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValue(), false);
        String realmGet$currentValueText = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValueText();
        // On a fresh row, null strings are simply not written; the column keeps whatever value the
        // new row starts with.
        if (realmGet$currentValueText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentValueTextColKey, rowIndex, realmGet$currentValueText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.maxValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$maxValue(), false);
        String realmGet$name = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        RealmList<OfferProgressTicksImpl> _ticksList = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$_ticks();
        // Each tick is linked by its cached row key, or inserted first by the tick proxy when not
        // yet seen; a tick whose own key already exists makes that insert throw as well.
        if (_ticksList != null) {
            OsList _ticksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._ticksColKey);
            for (OfferProgressTicksImpl _ticksItem : _ticksList) {
                Long cacheitem__ticks = cache.get(_ticksItem);
                if (cacheitem__ticks == null) {
                    cacheitem__ticks = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insert(realm, _ticksItem, cache);
                }
                _ticksOsList.addRow(cacheitem__ticks);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column keys are looked up once for the whole
     * batch. Objects already in the cache are skipped entirely, so an object listed twice is
     * inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OfferProgressTrackerImpl.class);
        long tableNativePtr = table.getNativePtr();
        OfferProgressTrackerImplColumnInfo columnInfo = (OfferProgressTrackerImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class);
        long pkColumnKey = columnInfo.codeColKey;
        OfferProgressTrackerImpl object = null;
        while (objects.hasNext()) {
            object = (OfferProgressTrackerImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Live managed objects of this realm are only recorded with their existing row
                    // key, so later links to them resolve without writing anything.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Throws on the first duplicate code; objects earlier in the iterator have
                    // already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValue(), false);
                String realmGet$currentValueText = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValueText();
                if (realmGet$currentValueText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentValueTextColKey, rowIndex, realmGet$currentValueText, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.maxValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$maxValue(), false);
                String realmGet$name = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }

                RealmList<OfferProgressTicksImpl> _ticksList = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$_ticks();
                if (_ticksList != null) {
                    OsList _ticksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._ticksColKey);
                    for (OfferProgressTicksImpl _ticksItem : _ticksList) {
                        Long cacheitem__ticks = cache.get(_ticksItem);
                        if (cacheitem__ticks == null) {
                            cacheitem__ticks = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insert(realm, _ticksItem, cache);
                        }
                        _ticksOsList.addRow(cacheitem__ticks);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same code is reused and overwritten instead of
     * causing an error. Every scalar field is written, and the tick list is made to match the
     * source list.
     */
    public static long insertOrUpdate(Realm realm, OfferProgressTrackerImpl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OfferProgressTrackerImpl.class);
        long tableNativePtr = table.getNativePtr();
        OfferProgressTrackerImplColumnInfo columnInfo = (OfferProgressTrackerImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class);
        long pkColumnKey = columnInfo.codeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing key leads to a new row; a match simply keeps rowIndex pointing at the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValue(), false);
        String realmGet$currentValueText = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValueText();
        if (realmGet$currentValueText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentValueTextColKey, rowIndex, realmGet$currentValueText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentValueTextColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.maxValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$maxValue(), false);
        String realmGet$name = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        // The stored list is opened before the source list is read, because its size decides
        // between in-place replacement and rebuild.
        OsList _ticksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._ticksColKey);
        RealmList<OfferProgressTicksImpl> _ticksList = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$_ticks();
        // Equal sizes overwrite each position with setRow; for example, 2 stored and 2 given
        // replace indexes 0 and 1 without emptying the list first.
        if (_ticksList != null && _ticksList.size() == _ticksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = _ticksList.size();
            for (int i = 0; i < objects; i++) {
                OfferProgressTicksImpl _ticksItem = _ticksList.get(i);
                Long cacheItemIndex__ticks = cache.get(_ticksItem);
                if (cacheItemIndex__ticks == null) {
                    cacheItemIndex__ticks = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, _ticksItem, cache);
                }
                _ticksOsList.setRow(i, cacheItemIndex__ticks);
            }
        } else {
            // Otherwise the stored links are removed and the source ones appended. A null source
            // list leaves the stored list empty, and 3 stored with 1 given ends with that single
            // link.
            _ticksOsList.removeAll();
            if (_ticksList != null) {
                for (OfferProgressTicksImpl _ticksItem : _ticksList) {
                    Long cacheItemIndex__ticks = cache.get(_ticksItem);
                    if (cacheItemIndex__ticks == null) {
                        cacheItemIndex__ticks = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, _ticksItem, cache);
                    }
                    _ticksOsList.addRow(cacheItemIndex__ticks);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: lookups are done once per batch, cached objects are skipped,
     * live managed objects of this realm are only recorded, and every other object has its row
     * created or reused and all fields and ticks rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OfferProgressTrackerImpl.class);
        long tableNativePtr = table.getNativePtr();
        OfferProgressTrackerImplColumnInfo columnInfo = (OfferProgressTrackerImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class);
        long pkColumnKey = columnInfo.codeColKey;
        OfferProgressTrackerImpl object = null;
        while (objects.hasNext()) {
            object = (OfferProgressTrackerImpl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // A row is created only when no row has this code; otherwise the existing row
                // receives all the values below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValue(), false);
                String realmGet$currentValueText = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$currentValueText();
                if (realmGet$currentValueText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentValueTextColKey, rowIndex, realmGet$currentValueText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentValueTextColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.maxValueColKey, rowIndex, ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$maxValue(), false);
                String realmGet$name = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }

                OsList _ticksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._ticksColKey);
                RealmList<OfferProgressTicksImpl> _ticksList = ((com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) object).realmGet$_ticks();
                // Same rule as the single-object form: positions are overwritten when the sizes
                // match, and otherwise the list is emptied and rebuilt, or left empty when the
                // source list is null.
                if (_ticksList != null && _ticksList.size() == _ticksOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = _ticksList.size();
                    for (int i = 0; i < objectCount; i++) {
                        OfferProgressTicksImpl _ticksItem = _ticksList.get(i);
                        Long cacheItemIndex__ticks = cache.get(_ticksItem);
                        if (cacheItemIndex__ticks == null) {
                            cacheItemIndex__ticks = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, _ticksItem, cache);
                        }
                        _ticksOsList.setRow(i, cacheItemIndex__ticks);
                    }
                } else {
                    _ticksOsList.removeAll();
                    if (_ticksList != null) {
                        for (OfferProgressTicksImpl _ticksItem : _ticksList) {
                            Long cacheItemIndex__ticks = cache.get(_ticksItem);
                            if (cacheItemIndex__ticks == null) {
                                cacheItemIndex__ticks = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, _ticksItem, cache);
                            }
                            _ticksOsList.addRow(cacheItemIndex__ticks);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links. Depth above maxDepth or a null
     * object gives null. The cache maps each managed object to its copy and the smallest depth it
     * was copied at, so shared or circular links reuse one unmanaged object.
     */
    public static OfferProgressTrackerImpl createDetachedCopy(OfferProgressTrackerImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfferProgressTrackerImpl unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfferProgressTrackerImpl();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfferProgressTrackerImpl)cachedObject.object;
            }
            unmanagedObject = (OfferProgressTrackerImpl)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface unmanagedCopy = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) unmanagedObject;
        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface realmSource = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$currentValue(realmSource.realmGet$currentValue());
        unmanagedCopy.realmSet$currentValueText(realmSource.realmGet$currentValueText());
        unmanagedCopy.realmSet$maxValue(realmSource.realmGet$maxValue());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of _ticks
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_ticks(null);
        } else {
            RealmList<OfferProgressTicksImpl> manage_ticks = realmSource.realmGet$_ticks();
            RealmList<OfferProgressTicksImpl> unmanaged_ticks = new RealmList<OfferProgressTicksImpl>();
            unmanagedCopy.realmSet$_ticks(unmanaged_ticks);
            // Each tick is copied one level deeper, so with maxDepth 1 the ticks are copied at
            // depth 1 and any links inside them stop there.
            int nextDepth = currentDepth + 1;
            int size = manage_ticks.size();
            for (int i = 0; i < size; i++) {
                OfferProgressTicksImpl item = com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createDetachedCopy(manage_ticks.get(i), nextDepth, maxDepth, cache);
                unmanaged_ticks.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all values from newObject, including the
     * key, which matched the row in copyOrUpdate. Ticks are resolved through the cache or
     * copyOrUpdate with update true, so tick rows with known keys are updated too.
     */
    static OfferProgressTrackerImpl update(Realm realm, OfferProgressTrackerImplColumnInfo columnInfo, OfferProgressTrackerImpl realmObject, OfferProgressTrackerImpl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface realmObjectTarget = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) realmObject;
        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface realmObjectSource = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxyInterface) newObject;
        Table table = realm.getTable(OfferProgressTrackerImpl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addInteger(columnInfo.currentValueColKey, realmObjectSource.realmGet$currentValue());
        builder.addString(columnInfo.currentValueTextColKey, realmObjectSource.realmGet$currentValueText());
        builder.addInteger(columnInfo.maxValueColKey, realmObjectSource.realmGet$maxValue());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

        RealmList<OfferProgressTicksImpl> _ticksList = realmObjectSource.realmGet$_ticks();
        if (_ticksList != null) {
            RealmList<OfferProgressTicksImpl> _ticksRealmList = new RealmList<OfferProgressTicksImpl>();
            for (int i = 0; i < _ticksList.size(); i++) {
                OfferProgressTicksImpl _ticksItem = _ticksList.get(i);
                OfferProgressTicksImpl cache_ticks = (OfferProgressTicksImpl) cache.get(_ticksItem);
                if (cache_ticks != null) {
                    _ticksRealmList.add(cache_ticks);
                } else {
                    _ticksRealmList.add(com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.OfferProgressTicksImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTicksImpl.class), _ticksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._ticksColKey, _ticksRealmList);
        } else {
            builder.addObjectList(columnInfo._ticksColKey, new RealmList<OfferProgressTicksImpl>());
        }

        // Applies the collected values to the row that already has this primary key; the managed
        // proxy passed in is returned and now reflects the new values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text for deleted or closed objects instead of reading a row that can no
        // longer be accessed.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfferProgressTrackerImpl = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentValue:");
        stringBuilder.append(realmGet$currentValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentValueText:");
        stringBuilder.append(realmGet$currentValueText() != null ? realmGet$currentValueText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_ticks:");
        // The list is shown by its size only, for example RealmList<OfferProgressTicksImpl>[3], so
        // printing never walks the linked ticks.
        stringBuilder.append("RealmList<OfferProgressTicksImpl>[").append(realmGet$_ticks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state used by the static helpers to reach this object's realm and row, for
     * example to compare realm paths or read the row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row key with the usual 31 multiplier. The key is
     * folded to an int by XOR of its high and low halves; for example, a key of 5 adds 5, since
     * its high half is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, in realms with the same path,
     * frozen state and version, and point at the same table and row key. These are the same values
     * hashCode uses, so equal proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy aOfferProgressTrackerImpl = (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aOfferProgressTrackerImpl.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies over the same row but taken from different realm versions count as different
        // objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOfferProgressTrackerImpl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOfferProgressTrackerImpl.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name used for this model's table; it must match the schema name
     * used throughout this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OfferProgressTrackerImpl";
    }
}
