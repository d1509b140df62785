package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import app.prefs.KeyStore;
import com.norrilor.serendipity.internal.storage.model.ContainerPeripheral;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

import util.DatabaseFiles;
import util.ListUtils;

/**
 * This SQLite database object is responsible for storing peripheral records.
 * It also supports loading that data for retrieval.
 */
public final class PeripheralDatabase extends SQLiteOpenHelper {

	// Encryption key of the SQLite database, shared across instances.
	public static String	sharedName;
	public final String	key;

	/**
	 * All columns available in the database
	 */
	public static final String[] columns = {
		"_id",
		"timestamp",
		"offset",
		"serialised"
	};

	public SQLiteDatabase database;

	/**
	 * Saves the timestamp, offset and JSON form of the peripheral
	 *
	 * @param peripheral Peripheral information to save on disk
	 */
	public final void savePeripheral( final ContainerPeripheral peripheral ) {
		try {

			//opens an writable database connection
			openWritable();

			if ( database.isOpen() ) {
				// _id is left out so the autoincrement key assigns it; timestamp and offset are
				// stored as columns beside the JSON so rows can be ordered without parsing.
				SQLiteStatement statement = database.compileStatement( "insert into cvc_peripheral_table (timestamp, offset, serialised) values (?, ?, ?)" );
				try {
					statement.bindLong( 1, peripheral.getTimestamp() );
					statement.bindLong( 2, peripheral.getOffset() );
					statement.bindString( 3, new Gson().toJson( peripheral, ContainerPeripheral.class ) );

					statement.executeInsert();
				} finally {
					statement.close();
				}
			}

		} catch ( IllegalStateException e ) {

		} catch ( SQLException e ) {

		} catch ( Exception e ) {

		} finally {
			try {
				//close database connection
				if ( database.isOpen() ) {
					close();
				}

			} catch ( Exception e ) {
			}
		}
	}

	public final ArrayList< ContainerPeripheral > loadPeripherals() {
		//initialise the array list
		final ArrayList< ContainerPeripheral > allPeripheral = ListUtils.newList();

		Gson gson = new Gson();
		try {
			//opens an readable database connection
			openReadable();

			if ( database.isOpen() ) {
				// Newest peripherals come first.
				Cursor cursor = database.query( "cvc_peripheral_table", columns, //SQL query parts (columns list)
												null, //SQL WHERE clause
												null, //SQL WHERE arguments
												null, //SQL GROUP BY clause
												null, //SQL HAVING clause
												"timestamp DESC" ); //SQL ORDER BY clause
				// On an empty table isAfterLast is already true here, so the loop is skipped and
				// an empty list is returned.
				cursor.moveToFirst();
				while( !cursor.isAfterLast() ){
					// Index 3 is "serialised" because of its position in columns; reordering that
					// array breaks this read.
					allPeripheral.add( gson.fromJson( cursor.getString( 3 ), ContainerPeripheral.class ) );
					cursor.moveToNext();
				}

				cursor.close();
			}

		} catch ( IllegalStateException e ) {
			throw e;
		} catch ( SQLException e ) {
			throw e;
		} catch ( Exception e ) {
			throw e;
		} finally {
			try {
				//close database connection
				if ( database.isOpen() ) {
					close();
				}

			} catch ( Exception e ) {
			}
		}

		//return list of stored peripheral
		return allPeripheral;
	}

	private static CipherMigrationHook cipherHook(Context context) {
		// Only set a hook if the database already exists on disk
		CipherMigrationHook hook = null;
		// The hook is attached only when the database file already exists, so a freshly created
		// database never has its migration status recorded.
		if (DatabaseFiles.exists(context, "cvc_peripheral.db")) {
			SyncLocks.ensureHook(context);
			hook = SyncLocks.hook;
		}
		return hook;
	}

	/**
	 * Initialises the database
	 */
	public PeripheralDatabase( final Context context ) {
		super(
				context,
				"cvc_peripheral.db",
				null,
				2,
				cipherHook(context)
		);

		//load the encryption key once and share it
		if (sharedName == null) {
			// The key is loaded only by the first instance in the process; later instances reuse
			// the static copy and never call KeyStore again.
			key = KeyStore.loadKeyPair(context).first;
			sharedName = key;
		} else {
			key = sharedName;
		}

		//get the database location
		final String path = context.getDatabasePath( "cvc_peripheral.db" ).getPath();
	}

	/**
	 * Opens a readable database connection
	 */
	public final void openReadable() {
		database = getReadableDatabase( key );
	}

	/**
	 * Opens a writable database connection
	 */
	public final void openWritable() {
		database = getWritableDatabase( key );
	}

	@Override
	public final void close() {
		database.close();
	}

	@Override
	public final void onCreate( final SQLiteDatabase db ) {
		//create new table
		String sqlCommand = "create table cvc_peripheral_table(_id integer primary key autoincrement, timestamp integer default 0, offset integer default 0, serialised text not null);";
		db.execSQL( sqlCommand );
	}

	@Override
	public final void onUpgrade( final SQLiteDatabase db, final int oldVersion, final int newVersion ) {
		//delete the existing table
		String sqlCommand = "DROP TABLE IF EXISTS cvc_peripheral_table";
		// Any version change drops the table, so every stored peripheral is lost on upgrade rather
		// than converted.
		db.execSQL( sqlCommand );
		//create a new table
		onCreate( db );
	}
}
