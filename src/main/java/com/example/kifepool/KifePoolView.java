/*
 * Shows the saved cards from DataBaseModel in a list and lets a long press on a row choose the
 * card that a context menu then views, removes, edits after a password check, or sends as an SMS
 * text; the options menu changes the password, exits, or shows an about dialog. A long press
 * reloads the list and copies that row's fields into the activity's selection fields, and the
 * single-card actions read those fields instead of the menu's own position info, so the long-click
 * listener has to run before a menu item is chosen. After each write to the database, refresh
 * reloads the rows, rebuilds the adapter and rewrites the count label. The send dialog stores its
 * phone and contact-name views in fields so that onActivityResult can fill them with the result of
 * the contacts picker.
 */
package com.example.kifepool;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Extends the plain Activity, so every dialog here is built by hand from an inflated layout, wired
 * with click listeners, and closed with cancel() from inside those listeners.
 */
public class KifePoolView extends Activity {
	/**
	 * Registered for the context menu in onCreate and given the long-click listener that records
	 * the selected card; refresh replaces its adapter after every change.
	 */
	ListView lstView;
	/**
	 * Opens the new-card screen, and refresh also shakes it when no card is stored, so it must be
	 * looked up before the first refresh call.
	 */
	Button btnNew;
	
	/**
	 * Assigned only when a send dialog is built and replaced by each later one, so a contact pick
	 * always fills the most recently built send dialog.
	 */
	TextView txt_contactnameview;
	/**
	 * Null until the first send dialog exists; onActivityResult tests this field for null before
	 * writing the picked number.
	 */
	EditText txt_phonenumber;
	/**
	 * PICK_CONTACT is the request code passed to startActivityForResult from the phonebook button
	 * and matched again in onActivityResult.
	 */
	private static final int PICK_CONTACT = 0 , PICK_CONTACT_REQUEST = 1;
	
