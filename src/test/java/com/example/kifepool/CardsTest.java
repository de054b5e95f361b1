/*
 * Robolectric tests that store cards through DataBaseModel, open the KifePoolView list, and drive
 * its rows, context menu, dialogs, the KifePoolNew form and the ViewCardInfo screen. Cards must be
 * stored before list() builds the activity, because the assertions show that the list reads the
 * database while it is set up. The first test shows that each test begins with no stored cards.
 * The app password starts as "0000". OptionsTest also uses the static helpers here.
 */
package com.example.kifepool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	/**
	 * Every call builds a new DataBaseModel on the application context, yet all of them see the
	 * same stored rows, so a test can read back what an activity wrote.
	 */
	static DataBaseModel db() {
		return new DataBaseModel(RuntimeEnvironment.getApplication());
	}

	/**
	 * Every field is derived from cardname. For example, "savings" gives number "6037-savings",
	 * hesab "h-savings", shaba "IR-savings" and holder "holder savings", with the fixed date
	 * "1402/05" and cvv2 "123". The assertions rely on these exact values.
	 */
	static void addCard(String cardname, String bank) {
		db().addnewcard(new AddCardInformation(cardname, "6037-" + cardname, "h-" + cardname,
				"IR-" + cardname, "1402/05", "123", bank, "holder " + cardname));
	}

	static KifePoolView list() {
		return Robolectric.buildActivity(KifePoolView.class).setup().get();
	}

	/** Stores "salary" (melli) then "savings" (saman) and opens the list. */
	static KifePoolView listOfTwoCards() {
		addCard("salary", "melli");
		addCard("savings", "saman");
		return list();
	}

	/**
	 * Robolectric gives a ListView no children until populateItems runs, so without it getChildAt
	 * would return null. A position counts cards in the order they were stored.
	 */
	static View row(KifePoolView list, int position) {
		ListView rows = (ListView) list.findViewById(R.id.lstcontact);
		shadowOf(rows).populateItems();
		return rows.getChildAt(position);
	}

	/** Long-presses a row, then chooses a context menu item; answers the dialog it shows. */
	static Dialog choose(KifePoolView list, int position, int item) {
		row(list, position).performLongClick();
		list.onContextItemSelected(new RoboMenuItem(item));
		// This is the last dialog shown anywhere in the test, so if the chosen item shows no
		// dialog, an older dialog or null comes back.
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Dialog, Activity and View each declare their own findViewById with no shared type, so the
	 * lookup branches on the runtime class.
	 */
	static View find(Object in, int id) {
		return in instanceof Dialog ? ((Dialog) in).findViewById(id)
				: in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
	}

	static String text(Object in, int id) {
		return ((TextView) find(in, id)).getText().toString();
	}

	static void type(Object in, int id, String value) {
		((TextView) find(in, id)).setText(value);
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	/**
	 * The drawable's shadow records the resource id it was loaded from, so a row's logo can be
	 * compared with R.drawable ids.
	 */
	static int logo(KifePoolView list, int position) {
		ImageView image = (ImageView) row(list, position).findViewById(R.id.imageView1);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listShowsEveryCardAndTheCount() {
		KifePoolView empty = list();
		assertEquals("هیچ کارتی ثبت نشده است", text(empty, R.id.txt_viewdetail));
		addCard("salary", "melli");
		// A bank name written in Persian script must still pick the tejarat logo.
		addCard("savings", "تجارت");
		KifePoolView list = list();
		// The count text has two spaces after the number and a trailing space, and it must match
		// exactly.
		assertEquals("2  کارت ثبت شده است ", text(list, R.id.txt_viewdetail));
		assertEquals("savings", text(row(list, 1), R.id.txtcardnameinlistview));
		assertEquals("6037-savings", text(row(list, 1), R.id.txtcardnumberinlistview));
		assertEquals(R.drawable.melli, logo(list, 0));
		assertEquals(R.drawable.tejarat, logo(list, 1));

		// On this screen, btnchange_pass opens the KifePoolNew form and closes the list.
		list.findViewById(R.id.btnchange_pass).performClick();
		assertEquals(KifePoolNew.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
	}

	@Test
	public void suggestedBankNamesGetTheirOwnLogos() {
		// The names mix capitals, spaces and scripts, and both spellings of tosee taavon must
		// reach the same toseetaavon logo.
		String[] banks = { "asgarie", "mehre eghtesad", "Noor", "tosee taavon", "توسعه تعاون", "tosee saderat" };
		int[] logos = { R.drawable.asgarie, R.drawable.mehreeghtesad, R.drawable.noor, R.drawable.toseetaavon,
				R.drawable.toseetaavon, R.drawable.toseesaderat };
		for (String bank : banks) {
			addCard(bank, bank);
		}
		KifePoolView list = list();
		for (int i = 0; i < banks.length; i++) {
			// The bank name is passed as the failure message, so a mismatch names the bank.
			assertEquals(banks[i], logos[i], logo(list, i));
		}
	}

	@Test
	public void backTwiceWithinTwoSecondsLeavesTheList() {
		KifePoolView list = list();
		// No time passes between the two presses, so the second one falls within the two-second
		// window.
		list.onBackPressed();
		assertFalse(list.isFinishing());
		assertEquals("برای خروج یکبار دیگر کلیک کنید", ShadowToast.getTextOfLatestToast());
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	/**
	 * The expiry date is entered as a separate year and month. Card number, hesab and shaba are
	 * left at their defaults.
	 */
	static KifePoolNew fillForm() {
		KifePoolNew form = Robolectric.buildActivity(KifePoolNew.class).setup().get();
		type(form, R.id.txt_add_cardname, "salary");
		type(form, R.id.txt_add_cardnumber, "6037991122334455");
		type(form, R.id.txt_add_bankname, "melli");
		type(form, R.id.txt_year, "1403");
		type(form, R.id.txt_month, "07");
		type(form, R.id.txt_add_cvv2, "321");
		type(form, R.id.txt_add_name, "Ali");
		return form;
	}

	@Test
	public void addingAFilledFormSavesTheCardAndReturnsToTheList() {
		KifePoolNew form = fillForm();
		form.findViewById(R.id.btn_add_newcard).performClick();
		List<AddCardInformation> cards = db().getallcards();
		assertEquals(1, cards.size());
		// Year and month are stored joined by a slash, so "1403" and "07" become "1403/07".
		assertEquals("1403/07", cards.get(0).getCarddate());
		assertEquals("Ali", cards.get(0).getName());
		assertEquals("کارت   salary   اضافه شد", ShadowToast.getTextOfLatestToast());
		assertEquals(KifePoolView.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		assertTrue(form.isFinishing());
	}

	@Test
	public void eachStarredFieldIsRequired() {
		// Each pass builds a fresh form and empties one starred field, so one failure cannot hide
		// another.
		for (int required : new int[] { R.id.txt_add_cardname, R.id.txt_add_bankname, R.id.txt_add_name }) {
			KifePoolNew form = fillForm();
			type(form, required, "");
			form.findViewById(R.id.btn_add_newcard).performClick();
			assertEquals("لطفا فیلدهای ستاره دار را پر کنید", ShadowToast.getTextOfLatestToast());
			// A rejected form starts no activity and stays open.
			assertNull(shadowOf(form).getNextStartedActivity());
		}
		// None of the three rejected submits stored a card.
		assertEquals(0, db().getcount());
	}

	@Test
	public void backFromTheFormReturnsToTheList() {
		KifePoolNew form = Robolectric.buildActivity(KifePoolNew.class).setup().get();
		form.onBackPressed();
		assertEquals(KifePoolView.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		assertTrue(form.isFinishing());
	}

	@Test
	public void viewShowsTheLongPressedCardAndItsPasswordsBehindTheAppPassword() {
		KifePoolView list = listOfTwoCards();
		choose(list, 1, R.id.view);
		Intent shown = shadowOf(list).getNextStartedActivity();
		ViewCardInfo info = Robolectric.buildActivity(ViewCardInfo.class, shown).setup().get();
		// The name is shown upper-cased, so "savings" appears as "SAVINGS".
		assertEquals("SAVINGS", text(info, R.id.txtname_view));
		assertEquals("saman", text(info, R.id.txtbankname_view));
		assertEquals("1402/05", text(info, R.id.txtdate_view));

		// Tapping the card number copies it to the clipboard and toasts the copied text.
		info.findViewById(R.id.txtcardnumber_view).performClick();
		ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("6037-savings", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("متن 6037-savings کپی شد", ShadowToast.getTextOfLatestToast());

		// On this screen, btn_exitno opens the app-password dialog. The card passwords stay hidden
		// until "0000" is entered.
		info.findViewById(R.id.btn_exitno).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		type(ask, R.id.txt_viwpass, "9999");
		click(ask, R.id.btn_viewpass);
		assertEquals("پسوورد اشتباه است", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, info.findViewById(R.id.txtfirstpass_view).getVisibility());
		type(ask, R.id.txt_viwpass, "0000");
		click(ask, R.id.btn_viewpass);
		for (int id : new int[] { R.id.txtfirstpass_view, R.id.txtsecondpass_view, R.id.txtviewfirstpass, R.id.txtviewsecondpass }) {
			assertEquals(View.VISIBLE, info.findViewById(id).getVisibility());
		}
	}

	@Test
	public void removeDeletesOnlyTheLongPressedCardOnYes() {
		KifePoolView list = listOfTwoCards();
		// Answering no leaves both cards stored.
		click(choose(list, 1, R.id.remove), R.id.btn_remove_no);
		assertEquals(2, db().getcount());
		Dialog confirm = choose(list, 1, R.id.remove);
		assertEquals("آیا میخواهید کارت    savings   را حذف کنید؟", text(confirm, R.id.txt_remove_title));
		click(confirm, R.id.btn_remove_ok);
		// "salary" is the card that remains, which proves that the card at row 1 was removed and
		// not the first one.
		assertEquals("salary", db().getallcards().get(0).getCardname());
		assertEquals(1, db().getcount());
		// The count label is refreshed on the same activity, without reopening the list.
		assertEquals("1  کارت ثبت شده است ", text(list, R.id.txt_viewdetail));
	}

	@Test
	public void editAsksTheAppPasswordThenSavesNameDateAndCvv2() {
		KifePoolView list = listOfTwoCards();
		Dialog ask = choose(list, 1, R.id.update);
		type(ask, R.id.txt_viwpass, "1");
		click(ask, R.id.btn_viewpass);
		assertEquals("پسوورد اشتباه است", ShadowToast.getTextOfLatestToast());
		// A wrong password keeps the same dialog as the latest one, so no edit dialog opened.
		assertEquals(ask, ShadowDialog.getLatestDialog());

		type(ask, R.id.txt_viwpass, "0000");
		click(ask, R.id.btn_viewpass);
		Dialog edit = ShadowDialog.getLatestDialog();
		// The edit dialog is filled in advance with the stored date.
		assertEquals("1402/05", text(edit, R.id.txt_update_date));
		type(edit, R.id.txt_update_cardname, "travel");
		type(edit, R.id.txt_update_cvv2, "999");
		click(edit, R.id.btn_update);
		// The edited card is still at index 1, so the update happens in place.
		AddCardInformation edited = db().getallcards().get(1);
		assertEquals("travel", edited.getCardname());
		assertEquals("1402/05", edited.getCarddate());
		assertEquals("999", edited.getCvv2());
		assertEquals("salary", db().getallcards().get(0).getCardname());
		// The visible row reflects the new name without rebuilding the list.
		assertEquals("travel", text(row(list, 1), R.id.txtcardnameinlistview));
	}

	@Test
	public void removeAllDeletesEveryCardOnYes() {
		KifePoolView list = listOfTwoCards();
		// Remove-all works from any row, and answering no keeps every card.
		click(choose(list, 0, R.id.removeall), R.id.btn_remove_no);
		assertEquals(2, db().getcount());
		click(choose(list, 0, R.id.removeall), R.id.btn_remove_ok);
		assertEquals(0, db().getcount());
		assertEquals("هیچ کارتی ثبت نشده است", text(list, R.id.txt_viewdetail));
	}
}
