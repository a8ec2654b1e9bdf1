/*
 * Runs lookups against HindiOdia.db through SQLiteOpenHelper and returns raw cursors for the
 * caller to read and close. Hindi and Odia words live in separate tables joined through
 * tblHindiOdia, which carries both ids and a POS, while tblSentence holds sentence pairs. A lang
 * of 1 means the input word is Hindi, and any other value means Odia.
 */
package epa.epu.hindiodiadictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Controller extends SQLiteOpenHelper {
	/**
	 * The name argument is not used; the helper always opens HindiOdia.db with the given factory
	 * and version.
	 */
	public DB_Controller(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, "HindiOdia.db", factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns one row per Odia translation of the given Hindi_Id as Odia, POS, Hindi, grouped by
	 * part of speech; id 5 is bound as the string "5".
	 */
	public Cursor search(int id) {
		String SQL = "select M.Odia, EM.POS, E.Hindi";
		SQL += " from tblHindi as E";
		SQL += " join tblHindiOdia as EM on (E.Hindi_Id = EM.Hindi_Id)";
		SQL += " join tblOdia as M on (EM.Odia_Id = M.Odia_Id)";
		SQL += " where E.Hindi_Id = ?";
		SQL += " order by EM.POS asc";
        String[] sqlStatement = { String.valueOf(id) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(SQL, sqlStatement);
		return cursor;
	}

	/**
	 * The word is used as a LIKE pattern as given, so it matches whole values unless the caller
	 * adds % or _ wildcards. Both branches return translation, POS, Hindi_Id, Odia_Id in that
	 * order, so columns can be read by index in either direction.
	 */
	public Cursor search(int lang, String word) {

		Cursor cursor;
		SQLiteDatabase db;
        String SQL;

		if (lang ==1) {
			SQL = "select  R.Odia, ER.POS, ER.Hindi_Id, ER.Odia_Id from tblHindi as E join tblHindiOdia as ER on (E.Hindi_Id = ER.Hindi_Id)"
					+ " join tblOdia as R on (ER.Odia_Id = R.Odia_Id) where E.Hindi like ?"
					+ " order by ER.POS asc";
			String[] sqlStatement = { word };
			db = this.getReadableDatabase();
			cursor = db.rawQuery(SQL, sqlStatement);
		} else {
			SQL= "select  E.Hindi, ER.POS, ER.Hindi_Id, ER.Odia_Id from tblOdia as R join tblHindiOdia as ER on (R.Odia_Id = ER.Odia_Id)"
					+ " join tblHindi as E on (ER.Hindi_Id = E.Hindi_Id) where R.Odia like ?"
					+ " order by ER.POS asc";
			String[] sqlStatement = { word };
			db = this.getReadableDatabase();
			cursor = db.rawQuery(SQL, sqlStatement);
		}
		return cursor;
	}

	/**
	 * With lang 1, Hindi_Id 3, Odia_Id 7 and pos 2, this returns Hindi words linked to Odia_Id 7
	 * with pos 2 except Hindi_Id 3; otherwise it returns Odia words linked to Hindi_Id 3 with pos
	 * 2 except Odia_Id 7.
	 */
	public Cursor synonym(int lang, int Hindi_Id, int Odia_Id, int pos) {
        String SQL;
        Cursor cursor;

		if (lang == 1) {
			SQL = "select Hindi from tblHindi where Hindi_Id in ("
					+ "select Hindi_Id from tblHindiOdia where Odia_Id = "
					+ Odia_Id + " and pos = " + pos + " and Hindi_Id != "
					+ Hindi_Id + ")";
			cursor = this.getReadableDatabase().rawQuery(SQL, null);
		} else {
			SQL = "select Odia from tblOdia where Odia_Id in ("
					+ "select Odia_Id from tblHindiOdia where Odia_Id != "
					+ Odia_Id + " and pos = " + pos + " and Hindi_Id = "
					+ Hindi_Id + ")";
			cursor = this.getReadableDatabase().rawQuery(SQL, null);
		}
		return cursor;
	}

	public Cursor searchSentence(int lang, String word) {

		String SQL;
		Cursor cursor;
		// the word as a whole word: at the start, before punctuation or in the middle
		String[] sqlStatement = { word + " %", "% " + word + ".",
				"% " + word + ",%", "% " + word + ";%",
				"% " + word + "।", "% " + word + " %" };
		// The six patterns fill the six placeholders in order, so a new pattern needs a matching
		// like clause in both queries. The input-language sentence comes first and its translation
		// second.
		if (lang == 1) {
			SQL = "select  Hindi_Sentence, Odia_Sentence from tblSentence where Hindi_Sentence like ?"
					+ " or Hindi_Sentence like ?"
					+ " or Hindi_Sentence like ?"
					+ " or Hindi_Sentence like ?"
					+ " or Hindi_Sentence like ?"
					+ " or Hindi_Sentence like ?";
			cursor = this.getReadableDatabase().rawQuery(SQL, sqlStatement);
		} else {
			SQL = "select  Odia_Sentence, Hindi_Sentence from tblSentence where Odia_Sentence like ?"
					+ " or Odia_Sentence like ?"
					+ " or Odia_Sentence like ?"
					+ " or Odia_Sentence like ?"
					+ " or Odia_Sentence like ?"
					+ " or Odia_Sentence like ?";
			cursor = this.getReadableDatabase().rawQuery(SQL, sqlStatement);
		}
		return cursor;
	}

	/**
	 * Returns the Hindi word beside each of its Odia translations, one row per link in
	 * tblHindiOdia.
	 */
	public Cursor searchQuestion(int id) {
		String SQL = "select E.Hindi, T.Odia"
				+ " from tblHindi as E"
				+ " join tblHindiOdia as ET on (E.Hindi_Id = ET.Hindi_Id)"
				+ " join tblOdia as T on (ET.Odia_Id = T.Odia_Id)"
				+ " where E.Hindi_Id = ? order by E.Hindi asc";
        String[] sqlStatement = { String.valueOf(id) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(SQL, sqlStatement);
		return cursor;
	}

	/**
	 * Returns every Odia word that is not a translation of the given Hindi_Id, with no limit.
	 */
	public Cursor searchOption(int id) {
		String SQL = "SELECT Odia FROM tblOdia WHERE Odia NOT IN (select T.Odia"
				+ " from tblHindi as E"
				+ " join tblHindiOdia as ET on (E.Hindi_Id = ET.Hindi_Id)"
				+ " join tblOdia as T on (ET.Odia_Id = T.Odia_Id)"
				+ " where E.Hindi_Id = ? order by E.Hindi asc)";
        String[] sqlStatement = { String.valueOf(id) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(SQL, sqlStatement);
		return cursor;
	}

}
