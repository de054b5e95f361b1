/*
 * Tests for KifePoolView's options menu (password change, exit and about dialogs) and for its
 * send-details dialog. The send-details dialog builds a text preview from checked boxes, picks a
 * recipient from the contacts provider, and hands the text to an SMS app. Items are selected by
 * calling the activity's handlers directly. Dialogs are reached through ShadowDialog. Contacts are
 * served by PhoneContactsProvider, registered under ContactsContract.AUTHORITY.
 */
package com.example.kifepool;

import static com.example.kifepool.CardsTest.addCard;
import static com.example.kifepool.CardsTest.choose;
import static com.example.kifepool.CardsTest.click;
import static com.example.kifepool.CardsTest.db;
import static com.example.kifepool.CardsTest.listOfTwoCards;
import static com.example.kifepool.CardsTest.list;
import static com.example.kifepool.CardsTest.text;
import static com.example.kifepool.CardsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.CheckBox;

import contacts.PhoneContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	/**
	 * The handler is called directly, with no menu inflated or opened.
	 */
	static Dialog option(KifePoolView list, int item) {
		list.onOptionsItemSelected(new RoboMenuItem(item));
		return ShadowDialog.getLatestDialog();
	}

	static void changePass(KifePoolView list, String old, String now, String confirm) {
		Dialog change = option(list, R.id.change_pass);
		type(change, R.id.txtold_pass, old);
		type(change, R.id.txtnew_pass, now);
		type(change, R.id.txtconfirm_pass, confirm);
		click(change, R.id.btnchange_pass);
	}

	@Test
	public void changedPasswordIsTheOneTheEnterScreenWants() {
		// The new password is stored where the enter screen reads it, so a fresh KifePoolEnter
		// rejects "0000".
		changePass(list(), "0000", "4321", "4321");
		assertEquals("پسوورد تغییر کرد", ShadowToast.getTextOfLatestToast());
		KifePoolEnter enter = EnterTest.start();
		assertNull(EnterTest.enter(enter, "0000"));
		assertEquals(KifePoolView.class.getName(), EnterTest.enter(enter, "4321").getComponent().getClassName());
	}

	@Test
	public void wrongOldPasswordOrDifferingConfirmStoresNothing() {
		KifePoolView list = list();
		changePass(list, "1111", "4321", "4321");
		assertEquals("the old password is wrong", ShadowToast.getTextOfLatestToast());
		changePass(list, "0000", "4321", "4322");
		assertEquals("the new pass is not same the confirm pass", ShadowToast.getTextOfLatestToast());
		// After both rejected changes, the stored password is still the default.
		assertEquals("0000", db().getpassword().getPass());
	}

	@Test
	public void exitDialogClosesOnlyByItsButtons() {
		KifePoolView list = list();
		Dialog exit = option(list, R.id.exit);
		// The back key does not dismiss the exit dialog, so only its two buttons close it.
		exit.onBackPressed();
		assertTrue(exit.isShowing());
		click(exit, R.id.btn_exitno);
		assertFalse(exit.isShowing());
		assertFalse(list.isFinishing());
		click(option(list, R.id.exit), R.id.btn_exitok);
		assertTrue(list.isFinishing());
	}

	@Test
	public void aboutShowsItsDialog() {
		Dialog about = option(list(), R.id.about);
		assertTrue(about.isShowing());
		assertEquals("درباره ی ما", shadowOf(about).getTitle());
	}

	@Test
	public void sendDetailsBuildsThePreviewAndHandsItToTheSmsApp() {
		KifePoolView list = listOfTwoCards();
		Dialog send = choose(list, 1, R.id.senddetails);
		CheckBox card = (CheckBox) send.findViewById(R.id.send_cardnumber);
		CheckBox hesab = (CheckBox) send.findViewById(R.id.send_hesabnumber);
		CheckBox shaba = (CheckBox) send.findViewById(R.id.send_shabanumber);

		// Sending with no box checked only toasts.
		click(send, R.id.btnsend_detail);
		assertEquals("لطفا گزینه هایی که میخواهید ارسال کنید را انتخاب کنید", ShadowToast.getTextOfLatestToast());
		hesab.setChecked(true);
		shaba.setChecked(true);
		card.setChecked(true);
		// The boxes were checked in the order hesab, shaba, card, yet the preview lists card,
		// hesab and shaba in a fixed order and always ends with the holder line.
		assertEquals("شماره کارت : 6037-savings\nشماره حساب : h-savings\nشماره شبا : IR-savings\nبنام : holder savings",
				text(send, R.id.txt_viewdetail));
		hesab.setChecked(false);
		shaba.setChecked(false);
		assertEquals("شماره کارت : 6037-savings\nبنام : holder savings", text(send, R.id.txt_viewdetail));
		click(send, R.id.btnsend_detail);
		// With no recipient number, sending toasts and starts no SMS activity.
		assertEquals("لطفا شماره ی گیرنده را مشخص کنید", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());

		// Registering under ContactsContract.AUTHORITY makes KifePoolView's contact queries reach
		// this provider.
		PhoneContactsProvider phoneBook = Robolectric.buildContentProvider(PhoneContactsProvider.class)
				.create(ContactsContract.AUTHORITY).get();
		// The contact has two numbers, and the later one, "09351111111", is the number the dialog
		// ends up showing.
		Intent picked = new Intent().setData(phoneBook.addContact(7, "Reza", "09120000000", "09351111111"));
		click(send, R.id.btn_phonebook);
		Intent pick = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
		// A cancelled pick leaves the number field empty even when data comes with it.
		shadowOf(list).receiveResult(pick, Activity.RESULT_CANCELED, picked);
		assertEquals("", text(send, R.id.txt_phonenumber));
		shadowOf(list).receiveResult(pick, Activity.RESULT_OK, picked);
		assertEquals("09351111111", text(send, R.id.txt_phonenumber));
		assertEquals("Reza", text(send, R.id.txt_contactname));

		click(send, R.id.btnsend_detail);
		Intent sms = shadowOf(list).getNextStartedActivity();
		// The SMS is handed off through ACTION_VIEW with "address" and "sms_body" extras, and the
		// dialog is dismissed after that.
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("09351111111", sms.getStringExtra("address"));
		assertEquals("شماره کارت : 6037-savings\nبنام : holder savings", sms.getCharSequenceExtra("sms_body").toString());
		assertFalse(send.isShowing());
	}

	@Test
	public void aContactPickedAfterTheListIsRecreatedDoesNotCrashIt() {
		addCard("salary", "melli");
		ActivityController<KifePoolView> controller = Robolectric.buildActivity(KifePoolView.class).setup();
		click(choose(controller.get(), 0, R.id.senddetails), R.id.btn_phonebook);
		PhoneContactsProvider phoneBook = Robolectric.buildContentProvider(PhoneContactsProvider.class)
				.create(ContactsContract.AUTHORITY).get();
		Intent picked = new Intent().setData(phoneBook.addContact(7, "Reza", "09351111111"));
		// recreate replaces the activity, so the send dialog that asked for the pick belongs to
		// the old instance. The test checks only that delivering the result does not finish the
		// new one.
		KifePoolView recreated = controller.recreate().get();
		recreated.onActivityResult(0, Activity.RESULT_OK, picked);
		assertFalse(recreated.isFinishing());
	}

	@Test
	public void uncheckingEveryBoxEmptiesThePreview() {
		addCard("salary", "melli");
		Dialog send = choose(list(), 0, R.id.senddetails);
		CheckBox shaba = (CheckBox) send.findViewById(R.id.send_shabanumber);
		shaba.setChecked(true);
		assertEquals("شماره شبا : IR-salary\nبنام : holder salary", text(send, R.id.txt_viewdetail));
		shaba.setChecked(false);
		// With every box unchecked, the preview is empty and even the holder line goes.
		assertEquals("", text(send, R.id.txt_viewdetail));
	}
}
