/*
 * Form for adding a card: the bank field suggests names from a built-in list in both Latin and
 * Persian spelling. On click, the year and month fields become the card date, and the card name,
 * bank and holder name must be filled. An AddCardInformation without an id is then stored through
 * DataBaseModel.addnewcard, and KifePoolView is opened in place of this screen. Back also goes to
 * KifePoolView instead of the previous screen.
 */
package com.example.kifepool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class KifePoolNew extends Activity {
	/**
	 * Built at field initialisation with the Activity as context. SQLiteOpenHelper opens no
	 * database here; the first real open happens in addnewcard.
	 */
	DataBaseModel cardDb = new DataBaseModel(this);
	EditText txt_cardname;
	EditText txt_cardnumber;
	AutoCompleteTextView txt_bankname;
	EditText txt_hesabnumber;
	EditText txt_shabanumber;
	EditText txt_family;
	EditText txt_date;
	EditText txt_month;
	EditText txt_year;
	EditText txt_cvv2;
	EditText txt_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.kifepool_new);

		txt_month = (EditText) findViewById(R.id.txt_month);
		txt_year = (EditText) findViewById(R.id.txt_year);
		txt_cardname = (EditText) findViewById(R.id.txt_add_cardname);
		txt_cardnumber = (EditText) findViewById(R.id.txt_add_cardnumber);
		txt_bankname = (AutoCompleteTextView) findViewById(R.id.txt_add_bankname);
		txt_hesabnumber = (EditText) findViewById(R.id.txt_add_hessabnumber);
		txt_shabanumber = (EditText) findViewById(R.id.txt_add_shabanumber);
		txt_date = (EditText) findViewById(R.id.txt_add_carddate);
		txt_cvv2 = (EditText) findViewById(R.id.txt_add_cvv2);
		txt_name = (EditText) findViewById(R.id.txt_add_name);

		Button btn_add_new = (Button) findViewById(R.id.btn_add_newcard);

		// populate banknames autocompletetextvie
		String[] banks = { "sepah", "سپه", "post bank", "پست بانک", "melli",
				"ملی", "saderat", "صادرات", "sanat o madan",
				"صنعت و معدن", "keshavarzi", "کشاورزی",
				"maskan", "مسکن", "tosee taavon", "توسعه تعاون",
				"pasargad", "پاسارگاد", "saman", "سامان", "karafarin",
				"کارافرین", "parsian", "پارسیان", "eghtesade novin",
				"اقتصاد نوین", "sina", "سینا", "sarmaye", "سرمایه", "تجارت",
				"tejarat", "ansar", "انصار", "day", "دی", "shahr", "شهر",
				"refah", "رفاه", "ayande", "آینده", "khavare miane",
				"خاورمیانه", "قوامین", "ghavamin", "iran zamin", "ایران زمین",
				"gardeshgary", "گردشگری", "hekmate iranian", "حکمت ایرانیان",
				"mellat", "ملت", "mehre eghtesad", "مهر اقتصاد", "mehre iran",
				"مهر ایران", "resalat", "رسالت", "tosee", "توسعه", "kosar",
				"کوثر", "asgarie", "عسگریه", "Noor", "نور", "samen al aemeh",
				"ثامن الائمه", "tosee saderat", "توسعه صادرات" };

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, banks);

		// Suggestions appear after the first typed character and match entries that begin with the
		// typed text.
		txt_bankname.setThreshold(1);
		txt_bankname.setAdapter(adapter);

		btn_add_new.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			

				// Overwrites whatever was typed in the date field: year "27" and month "4" give
				// "27/4". With both fields empty, it gives "/", so the stored date is never empty.
				txt_date.setText(String.format("%s/%s", txt_year.getText()
						.toString(), txt_month.getText().toString()));

				// Only these three fields are required; card number, account, shaba and cvv2 may
				// be stored as empty strings. There is no trim, so a field holding only spaces
				// passes.
				if (!txt_cardname.getText().toString().equals("")
						&& !txt_bankname.getText().toString().equals("")
						&& !txt_name.getText().toString().equals("")) {

					// Uses the constructor without an id, leaving the id for SQLite to assign when
					// addnewcard inserts the row.
					AddCardInformation newcard = new AddCardInformation(
							txt_cardname.getText().toString(), txt_cardnumber
									.getText().toString(), txt_hesabnumber
									.getText().toString(), txt_shabanumber
									.getText().toString(), txt_date.getText()
									.toString(), txt_cvv2.getText().toString(),
							txt_bankname.getText().toString(), txt_name
									.getText().toString());


					cardDb.addnewcard(newcard);

					Toast.makeText(KifePoolNew.this,
							String.format("کارت   %s   اضافه شد",
									txt_cardname.getText().toString()),
							Toast.LENGTH_SHORT).show();
					// finish only marks the activity to close, so the startActivity below still
					// runs and KifePoolView replaces this form.
					finish();
					startActivity(new Intent(KifePoolNew.this,
							KifePoolView.class));
					finish();

				} else {
					Toast.makeText(KifePoolNew.this,
							"لطفا فیلدهای ستاره دار را پر کنید",
							Toast.LENGTH_SHORT).show();

				}

			}

		});

	}

	@Override
	public void onBackPressed() {

		// Back always opens a new KifePoolView and closes the form, discarding anything typed.
		startActivity(new Intent(KifePoolNew.this, KifePoolView.class));
		finish();

	}

}
