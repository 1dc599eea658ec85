/*
 * Builds the app's Room database by hand, without a builder, and wraps a database in a
 * PurchaseRepository. createDatabase picks the journal mode from the device's RAM status and
 * registers the migration. It assembles a DatabaseConfiguration for the file LiveDrawing-db, then
 * loads the generated implementation class by name and initialises it with that configuration.
 * createRepository takes the database produced here.
 */
package app.database;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.migration.Migration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.purchase.db.PurchaseRepository;

import com.gartenex.livemessage.business.repository.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DatabaseModule {
    public final PurchaseRepository createRepository(AppDatabase appDatabase) {
        if (appDatabase != null) {
            return new PurchaseRepository(appDatabase);
        }
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        throw null;
    }

    /**
     * Write-ahead logging is used only when the activity service is available and the device is
     * not flagged low-RAM. In every other case, including a null manager, TRUNCATE is used.
     */
    private static RoomDatabase.JournalMode resolveJournalMode(Context context) {
        // minSdk is 21, so every device this runs on has isLowRamDevice.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && !manager.isLowRamDevice()
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
    }

    public final AppDatabase createDatabase(Context context) {
        if (context != null) {
            // The name is a constant literal, so this check can fail only if that literal is
            // changed to blank.
            if ("LiveDrawing-db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = resolveJournalMode(context);
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            Migration[] migrations = new Migration[1];
            AppDatabase instance = AppDatabase.instance;
            migrations[0] = AppDatabase.getMigration1To2();
            Set migrationVersions = new HashSet<>();
            for (Migration migration : migrations) {
                migrationVersions.add(migration.startVersion);
                migrationVersions.add(migration.endVersion);
            }
            // Registered migrations let Room upgrade an older database file step by step instead
            // of failing on the version mismatch.
            migrationContainer.addMigrations(migrations);
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
            // The false argument disallows queries on the main thread, and queries run on the arch
            // IO executor. The true argument makes a missing migration an error rather than a
            // reason to recreate the file.
            androidx.room.DatabaseConfiguration configuration = new androidx.room.DatabaseConfiguration(context, "LiveDrawing-db", openHelperFactory, migrationContainer, null,
                    false, journalMode, ioExecutor, true, null);
            // Instantiate the generated <Name>_Impl class by reflection
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // Strips the package and turns nested-class dots into underscores. For a top-level
            // AppDatabase the result is AppDatabase_Impl; a nested Outer.Db would give
            // Outer_Db_Impl.
            String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object impl;
            try {
                // In the default package the bare name is loaded; otherwise the package is put
                // back in front.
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
            RoomDatabase database = (RoomDatabase) impl;
            // init must run before the instance is used; it applies the open helper, migrations,
            // journal mode and executor from the configuration.
            database.init(configuration);
            Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con\u2026\n                .build()");
            return (AppDatabase) database;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
    }
}
