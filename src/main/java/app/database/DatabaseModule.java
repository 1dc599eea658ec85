package app.database;

import android.content.Context;

import b.b.a.a.c_2;
import b.t.a.a_2;
import b.t.f_2;
import b.u.a.a.e_2;

import app.purchase.db.PurchaseRepository;

import com.gartenex.livemessage.business.repository.AppDatabase;

import h.b.b.i_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds the app database and the purchase repository over it.
 */
public final class DatabaseModule {
    public final PurchaseRepository createRepository(AppDatabase appDatabase) {
        if (appDatabase != null) {
            return new PurchaseRepository(appDatabase);
        }
        i_2.a("appDatabase");
        throw null;
    }

    /**
     * Assembles the database configuration by hand: fixed name, one migration, automatic journal
     * mode resolved for this context, and the IO executor. A null context throws.
     */
    public final AppDatabase createDatabase(Context context) {
        if (context != null) {
            if ("LiveDrawing-db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            f_2.b_2 journalMode = f_2.b_2.AUTOMATIC;
            f_2.c_2 migrationContainer = new f_2.c_2();
            a_2[] migrations = new a_2[1];
            AppDatabase instance = AppDatabase.INSTANCE;
            // Only this one migration is registered.
            migrations[0] = AppDatabase.getMigration();
            Set migrationVersions = new HashSet<>();
            for (a_2 migration : migrations) {
                migrationVersions.add(migration.a);
                migrationVersions.add(migration.b);
            }
            migrationContainer.a(migrations);
            Executor ioExecutor = c_2.b;
            e_2 openHelperFactory = new e_2();
            b.t.a_2 configuration = new b.t.a_2(context, "LiveDrawing-db", openHelperFactory, migrationContainer, null,
                    false, journalMode.a(context), ioExecutor, true, null);
            // Instantiate the generated <Name>_Impl class by reflection
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // The package prefix is dropped and nesting dots become underscores: AppDatabase in
            // its package gives AppDatabase_Impl, and a nested Outer.Inner would give
            // Outer_Inner_Impl.
            String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object impl;
            // Each reflection failure is rethrown as a RuntimeException naming AppDatabase, so a
            // missing or inaccessible generated class fails here with a clear message.
            try {
                impl = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(new StringBuilder().append("cannot find implementation for ")
                        .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(new StringBuilder().append("Cannot access the constructor")
                        .append(AppDatabase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(new StringBuilder().append("Failed to create an instance of ")
                        .append(AppDatabase.class.getCanonicalName()).toString());
            }
            f_2 database = (f_2) impl;
            // The configuration is applied before the instance is returned; the casts rely on the
            // generated class being both an f_2 and an AppDatabase.
            database.b(configuration);
            i_2.a(database, "Room.databaseBuilder(con\u2026\n                .build()");
            return (AppDatabase) database;
        }
        i_2.a("context");
        throw null;
    }
}
