/*
 * Entry screen that compares typed text with the stored password and, on a match, opens
 * KifePoolView and closes itself. On the first launch ever, it shows a one-time centered toast
 * with the default password "0000". Leaving the screen with back takes two presses within two
 * seconds.
 */
package com.example.kifepool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class KifePoolEnter extends Activity {

	private static long back_pressed;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		// Called before super.onCreate. It uses only SharedPreferences and a Toast, and needs no
		// layout.
		help_if_first_show();

		super.onCreate(savedInstanceState);

		setContentView(R.layout.kife_pool_enter);

		final EditText txtenter = (EditText) findViewById(R.id.txtEnterance);
		Button btnEnter = (Button) findViewById(R.id.btnchange_pass);
		final DataBaseModel Db = new DataBaseModel(this);
		final password returnpasword = Db.getpassword();
		final Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

		btnEnter.startAnimation(shake);

		btnEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The password is read again on every click, so a password stored after this
				// screen opened is used for the check.
				password returnpasword = Db.getpassword();
				String pass = returnpasword.getPass();
				// An exact, case-sensitive match. With no stored password, the expected text is
				// "0000".
				if (txtenter.getText().toString().equals(pass)) {
					startActivity(new Intent(KifePoolEnter.this,
							KifePoolView.class));
					// Finishing removes the entry screen, so back from KifePoolView does not
					// return here.
					finish();

				} else {
					Toast.makeText(KifePoolEnter.this,
							"پسوورد اشتباه است", Toast.LENGTH_LONG)
							.show();

				}

			}
		});

	}

	private void help_if_first_show() {
		SharedPreferences help_preferences = getSharedPreferences("help_prefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor help_editor = help_preferences.edit();

		// The presence of the key, not its value, marks that the hint was already shown. Any later
		// launch finds it and skips the toast.
		if (!help_preferences.contains("passtoastshowed")) {
			// if this the first time you use this app excute code

			Toast starttoast = Toast.makeText(this, " پسوورد  0000 است ",
					Toast.LENGTH_LONG);
			starttoast.setGravity(Gravity.CENTER, 0, 0);
			starttoast.show();
			help_editor.putBoolean("passtoastshowed", true);

		}

		help_editor.putBoolean("passtoastshowed", true);
		help_editor.commit();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onBackPressed() {
		int delay = 2000;
		// back_pressed is static and starts at 0, so the first press always shows the toast. With
		// a press at 10000 ms, a second at 11500 finishes the screen, while one at 12500 shows the
		// toast again and resets the time.
		if (back_pressed + delay > System.currentTimeMillis())
			finish();
		else
			Toast.makeText(getBaseContext(), "برای خروج یکبار دیگر کلیک کنید",
					Toast.LENGTH_SHORT).show();
		back_pressed = System.currentTimeMillis();
	}

}
