/*
 * Shows the details of one stored card, which arrive as a serialized AddCardInformation in the
 * launching intent. Tapping one of five fields copies its text to the system clipboard. The two
 * password fields and their labels stay hidden until the user types the password returned by
 * DataBaseModel.getpassword() into a dialog. onCreate binds the views and hides the password
 * views. It then registers the click listeners and fills the fields last.
 */
package com.example.kifepool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ViewCardInfo extends Activity {

	/**
	 * Built when the activity is constructed, with the activity as its context; only the
	 * show-password button below reads from it.
	 */
	final DataBaseModel db = new DataBaseModel(this);
	TextView txt_cardname , txt_cardnumber , txt_bankname , txt_hesabnumber 
	, txt_shabanumber , txt_date , txt_cvv2 , txt_firstpass , txt_secondpass;
	/**
	 * Fetched once in onCreate and shared by every copy listener.
	 */
	private ClipboardManager myClipboard;
	/**
	 * Shared by all copy listeners; each tap overwrites it with a fresh plain-text clip before it
	 * is set as the primary clip.
	 */
	private ClipData myclip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewcardinfo);
		
		// Must be assigned before any listener can run, since every copy handler dereferences it.
		myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		
		
		// create a instance TextView
		txt_cardname = (TextView)findViewById(R.id.txtname_view);
		txt_cardnumber = (TextView)findViewById(R.id.txtcardnumber_view);
		txt_bankname = (TextView)findViewById(R.id.txtbankname_view);
		txt_hesabnumber = (TextView)findViewById(R.id.txthesabnumber_view);
		txt_shabanumber = (TextView)findViewById(R.id.txtshabanumber_view);
		txt_date = (TextView)findViewById(R.id.txtdate_view);
		txt_cvv2 = (TextView)findViewById(R.id.txtcvv2_view);
		txt_firstpass = (TextView)findViewById(R.id.txtfirstpass_view);
		txt_secondpass = (TextView)findViewById(R.id.txtsecondpass_view);

		
		Button btnshowpass = (Button)findViewById(R.id.btn_exitno);
		final TextView txtviewfirstpass = (TextView)findViewById(R.id.txtviewfirstpass);
		final TextView txtviewsecondpass = (TextView)findViewById(R.id.txtviewsecondpass);
		
		// set password textviewhapa invisible and then we check them with click
		txt_firstpass.setVisibility(View.INVISIBLE);
		txt_secondpass.setVisibility(View.INVISIBLE);
		txtviewfirstpass.setVisibility(View.INVISIBLE);
		txtviewsecondpass.setVisibility(View.INVISIBLE);
		
		txt_cardname.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {
				// Copies the view's text at the moment of the tap, which is the value set from
				// givecard at the end of onCreate.
				myclip = ClipData.newPlainText("text", txt_cardname.getText());
				myClipboard.setPrimaryClip(myclip);
				
				Toast.makeText(ViewCardInfo.this, String.format("متن %s کپی شد",txt_cardname.getText()), Toast.LENGTH_SHORT).show();
				
			}
		});
		
		txt_cardnumber.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {

				myclip = ClipData.newPlainText("text", txt_cardnumber.getText());
				myClipboard.setPrimaryClip(myclip);
				
				Toast.makeText(ViewCardInfo.this, String.format("متن %s کپی شد",txt_cardnumber.getText()), Toast.LENGTH_SHORT).show();
			}
		});
		
		txt_cvv2.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {

				myclip = ClipData.newPlainText("text", txt_cvv2.getText());
				myClipboard.setPrimaryClip(myclip);
				
				Toast.makeText(ViewCardInfo.this, String.format("متن %s کپی شد",txt_cvv2.getText()), Toast.LENGTH_SHORT).show();
				
			}
		});
		
		txt_hesabnumber.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {

				myclip = ClipData.newPlainText("text", txt_hesabnumber.getText());
				myClipboard.setPrimaryClip(myclip);
				
				Toast.makeText(ViewCardInfo.this, String.format("متن %s کپی شد",txt_hesabnumber.getText()), Toast.LENGTH_SHORT).show();
				
			}
		});
		
		txt_shabanumber.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {

				myclip = ClipData.newPlainText("text", txt_shabanumber.getText());
				myClipboard.setPrimaryClip(myclip);
				
				Toast.makeText(ViewCardInfo.this, String.format("متن %s کپی شد",txt_shabanumber.getText()), Toast.LENGTH_SHORT).show();
				
			}
		});

		// check user password that him/her note hid or show this
		
		btnshowpass.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				final Dialog viewpass_dialog = new Dialog(ViewCardInfo.this);
				final LayoutInflater layoutInflater_viewpass = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View viewpass_dialogformat = layoutInflater_viewpass.inflate(R.layout.view_pass, null);
				
				final EditText txt_showpass = (EditText)viewpass_dialogformat.findViewById(R.id.txt_viwpass);
				Button btn_showpass = (Button)viewpass_dialogformat.findViewById(R.id.btn_viewpass);

				// The stored password is read on every button press, so a password changed
				// elsewhere is used on the next press; it is captured as a final local for the
				// inner listener.
				password returnpasword = db.getpassword();
				final String pass = returnpasword.getPass();

				
				btn_showpass.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
												
						// Requires an exact, case-sensitive match between the typed text and the
						// stored string.
						if (txt_showpass.getText().toString().equals(pass)) {
							
							txt_firstpass.setVisibility(View.VISIBLE);
							txt_secondpass.setVisibility(View.VISIBLE);
							txtviewfirstpass.setVisibility(View.VISIBLE);
							txtviewsecondpass.setVisibility(View.VISIBLE);
							// The dialog closes only on a match; on a mismatch it stays open so
							// the user can try again.
							viewpass_dialog.cancel();
							
						} else {
							Toast.makeText(ViewCardInfo.this, "پسوورد اشتباه است", Toast.LENGTH_LONG).show();
						}
						
					}
				});
				
				// Once the passwords are revealed, a press still builds a dialog but never shows
				// it, so further presses do nothing visible.
				if (txt_firstpass.getVisibility() != View.VISIBLE) {
					viewpass_dialog.setContentView(viewpass_dialogformat);
					viewpass_dialog.setTitle("پسوورد را وارد کنید");
					viewpass_dialog.show();
				}
				
			}
		});
		// create a instance class
		AddCardInformation givecard = (AddCardInformation)getIntent().getExtras().getSerializable("viewcard");
		
		// Text is set after the listeners are attached; this order is harmless because no click
		// can arrive before onCreate returns.
		txt_cardname.setText(givecard.returncardname());
		txt_bankname.setText(givecard.returnbankname());
		txt_cardnumber.setText(givecard.returncardnumber());
		txt_hesabnumber.setText(givecard.returnhesabnumber());
		txt_shabanumber.setText(givecard.returnshabanumber());
		txt_cvv2.setText(givecard.returncvv2());
		txt_date.setText(givecard.returncarddate());
		
	}

}
