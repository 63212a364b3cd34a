/*
 * A click listener that keeps its sign-in activity as the Toast context and shows a short hint to
 * use the numeric keys.
 */
package com.rallanex.rallanex.signin;

import android.view.View;
import android.widget.Toast;

class SignIn_SignIn$2 implements View.OnClickListener {
	final SignIn_SignIn signIn;

	SignIn_SignIn$2(SignIn_SignIn signIn) {
		this.signIn = signIn;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(signIn, "Please use the numeric keys.", Toast.LENGTH_SHORT).show();
	}
}
