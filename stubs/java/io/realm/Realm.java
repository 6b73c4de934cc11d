// Stand-in for Realm's Java API, written for this project: Realm's native core cannot load on this JVM,
// so this io.realm keeps objects in memory. See stubs/README.md.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open Realm: reads and writes the in-memory store of its configuration's name, which every Realm of
 * that name in the process shares. Changes need a write transaction (one at a time per store); what a
 * committed transaction wrote is what later reads see. Stored objects are the instances handed in.
 */
public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Opens a Realm; the first open of a name makes its store and writes the initial data. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            Store store = STORES.get(configuration.getName());
            if (store != null) {
                return new Realm(configuration, store);
            }
            store = new Store();
            STORES.put(configuration.getName(), store);
            Realm realm = new Realm(configuration, store);
            if (configuration.getInitialData() != null) {
                try {
                    realm.executeTransaction(configuration.getInitialData());
                } catch (RuntimeException e) {
                    STORES.remove(configuration.getName());
                    realm.close();
                    throw e;
                }
            }
            return realm;
        }
    }

    /** Opens the default configuration: the one set, else a plain one. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (STORES) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            defaultConfiguration = configuration;
        }
    }

    /** The module of the app's own model classes. */
    public static Object getDefaultModule() {
        return new DefaultRealmModule();
    }

    /** Closes this instance (a transaction still open is cancelled); the store and its data stay. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    // --- transactions ---

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Starts a write transaction; waits while another thread has one open on the same store. */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    /** Ends the write transaction and undoes its changes. */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    /** Runs the transaction and commits it, or cancels it and rethrows what it threw. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    /**
     * Runs the transaction in its own Realm of this configuration, then reports the outcome: on this
     * thread's Looper when it has one (posted, so it runs when the Looper next runs), else directly.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null || onSuccess == null || onError == null) {
            throw new IllegalArgumentException("The transaction and both callbacks must not be null");
        }
        Throwable failure = null;
        Realm realm = getInstance(configuration);
        try {
            realm.executeTransaction(transaction);
        } catch (Throwable t) {
            failure = t;
        } finally {
            realm.close();
        }
        final Throwable error = failure;
        Runnable report = () -> {
            if (error == null) {
                onSuccess.onSuccess();
            } else {
                onError.onError(error);
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(report);
        } else {
            report.run();
        }
    }

    // --- writing ---

    /** Stores a new object and the objects it links to; a primary key already stored fails. */
    public <E> E copyToRealm(E object) {
        checkInTransaction();
        @SuppressWarnings("unchecked") E managed = (E) store.manage(object, false, new IdentityHashMap<>());
        return managed;
    }

    /**
     * Stores the object and the objects it links to; when its primary key is already stored, that
     * object takes the new field values. Returns the managed object. The class needs a @PrimaryKey.
     */
    public <E> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkHasPrimaryKey(object);
        @SuppressWarnings("unchecked") E managed = (E) store.manage(object, true, new IdentityHashMap<>());
        return managed;
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    /** Like copyToRealmOrUpdate, for a class with or without a primary key, returning nothing. */
    public void insertOrUpdate(Object object) {
        checkInTransaction();
        store.manage(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<?> objects) {
        checkInTransaction();
        for (Object object : objects) {
            insertOrUpdate(object);
        }
    }

    /** Deletes every stored object of the class (or of the classes implementing the interface). */
    public void delete(Class<?> clazz) {
        checkInTransaction();
        store.delete(store.objectsOf(clazz));
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    // --- reading ---

    /** A query over the stored objects that are instances of the class; an interface is accepted. */
    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // --- for the other classes of the stand-in ---

    Store store() {
        return store;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkHasPrimaryKey(Object object) {
        if (object != null && Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getSimpleName());
        }
    }
}
