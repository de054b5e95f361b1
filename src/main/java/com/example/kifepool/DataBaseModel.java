/*
 * Keeps the wallet's cards and its entry password in one SQLite database. onCreate builds a cards
 * table and a passwords table. Cards are inserted, listed, counted, deleted and partly updated by
 * id. A password change adds a new row, and the current password is read back as the last row.
 * Each write method opens a writable database and closes it when done, while the read methods
 * close only their cursor.
 */
package com.example.kifepool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBaseModel extends SQLiteOpenHelper {

	/**
	 * onCreate runs only when the database file does not yet exist. A schema change therefore
	 * needs this number raised and work in onUpgrade, which is empty now.
	 */
	private static final int DatabaseVersion = 1;
	private static final String DatabaseName = "Alouma_vallet_database";
	private static final String interance_pass_table_name = "interancepasswords";
	private static final String pass_table_name = "passwords";
	private static final String pasword = "1234";

	// cards table

	// Labels table baraye card haye user
	private static final String card_table_name = "cards";
	/**
	 * These names must match in onCreate and in every read and write below. Note that the date and
	 * bank columns are named "date" and "bank", not after their fields.
	 */
	private static final String key_id = "id";
	private static final String key_card_name = "cardname";
	private static final String key_card_number = "cardnumber";
	private static final String key_hessab_number = "hessabnumber";
	private static final String Key_shaba_number = "shabanumber";
	private static final String key_card_date = "date";
	private static final String key_card_cvv2 = "cvv2";
	private static final String key_bank_name = "bank";
	private static final String key_name = "name";

	//pass table

	// Labels table passwrd
	private static final String key_pass_id = "id";
	private static final String key_first_pass = "firstpass";
	private static final String key_second_pass = "secondpass";

	public DataBaseModel(Context context) {
		super(context, DatabaseName, null, DatabaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase aloumaDb) {
		// AUTOINCREMENT makes SQLite hand out ids that keep rising, so an id freed by removecard
		// or removeallcard is not reused.
		aloumaDb.execSQL(" create table if not exists " + card_table_name
				+ "(" + key_id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ key_card_name + " text, " + key_card_number + " text, "
				+ key_hessab_number + " text, " + Key_shaba_number + " text, "
				+ key_card_date + " text, " + key_bank_name + " text, "
				+ key_name + " text, " + key_card_cvv2 + " text); ");

		// This table uses the literal column names "password" and "pass_id", which getpassword and
		// updatepass repeat as literals, so a rename must change all three places.
		aloumaDb.execSQL(" create table if not exists " + pass_table_name
				+ " ( password  text , pass_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT );");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	//get password

	public password getpassword() {
		SQLiteDatabase Db = this.getReadableDatabase();
		password password1 = new password();
		Cursor cursor = Db.rawQuery(
				"select password from "
						+ pass_table_name + " ", null);

		 // the most recently stored password is the current one
		 if(cursor.moveToFirst())
		 {
			 // moveToFirst above only tests that at least one row exists. moveToLast then takes
			 // the last row of a select with no ORDER BY. After updatepass("1111") and then
			 // updatepass("2222"), the rows are 1111 and 2222, and "2222" is returned.
			 cursor.moveToLast() ;
			 password1.setPass(cursor.getString(cursor
						.getColumnIndex("password")));

		 }
		 else 
		 {
			 // With no stored row, the password is "0000", the same value the first-launch toast
			 // in KifePoolEnter shows.
			 password1.setPass("0000");	 
		 }
	
		cursor.close();

		return password1;

	}



	/**
	 * The id is left out of the values, so SQLite assigns the next AUTOINCREMENT key. The row id
	 * returned by insert is not used.
	 */
	public void addnewcard(AddCardInformation newcardinfo) {

		SQLiteDatabase addnewDb = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(key_card_name, newcardinfo.getCardname());
		values.put(key_card_cvv2, newcardinfo.getCvv2());
		values.put(key_card_date, newcardinfo.getCarddate());
		values.put(key_card_number, newcardinfo.getCardnumber());
		values.put(key_bank_name, newcardinfo.getBankname());
		values.put(Key_shaba_number, newcardinfo.getShabanumber());
		values.put(key_hessab_number, newcardinfo.getHessabnumber());
		values.put(key_name, newcardinfo.getName());

		addnewDb.insert(card_table_name, null, values);

		addnewDb.close();

	}

	/**
	 * Columns are looked up by name, so their order in the table does not matter. An empty table
	 * gives an empty list, not null.
	 */
	public List<AddCardInformation> getallcards() {
		String selectall = " select * from " + card_table_name + " ";

		SQLiteDatabase Db = this.getReadableDatabase();
		Cursor cursor = Db.rawQuery(selectall, null);
		List<AddCardInformation> cardlist = new ArrayList<AddCardInformation>();

		
		// loop through all rows and add to list
		if (cursor.moveToFirst()) {
			do {

				AddCardInformation cardInfo = new AddCardInformation();

				cardInfo.setCardname(cursor.getString(cursor
						.getColumnIndex(key_card_name)));

				cardInfo.setBankname(cursor.getString(cursor
						.getColumnIndex(key_bank_name)));

				cardInfo.setCardnumber(cursor.getString(cursor
						.getColumnIndex(key_card_number)));

				cardInfo.setCvv2(cursor.getString(cursor
						.getColumnIndex(key_card_cvv2)));

				cardInfo.setHessabnumber(cursor.getString(cursor
						.getColumnIndex(key_hessab_number)));

				cardInfo.setShabanumber(cursor.getString(cursor
						.getColumnIndex(Key_shaba_number)));

				
				// The id is read back so that removecard and update can later target this exact
				// row.
				cardInfo.setId(cursor.getInt(cursor.getColumnIndex(key_id)));

				cardInfo.setCarddate(cursor.getString(cursor
						.getColumnIndex(key_card_date)));

				cardInfo.setName(cursor.getString(cursor
						.getColumnIndex(key_name)));

				cardlist.add(cardInfo);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return cardlist;
	}

	/**
	 * Counts by loading every card row into a cursor and taking its size; the result is 0 for an
	 * empty table.
	 */
	public int getcount() {
		SQLiteDatabase Db = this.getReadableDatabase();
		Cursor cursorcount = Db.rawQuery("select * from " + card_table_name,
				null);

		int count = cursorcount.getCount();
		cursorcount.close();
		return count;

	}

	public void removecard(int id) {
		SQLiteDatabase cardDb = this.getWritableDatabase();
		// Because id is the primary key, this deletes at most one row; an id with no matching row
		// deletes nothing.
		cardDb.execSQL("DELETE FROM " + card_table_name + " WHERE " + key_id
				+ " = " + id);
		cardDb.close();

	}

//update pass


	
	public void updatepass(password pass) {
		// Each change inserts a new row instead of replacing one, so the table keeps every past
		// password and getpassword relies on the newest being last.
		SQLiteDatabase passDb = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("password", pass.getPass());

		passDb.insert(pass_table_name, null, values);

		passDb.close();
	}

	public void removeallcard() {
		SQLiteDatabase removecardDb = this.getWritableDatabase();
		// Removes every card but leaves the AUTOINCREMENT counter, so the next card gets an id
		// above the highest one ever used.
		removecardDb.execSQL(" delete from " + card_table_name + " ");
		removecardDb.close();

	}

	

	/**
	 * Changes only the name, date and cvv2 columns of the row with this id and keeps the others.
	 * An id with no matching row changes nothing.
	 */
	public void update(String cardname, String carddate, String cvv2,
			int updateid) {
		String updatewhere = key_id + "=" + updateid;
		SQLiteDatabase Db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(key_card_name, cardname);
		values.put(key_card_date, carddate);
		values.put(key_card_cvv2, cvv2);
		Db.update(card_table_name, values, updatewhere, null);
		Db.close();

	}

}
