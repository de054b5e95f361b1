/*
 * Serves contact and phone rows from two in-memory lists that addContact fills, matching rows only
 * by contact id.
 */
package contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider, which belongs to the host and which Robolectric
 * lacks. Registered by a test under ContactsContract.AUTHORITY, it answers the two queries that
 * KifePoolView makes after a contact pick: one contact by its uri, and that contact's phone rows
 * (selection "contact_id = ?"). It holds only the rows that its caller adds.
 */
public class PhoneContactsProvider extends ContentProvider {
	private final List<Object[]> contacts = new ArrayList<Object[]>();
	private final List<Object[]> phones = new ArrayList<Object[]>();

	/** Adds a contact with its phone numbers, in order, and answers its uri for a pick. */
	public Uri addContact(long id, String name, String... numbers) {
		contacts.add(new Object[] { id, name });
		for (String number : numbers) {
			phones.add(new Object[] { id, number });
		}
		return Uri.withAppendedPath(Contacts.CONTENT_URI, String.valueOf(id));
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Projection, selection text and sortOrder are ignored and the columns are fixed, unlike the
	 * real contacts provider, which returns the requested projection.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		if (uri.equals(Phone.CONTENT_URI)) {
			return rows(phones, new String[] { Phone.CONTACT_ID, Phone.NUMBER }, selectionArgs[0]);
		}
		return rows(contacts, new String[] { Contacts._ID, Contacts.DISPLAY_NAME }, uri.getLastPathSegment());
	}

	/** The rows whose first column, the contact's id, equals id. */
	private static Cursor rows(List<Object[]> table, String[] columns, String id) {
		MatrixCursor cursor = new MatrixCursor(columns);
		for (Object[] row : table) {
			if (String.valueOf(row[0]).equals(id)) {
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
