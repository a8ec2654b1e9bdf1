/*
 * Opens HindiOdia.db from the app's database directory and serves prefix searches over its Hindi
 * or Odia word table. openDatabase keeps one connection in mDatabase, opened read-write directly
 * rather than through the helper's getReadableDatabase, and getListWord calls it before every
 * query.
 */
package epa.epu.hindiodiadictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String DBNAME = "HindiOdia.db";
	private Context mContext;
	private SQLiteDatabase mDatabase;
	public static final String DBLOCATION = "/data/data/epa.epu.hindiodiadictionary/databases/";

	public DatabaseHelper(Context context) {
		super(context, DBNAME, null, 1);
		this.mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * After closeDatabase the field still holds the closed object, so the isOpen check makes this
	 * open a fresh connection.
	 */
	public void openDatabase() {
		String dbPath = mContext.getDatabasePath(DBNAME).getPath();
		if (mDatabase != null && mDatabase.isOpen()) {
			return;
		}
		mDatabase = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public void closeDatabase() {
		if (mDatabase != null) {
			mDatabase.close();
		}
	}

	/**
	 * Rows hold a language tag, 1 for Hindi or 2 for Odia, then the word; "ka" becomes the pattern
	 * "ka%". Blank input, a lang other than 0 or 1, or any exception, including a null word,
	 * yields null.
	 */
	public Cursor getListWord(String word, int lang) {
		Cursor cursor = null;
		try {
			openDatabase();
			if (word.trim().equals("")) {
				return null;
			}

			String[] sqlStatement = { word + "%" };
			if (lang == 0) { // Hindi
				String sql = "select 1, Hindi from tblHindi where Hindi like ? order by Hindi asc";
				cursor = mDatabase.rawQuery(sql, sqlStatement);
			} else if (lang == 1) { // Odia
				String sql = "select 2, Odia from tblOdia where Odia like ? order by Odia asc";
				cursor = mDatabase.rawQuery(sql, sqlStatement);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

}