	/**
	 * Static, so it is shared by all instances of this screen while the process lives; it starts
	 * at 0, so the first back press after launch always shows the toast instead of finishing.
	 */
	private static long back_pressed;
	/**
	 * Reassigned by every refresh; getView and the long-click listener both index this field, so
	 * it must be the same list the current adapter was built with.
	 */
	ArrayList<AddCardInformation> Infocardarraylist = new ArrayList<AddCardInformation>();
	/**
	 * Created with this activity as context when the instance is constructed, before onCreate
	 * runs; list loading, removal, editing and the edit password check all go through this one
	 * instance.
	 */
	DataBaseModel cardDb = new DataBaseModel(this);
	/**
	 * Holds the count or empty-list message that refresh writes.
	 */
	TextView txtCardCount;
	
	
	/**
	 * Selection state filled by the long-click listener and read by the view, remove, update and
	 * send actions; each stays null until the first long press.
	 */
	private String name , shabanumber , carddate , cvv2 , cardname , cardnumber , hesabnumber , bankname;
	/**
	 * Row id of the long-pressed card, 0 until a press; passed to removecard and update to choose
	 * the row.
	 */
	private int id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.kifepool_view);
		lstView = (ListView) findViewById(R.id.lstcontact);
	 // After this, a long press on a row runs the long-click listener and then opens the menu
	 // built in onCreateContextMenu.
	 registerForContextMenu(lstView);
		btnNew = (Button) findViewById(R.id.btnchange_pass);
	 txtCardCount = (TextView) findViewById(R.id.txt_viewdetail);
	 
	 // Installs the long-click listener before any press can happen, so the selection fields are
	 // filled before the first context menu opens.
	 getselectedlistinfo();
	 // refresh uses lstView, btnNew and txtCardCount, so it has to follow all three lookups.
	 refresh();
	 btnNew.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Finishing first takes this list off the back stack, so leaving the new-card screen
			// does not return to this stale list.
			finish();
			startActivity(new Intent(KifePoolView.this, KifePoolNew.class));
		}
	 });
	}
	/**
	 * Only the contact-pick request is handled. A cancelled pick, where the result is not
	 * RESULT_OK, leaves the name and number fields unchanged, and so does a pick that reaches a
	 * recreated list, which has no send dialog built.
	 */
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
	    // The base class is called first; only the contact pick is handled below.
	    super.onActivityResult(reqCode, resultCode, data);
	
	    switch (reqCode) {
	    case PICK_CONTACT:
	    if(resultCode == RESULT_OK && txt_phonenumber != null)
	    {
	    	// The result carries the URI of the one contact the user chose in the picker.
	    	Uri contactData = data.getData();
	    	  // A managed cursor is tied to the activity's lifecycle, which is why it is not
	    	  // closed here, unlike the phone cursor below.
	    	  Cursor c = managedQuery(contactData, null, null, null, null);
	    	  // Only the first row is read; an empty cursor leaves both fields as they were.
	    	  if (c.moveToFirst()) {
	    		  
	    	    // The contact's id becomes the selection argument for the phone lookup.
	    	    String id =c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
	    	    String contactname = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	    	    
	    	    ContentResolver cr = getContentResolver();
	    	    // Reads the phone rows whose CONTACT_ID equals the picked id; the ? placeholder
	    	    // binds the id as an argument rather than splicing it into the SQL.
	    	    Cursor pCur = cr.query(
	    	               ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
	    	               null,
	    	               ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?",
	    	               new String[]{id}, null);
	    	    // Each phone row overwrites the fields, so the last row wins: a contact with two
	    	    // numbers ends with the second row's number, and one with none leaves the fields
	    	    // untouched.
	    	    while (pCur.moveToNext()) {
	    	    	String number = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)); 
	    	    	
	   
	    	          txt_phonenumber.setText(number);
	    	          txt_contactnameview.setText(contactname);
	    	        
	    	    }   
	    	    // This cursor came from ContentResolver.query and is not managed, so it is closed
	    	    // by hand.
	    	    pCur.close();
	    	  }
	    }
	    break;

	    }
		
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		// The same menu is inflated for every row; which card it acts on comes only from the
		// fields set by the long press.
		getMenuInflater().inflate(R.menu.contextmenu, menu);
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Each case shows a dialog or starts a screen and then breaks to the shared return of the
		// base class's result.
		switch (item.getItemId()) {
		case R.id.view:{
			
			// Copies the selection fields into a fresh card object and sends it under the extra
			// key viewcard, which the receiving screen has to read with the same key.
			Intent viewintent = new Intent(this,ViewCardInfo.class ); 
			AddCardInformation viewcard= new AddCardInformation();
			viewcard.setCardname(cardname);
			viewcard.setBankname(bankname);
			viewcard.setCardnumber(cardnumber);
			viewcard.setHessabnumber(hesabnumber);
			viewcard.setShabanumber(shabanumber);
			viewcard.setCarddate(carddate);
			viewcard.setCvv2(cvv2);
			viewintent.putExtra("viewcard", viewcard);
			startActivity(viewintent);
		 break;
		}
		case R.id.remove:
		{ getselectedlistinfo();
			
	// Declared final so the button listeners below can cancel it.
	final  Dialog removedialog = new Dialog(this);
    LayoutInflater removeInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View remove_dialog_format = removeInflater.inflate(R.layout.remove_dialog, null);
    TextView txt_title = (TextView) remove_dialog_format.findViewById(R.id.txt_remove_title);
    // The title names the selected card through the %s in the format string.
    txt_title.setText(String.format("آیا میخواهید کارت    %s   را حذف کنید؟" , cardname));
    Button btn_remove_ok = (Button) remove_dialog_format.findViewById(R.id.btn_remove_ok);
    Button btn_remove_no = (Button) remove_dialog_format.findViewById(R.id.btn_remove_no);
    btn_remove_ok.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Deletes by the id recorded at the long press, not by anything in the dialog.
			cardDb.removecard(id);
			
			Toast removetoast = Toast.makeText(KifePoolView.this, String.format("کارت %s حذف شد " , cardname), Toast.LENGTH_LONG);
			removetoast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
			removetoast.show();
			// Reloading after the delete updates both the rows and the count label before the
			// dialog closes.
			refresh();
			removedialog.cancel();
			
			
		}
	});
    // The other button only closes the dialog, leaving the database as it was.
    btn_remove_no.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			removedialog.cancel();
			
		}
	});
    removedialog.setContentView(remove_dialog_format);
    removedialog.setTitle("حذف کارت");
    removedialog.show();
		break;
		}
		case R.id.update:{
			// Editing requires the app password first
			final  Dialog updatecarddDialog = new Dialog(this);
		    LayoutInflater updatecarddDialogInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    final View updatecarddDialogInflater_format = updatecarddDialogInflater.inflate(R.layout.view_pass, null);
		    Button btn_view_update = (Button) updatecarddDialogInflater_format.findViewById(R.id.btn_viewpass);
		    final EditText  txt_show_update = (EditText) updatecarddDialogInflater_format.findViewById(R.id.txt_viwpass);
		    final String pass = cardDb.getpassword().getPass();
		    btn_view_update.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Only an exact match opens the edit dialog; anything else shows a toast and
					// keeps this dialog open for another try.
					if(txt_show_update.getText().toString().equals(pass))
					{
						
			getselectedlistinfo();
			
			
			
			// Inside the listener, this would refer to the listener, so the activity is named
			// explicitly as the dialog's context.
			final  Dialog update_dialog = new Dialog(KifePoolView.this);
			LayoutInflater update_dialogInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    final View update_dialog_format = update_dialogInflater.inflate(R.layout.update_card, null);
		    final EditText txt_update_cardname = (EditText) update_dialog_format.findViewById(R.id.txt_update_cardname);
		    // The three editable fields start with the selected card's stored name, date and cvv2.
		    txt_update_cardname.setText(cardname);
		    final EditText txt_update_carddate = (EditText) update_dialog_format.findViewById(R.id.txt_update_date);
		    txt_update_carddate.setText(carddate);
		    final EditText txt_update_cvv2 = (EditText) update_dialog_format.findViewById(R.id.txt_update_cvv2);
		    txt_update_cvv2.setText(cvv2);
		    Button btn_update = (Button) update_dialog_format.findViewById(R.id.btn_update);
		    btn_update.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
			    	// Writes the three edited texts for the selected id, then refresh reloads the
			    	// list so the new name shows.
			    	cardDb.update(txt_update_cardname.getText().toString(), 
						 txt_update_carddate.getText().toString(), 
						 txt_update_cvv2.getText().toString(), 
						 id);
			    	refresh();
			    	Toast updatetoast = Toast.makeText(KifePoolView.this, String.format("کارت   %s   ویرایش شد" , cardname), Toast.LENGTH_SHORT);
			    	updatetoast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
			    	updatetoast.show();
					update_dialog.cancel();
			    	
				}
			});
		    
			update_dialog.setContentView(update_dialog_format);
			update_dialog.setTitle("ویرایش کارت");
			update_dialog.show();	
				
			// The password dialog is closed only after the edit dialog is on screen.
			updatecarddDialog.cancel();
					}
					else
					{
						// Wrong entry: the toast appears and the password dialog stays open.
						Toast.makeText(KifePoolView.this, "پسوورد اشتباه است", Toast.LENGTH_LONG).show();
					}
					
				}
			});
		    updatecarddDialog.setContentView(updatecarddDialogInflater_format);
		    updatecarddDialog.setTitle("ویرایش کارت");
		    updatecarddDialog.show();
		   break;
		}
		case R.id.removeall:
		{ getselectedlistinfo();
			
			// Reuses the single-remove layout with a different title; its OK button deletes every
			// card instead of one.
			final  Dialog removealldialog = new Dialog(this);
		    LayoutInflater removeallInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    final View removeall_dialog_format = removeallInflater.inflate(R.layout.remove_dialog, null);
		    TextView txt_removeall_title = (TextView) removeall_dialog_format.findViewById(R.id.txt_remove_title);
		    txt_removeall_title.setText("آیا میخواهید همه کارت ها را حذف کنید؟");
		    Button btn_removeall_ok = (Button) removeall_dialog_format.findViewById(R.id.btn_remove_ok);
		    Button btn_removeall_no = (Button) removeall_dialog_format.findViewById(R.id.btn_remove_no);
		    btn_removeall_ok.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Removes all cards; the following refresh then finds a count of 0, shows the
					// empty message and shakes the new-card button.
					cardDb.removeallcard();
					
					Toast removetoast = Toast.makeText(KifePoolView.this, "همه ی کارتها حذف شد", Toast.LENGTH_SHORT);
					removetoast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
					removetoast.show();
					refresh();
					removealldialog.cancel();
					
					
				}
			});
		    btn_removeall_no.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					removealldialog.cancel();
					
				}
			});
		    removealldialog.setContentView(removeall_dialog_format);
		    removealldialog.setTitle("حذف کارت");
		    removealldialog.show();
		  
		  break;
		}
		case R.id.senddetails:{
			// The send dialog builds its preview from the fields filled by the last long press.
			getselectedlistinfo();
			final Dialog send_detaildialog = new Dialog(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View send_detail_dialogformat = inflater.inflate(R.layout.send_details, null);
			final CheckBox send_cardnumber = (CheckBox) send_detail_dialogformat.findViewById(R.id.send_cardnumber);
			final  CheckBox send_hesabnumber = (CheckBox) send_detail_dialogformat.findViewById(R.id.send_hesabnumber);
			final CheckBox send_shabanumber = (CheckBox) send_detail_dialogformat.findViewById(R.id.send_shabanumber);
			// Stored in fields rather than locals so onActivityResult, which runs after the picker
			// returns, can write the picked number and name into this dialog.
			txt_phonenumber = (EditText) send_detail_dialogformat.findViewById(R.id.txt_phonenumber);
			txt_contactnameview = (TextView) send_detail_dialogformat.findViewById(R.id.txt_contactname);
			Button btn_phonebook = (Button) send_detail_dialogformat.findViewById(R.id.btn_phonebook);
			// Plays the shake animation once on the phonebook button when the dialog is built.
			Animation shake  = AnimationUtils.loadAnimation(this, R.anim.shake);
			btn_phonebook.startAnimation(shake);
			final Button btn_senddetail = (Button) send_detail_dialogformat.findViewById(R.id.btnsend_detail);
			// Found inside the dialog's own view tree, so it is a separate view from txtCardCount
			// even though the id name matches.
			final TextView txt_viewdetail = (TextView) send_detail_dialogformat.findViewById(R.id.txt_viewdetail);
			btn_phonebook.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Opens the contacts picker; its result arrives in onActivityResult under
					// PICK_CONTACT.
					Intent intent = new Intent(android.content.Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
					startActivityForResult(intent, PICK_CONTACT);
				}
			});
			  // The preview is rebuilt from all three boxes on every change, with later if blocks
			  // overwriting earlier ones. Example: card and sheba checked, account not: the
			  // card-only block sets text, the sheba-only block replaces it, and the
			  // card-plus-sheba block replaces that, so both numbers plus the name remain.
			  send_cardnumber.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					
	                if(send_cardnumber.isChecked())
	                {
	                txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "بنام : " + name);
	                }
	                
                  if(send_hesabnumber.isChecked())
                  {
                	  txt_viewdetail.setText("شماره حساب : " + hesabnumber + "\n" + "بنام : " + name);  
                  }
                  if(send_shabanumber.isChecked())
                  {
                	  txt_viewdetail.setText("شماره شبا : " + shabanumber + "\n" + "بنام : " + name);  
                  }
                  if(send_cardnumber.isChecked() && send_hesabnumber.isChecked())
                  {
                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره حساب : " + hesabnumber + "\n" + "بنام : " + name);   
                  }
                  if(send_cardnumber.isChecked() && send_shabanumber.isChecked())
                  {
                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
                  }
                  if(send_hesabnumber.isChecked() && send_shabanumber.isChecked())
                  {
                	  txt_viewdetail.setText("شماره حساب : " + hesabnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
                  }
                  if(send_hesabnumber.isChecked() && send_shabanumber.isChecked() && send_cardnumber.isChecked())
                  {
                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره حساب : " + hesabnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
                  }
			       // No box checked clears the preview, which the send button reads as nothing
			       // chosen.
			       if(!send_hesabnumber.isChecked() && !send_shabanumber.isChecked()&& !send_cardnumber.isChecked())
                  {
                	 txt_viewdetail.setText("");   
                  }
				}
			});
			
			  // Same body as the card-number listener, so the preview does not depend on which box
			  // changed; the three must stay identical.
			  send_hesabnumber.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					 
		                if(send_cardnumber.isChecked())
		                {
		                txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "بنام : " + name);
		                }
		                
	                  if(send_hesabnumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره حساب : " + hesabnumber + "\n" + "بنام : " + name);  
	                  }
	                  if(send_shabanumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره شبا : " + shabanumber + "\n" + "بنام : " + name);  
	                  }
	                  if(send_cardnumber.isChecked() && send_hesabnumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره حساب : " + hesabnumber + "\n" + "بنام : " + name);   
	                  }
	                  if(send_cardnumber.isChecked() && send_shabanumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
	                  }
	                  if(send_hesabnumber.isChecked() && send_shabanumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره حساب : " + hesabnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
	                  }
	                  if(send_hesabnumber.isChecked() && send_shabanumber.isChecked() && send_cardnumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره حساب : " + hesabnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
	                  }
				       if(!send_hesabnumber.isChecked() && !send_shabanumber.isChecked()&& !send_cardnumber.isChecked())
	                  {
	                	 txt_viewdetail.setText("");   
	                  }
				}
			});
			  // Same body again; any edit to the preview rules must be made in all three
			  // listeners.
			  send_shabanumber.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					

		                if(send_cardnumber.isChecked())
		                {
		                txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "بنام : " + name);
		                }
		                
	                  if(send_hesabnumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره حساب : " + hesabnumber + "\n" + "بنام : " + name);  
	                  }
	                  if(send_shabanumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره شبا : " + shabanumber + "\n" + "بنام : " + name);  
	                  }
	                  if(send_cardnumber.isChecked() && send_hesabnumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره حساب : " + hesabnumber + "\n" + "بنام : " + name);   
	                  }
	                  if(send_cardnumber.isChecked() && send_shabanumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
	                  }
	                  if(send_hesabnumber.isChecked() && send_shabanumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره حساب : " + hesabnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
	                  }
	                  if(send_hesabnumber.isChecked() && send_shabanumber.isChecked() && send_cardnumber.isChecked())
	                  {
	                	  txt_viewdetail.setText("شماره کارت : " + cardnumber + "\n" + "شماره حساب : " + hesabnumber + "\n" + "شماره شبا : " + shabanumber + "\n" + "بنام : " + name);   
	                  }
				       if(!send_hesabnumber.isChecked() && !send_shabanumber.isChecked()&& !send_cardnumber.isChecked())
	                 	 
	                  {
	                	 txt_viewdetail.setText("");   
	                  }
				}
			});
			
			send_detaildialog.setContentView(send_detail_dialogformat);
			send_detaildialog.setTitle("ارسال مشخصات کارت");
			send_detaildialog.show();
			// Attached after show, which is still before the user can tap the button.
			btn_senddetail.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The message is the current preview text, so it follows the checkbox choice
					// at the moment of the tap.
					String messagebody = txt_viewdetail.getText().toString();
					String phonenumber = txt_phonenumber.getText().toString();
					
					// The empty-preview check runs first, so a missing phone number is reported
					// only once something is chosen.
					if(messagebody.equals(""))
					{
					 Toast.makeText(getApplicationContext(), "لطفا گزینه هایی که میخواهید ارسال کنید را انتخاب کنید",Toast.LENGTH_LONG).show();
					}
					else
					{if(phonenumber.equals(""))
					 {
						 Toast.makeText(getApplicationContext(), "لطفا شماره ی گیرنده را مشخص کنید", Toast.LENGTH_LONG).show();
					 }
					else{
					// Hands the text to the SMS app instead of sending it directly
					Intent smsIntent = new Intent(Intent.ACTION_VIEW);
					// The preview's CharSequence goes in as the message body and the typed or
					// picked number as the address.
					smsIntent.putExtra("sms_body", txt_viewdetail.getText());
					smsIntent.putExtra("address",txt_phonenumber.getText().toString());
					// With no data URI, this MIME type alone is what lets the system pick an SMS
					// app to open with the prefilled text.
					smsIntent.setType("vnd.android-dir/mms-sms");
					startActivity(smsIntent);
					// The send dialog closes only when the SMS app has been started; both error
					// paths keep it open.
					send_detaildialog.cancel();
					}
					}
				}
			});
		break;
		}
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case R.id.change_pass:{
			// Three fields: the current password, the new one, and its confirmation.
			final  Dialog change_pass_dialog = new Dialog(this);
		    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    final View change_pass_dialogformat = inflater.inflate(R.layout.changepass, null);
		    final EditText txtoldpass = (EditText) change_pass_dialogformat.findViewById(R.id.txtold_pass);
		    final EditText txtnewpass = (EditText) change_pass_dialogformat.findViewById(R.id.txtnew_pass);
		    final EditText txtconfirmpass = (EditText) change_pass_dialogformat.findViewById(R.id.txtconfirm_pass);
		    Button btnchangepass = (Button) change_pass_dialogformat.findViewById(R.id.btnchange_pass) ;
		    btnchangepass.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Opens its own DataBaseModel for each tap and reads the stored password
					// fresh, so the latest saved value is compared.
					DataBaseModel passdb = new DataBaseModel(KifePoolView.this);
					password pasword = passdb.getpassword();
					
					
					// An exact String.equals match on the old password is needed before the new
					// one is checked.
					if(txtoldpass.getText().toString().equals(pasword.getPass()))
				       
			          {
						// New and confirm must be equal; two empty fields count as equal, so they
						// store an empty password.
						if(txtnewpass.getText().toString().equals(txtconfirmpass.getText().toString()))
			             {
			       	      password newpass = new password();
			       	      // Stores the confirm text, which equals the new text on this path.
			       	      newpass.setPass(txtconfirmpass.getText().toString());
			       	      passdb.updatepass(newpass);
			       	      Toast changepasstoast = Toast.makeText(KifePoolView.this, "پسوورد تغییر کرد", Toast.LENGTH_SHORT);
			       	      changepasstoast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
			       	      changepasstoast.show();
			                 change_pass_dialog.cancel();
			             }
						// Mismatch shows a toast and keeps the dialog open with its fields as
						// typed.
						if(!txtnewpass.getText().toString().equals(txtconfirmpass.getText().toString()))
						{
							Toast.makeText(KifePoolView.this, "the new pass is not same the confirm pass", Toast.LENGTH_SHORT).show();
						}
			          } 
					else if(!txtoldpass.getText().toString().equals(pasword.getPass()))
					{
						// Wrong old password: the toast appears and nothing is written.
						Toast.makeText(KifePoolView.this, "the old password is wrong", Toast.LENGTH_SHORT).show();
					}
				}
			});
		    change_pass_dialog.setContentView(change_pass_dialogformat);
		    change_pass_dialog.setTitle("change password");
		    change_pass_dialog.show();
		break;
		}
		case R.id.exit:{
			final Dialog exitdialog=new Dialog(this);
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View dialogformat = inflater.inflate(R.layout.exitdialog, null);
	        
	        Button btndialogyes = (Button) dialogformat.findViewById(R.id.btn_exitok);
	        Button btndialogno = (Button) dialogformat.findViewById(R.id.btn_exitno);
	        btndialogyes.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Finishing closes this screen.
					finish();
					
				}
			});
	        btndialogno.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					exitdialog.cancel();
					
				}
			});
			exitdialog.setContentView(dialogformat);
			exitdialog.setTitle("EXIT");
			// Not cancelable, so the back key and touches outside do not close it; only its two
			// buttons do.
			exitdialog.setCancelable(false);
			exitdialog.show();
			
		    break;
		}
		case R.id.about:{
			// Shows the about layout with no buttons; it closes by the normal dialog cancel, as it
			// is left cancelable.
			final Dialog about = new Dialog(this);
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View about_layout = layoutInflater.inflate(R.layout.darbareye_ma, null);
		    about.setContentView(about_layout);
		    about.setTitle("درباره ی ما");
		    about.show();
			break;
		}
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.optionmenu, menu);
		// Returning true makes the inflated options menu show.
		return true;
	}

	/**
	 * Renders one card per row from the activity's list field rather than from the list passed to
	 * the constructor, which refresh keeps identical.
	 */
	private class MylistAdapter extends ArrayAdapter<AddCardInformation>
	{

		public MylistAdapter(Context context, int resource,
				ArrayList<AddCardInformation> objects) {
			super(context, resource, 8, objects);
			
		}


		
		/**
		 * Inflates a new row on every call instead of filling the passed view, then sets the name,
		 * number and logo for position.
		 */
		public View getView(int position, View view, ViewGroup parent)
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			   View row = inflater.inflate(R.layout.listviewformat, parent, false);
			    TextView txtcardname_inlistview = (TextView) row.findViewById(R.id.txtcardnameinlistview);
			    TextView txtcardnumber_inlistview = (TextView) row.findViewById(R.id.txtcardnumberinlistview);
			    ImageView imgcard = (ImageView) row.findViewById(R.id.imageView1);
			    
			    	// position indexes the activity's current list, which matches the rows the
			    	// adapter was built with.
			    	txtcardname_inlistview.setText(Infocardarraylist.get(position).getCardname());
				    txtcardnumber_inlistview.setText(Infocardarraylist.get(position).getCardnumber());
				    
				    // Bank logo by bank name, in English or Persian
				    if(Infocardarraylist.get(position).getBankname().equals("tejarat"))
				    {
				    	// Names are compared with exact, case-sensitive equals, so a stored name
				    	// that differs from every literal in case or spacing leaves the image as
				    	// the row layout sets it.
				    	imgcard.setImageResource(R.drawable.tejarat);
				    }if(Infocardarraylist.get(position).getBankname().equals("تجارت"))
				    {
				    	imgcard.setImageResource(R.drawable.tejarat);
				    }
				    
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("melli"))
				    {
				    	imgcard.setImageResource(R.drawable.melli);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("ملی"))
				    {
				    	imgcard.setImageResource(R.drawable.melli);
				    }
				    
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("saderat"))
				    {
				    	imgcard.setImageResource(R.drawable.saderat);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("صادرات"))
				    {
				    	imgcard.setImageResource(R.drawable.saderat);
				    }
				    
				    
				    else  if(Infocardarraylist.get(position).getBankname().equals("sepah"))
				    {
				    	imgcard.setImageResource(R.drawable.sepah);
				    }
				    else  if(Infocardarraylist.get(position).getBankname().equals("سپه"))
				    {
				    	imgcard.setImageResource(R.drawable.sepah);
				    }
				    
				    
				    else  if(Infocardarraylist.get(position).getBankname().equals("post bank"))
				    {
				    	imgcard.setImageResource(R.drawable.postbank);
				    }
				    else  if(Infocardarraylist.get(position).getBankname().equals("پست بانک"))
				    {
				    	imgcard.setImageResource(R.drawable.postbank);
				    }
				    
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("sanat o madan"))
				    {
				    	imgcard.setImageResource(R.drawable.sanatomadan);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("صنعت و معدن"))
				    {
				    	imgcard.setImageResource(R.drawable.sanatomadan);
				    }
				    
				    
				    else  if(Infocardarraylist.get(position).getBankname().equals("keshavarzi"))
				    {
				    	imgcard.setImageResource(R.drawable.keshavarzi);
				    }
				    else  if(Infocardarraylist.get(position).getBankname().equals("کشاورزی"))
				    {
				    	imgcard.setImageResource(R.drawable.keshavarzi);
				    }
				    
				    
				    else  if(Infocardarraylist.get(position).getBankname().equals("maskan"))
				    {
				    	imgcard.setImageResource(R.drawable.maskan);
				    }
				    else  if(Infocardarraylist.get(position).getBankname().equals("مسکن"))
				    {
				    	imgcard.setImageResource(R.drawable.maskan);
				    }
				    
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("tosee taavon"))
				    {
				    	imgcard.setImageResource(R.drawable.toseetaavon);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("توسعه تعاون"))
				    {
				    	imgcard.setImageResource(R.drawable.toseetaavon);
				    }
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("pasargad"))
				    {
				    	imgcard.setImageResource(R.drawable.pasargad);
				    }
				    else  if(Infocardarraylist.get(position).getBankname().equals("پاسارگاد"))
				    {
				    	imgcard.setImageResource(R.drawable.pasargad);
				    }
				    
				    
				    else  if(Infocardarraylist.get(position).getBankname().equals("saman"))
				    {
				    	imgcard.setImageResource(R.drawable.saman);
				    }
				    else  if(Infocardarraylist.get(position).getBankname().equals("سامان"))
				    {
				    	imgcard.setImageResource(R.drawable.saman);
				    }
				    
				    
				    else  if(Infocardarraylist.get(position).getBankname().equals("karafarin"))
				    {
				    	imgcard.setImageResource(R.drawable.karafarin);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("کارافرین"))
				    {
				    	imgcard.setImageResource(R.drawable.karafarin);
				    }
				    
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("gardeshgary"))
				    {
				    	imgcard.setImageResource(R.drawable.gardeshgary);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("گردشگری"))
				    {
				    	imgcard.setImageResource(R.drawable.gardeshgary);
				    }
				   
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("khavare miane"))
				    {
				    	imgcard.setImageResource(R.drawable.khavaremiane);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("خاورمیانه"))
				    {
				    	imgcard.setImageResource(R.drawable.khavaremiane);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("hekmate iranian"))
				    {
				    	imgcard.setImageResource(R.drawable.hekmat);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("حکمت ایرانیان"))
				    {
				    	imgcard.setImageResource(R.drawable.hekmat);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("ayande"))
				    {
				    	imgcard.setImageResource(R.drawable.ayande);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("آینده"))
				    {
				    	imgcard.setImageResource(R.drawable.ayande);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("samen al aemeh"))
				    {
				    	imgcard.setImageResource(R.drawable.samenolaemeh);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("ثامن الائمه"))
				    {
				    	imgcard.setImageResource(R.drawable.samenolaemeh);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("asgarie"))
				    {
				    	imgcard.setImageResource(R.drawable.asgarie);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("عسگریه"))
				    {
				    	imgcard.setImageResource(R.drawable.asgarie);
				    }
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("kosar"))
				    {
				    	imgcard.setImageResource(R.drawable.kosar);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("کوثر"))
				    {
				    	imgcard.setImageResource(R.drawable.kosar);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("ansar"))
				    {
				    	imgcard.setImageResource(R.drawable.ansar);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("انصار"))
				    {
				    	imgcard.setImageResource(R.drawable.ansar);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("mehre eghtesad"))
				    {
				    	imgcard.setImageResource(R.drawable.mehreeghtesad);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("مهر اقتصاد"))
				    {
				    	imgcard.setImageResource(R.drawable.mehreeghtesad);
				    }
				 
				    else if(Infocardarraylist.get(position).getBankname().equals("Noor"))
				    {
				    	imgcard.setImageResource(R.drawable.noor);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("نور"))
				    {
				    	imgcard.setImageResource(R.drawable.noor);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("mehre iran"))
				    {
				    	imgcard.setImageResource(R.drawable.mehreiran);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("مهر ایران"))
				    {
				    	imgcard.setImageResource(R.drawable.mehreiran);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("mellat"))
				    {
				    	imgcard.setImageResource(R.drawable.mellat);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("ملت"))
				    {
				    	imgcard.setImageResource(R.drawable.mellat);
				    }
				  
				    else if(Infocardarraylist.get(position).getBankname().equals("day"))
				    {
				    	imgcard.setImageResource(R.drawable.day);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("دی"))
				    {
				    	imgcard.setImageResource(R.drawable.day);
				    }
				  
				    else if(Infocardarraylist.get(position).getBankname().equals("eghtesade novin"))
				    {
				    	imgcard.setImageResource(R.drawable.eqtesadenovin);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("اقتصاد نوین"))
				    {
				    	imgcard.setImageResource(R.drawable.eqtesadenovin);
				    }
				  
				    else if(Infocardarraylist.get(position).getBankname().equals("parsian"))
				    {
				    	imgcard.setImageResource(R.drawable.parsian);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("پارسیان"))
				    {
				    	imgcard.setImageResource(R.drawable.parsian);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("refah"))
				    {
				    	imgcard.setImageResource(R.drawable.refah);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("رفاه"))
				    {
				    	imgcard.setImageResource(R.drawable.refah);
				    }
				  
				    else if(Infocardarraylist.get(position).getBankname().equals("resalat"))
				    {
				    	imgcard.setImageResource(R.drawable.resalat);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("رسالت"))
				    {
				    	imgcard.setImageResource(R.drawable.resalat);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("sarmaye"))
				    {
				    	imgcard.setImageResource(R.drawable.sarmayeh);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("سرمایه"))
				    {
				    	imgcard.setImageResource(R.drawable.sarmayeh);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("shahr"))
				    {
				    	imgcard.setImageResource(R.drawable.shahr);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("شهر"))
				    {
				    	imgcard.setImageResource(R.drawable.shahr);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("tat"))
				    {
				    	imgcard.setImageResource(R.drawable.tat);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("تات"))
				    {
				    	imgcard.setImageResource(R.drawable.tat);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("tosee saderat"))
				    {
				    	imgcard.setImageResource(R.drawable.toseesaderat);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("توسعه صادرات"))
				    {
				    	imgcard.setImageResource(R.drawable.toseesaderat);
				    }
				   
				    else if(Infocardarraylist.get(position).getBankname().equals("ghavamin"))
				    {
				    	imgcard.setImageResource(R.drawable.ghavamin);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("قوامین"))
				    {
				    	imgcard.setImageResource(R.drawable.ghavamin);
				    }
				    
				    else if(Infocardarraylist.get(position).getBankname().equals("iran zamin"))
				    {
				    	imgcard.setImageResource(R.drawable.iranzamin);
				    }
				    else if(Infocardarraylist.get(position).getBankname().equals("ایران زمین"))
				    {
				    	imgcard.setImageResource(R.drawable.iranzamin);
				    }
			    // The row is returned with its name, number and, when a name matched, the logo
			    // set.
			    return row;
				
				
			  
		}}
	public void refresh()
	{  
		// The count comes from its own query, separate from the list load, and only drives the
		// label.
		int i = cardDb.getcount();
		// The field is replaced before the new adapter is made, so getView and the long-press
		// listener index the same list.
		Infocardarraylist = (ArrayList<AddCardInformation>) cardDb.getallcards();
	    // A new adapter each time, rather than notifying the old one, makes the list show the
	    // freshly loaded rows.
	    lstView.setAdapter(new MylistAdapter(this , android.R.layout.simple_list_item_1 , Infocardarraylist));
	    // With no cards, the label shows the empty message and the new-card button shakes to point
	    // at adding one.
	    if(i==0)
    	{
    		txtCardCount.setText("هیچ کارتی ثبت نشده است");
    		Animation shake  = AnimationUtils.loadAnimation(this, R.anim.shake);
    		btnNew.startAnimation(shake);
		}
	    else{
    		// Otherwise the count is prefixed to the label text, so 3 stored cards show 3 followed
    		// by the message.
    		txtCardCount.setText(i + "  کارت ثبت شده است ");}
		
	}
	
	
		
		// Remembers the long-pressed card for the context menu actions
		public void getselectedlistinfo()

		{   
	     
	     // Installs a fresh listener in place of any earlier one; calling this again, as the
	     // remove and send actions do, keeps the same behavior.
	     lstView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

	   public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
	    int position, long arg3)                                                         
	   {
		   // The list is reloaded before indexing, so position points into the rows the database holds
		   // at the moment of the press.
		   refresh();
	    // Every field is copied from the same position, so they all describe one card until the
	    // next long press.
	    id = Infocardarraylist.get(position).getId();
	    cardname = Infocardarraylist.get(position).getCardname();
	    bankname = Infocardarraylist.get(position).getBankname();
	    cardnumber = Infocardarraylist.get(position).getCardnumber();
	    hesabnumber = Infocardarraylist.get(position).getHessabnumber();
	    shabanumber = Infocardarraylist.get(position).getShabanumber();
	    carddate = Infocardarraylist.get(position).getCarddate();
	    cvv2 = Infocardarraylist.get(position).getCvv2();
	    name = Infocardarraylist.get(position).getName();
	    // Returning false leaves the long press unconsumed, so the list goes on to open the
	    // context menu registered in onCreate.
	    return false;

	   }
	  });
		
		
		}
		@Override
		public void onBackPressed() {
			// A second press within 2000 ms finishes. Example: a press at 10000 stores 10000; a
			// press at 11500 finishes, since 12000 is greater than 11500, while a press at 12500
			// only shows the toast again.
			if(back_pressed + 2000 > System.currentTimeMillis())
				finish();
			else
			Toast.makeText(getBaseContext(), "برای خروج یکبار دیگر کلیک کنید", Toast.LENGTH_SHORT).show();
			// The time is stored after every press, so each toast restarts the 2000 ms window.
			back_pressed = System.currentTimeMillis();
		}
	}
