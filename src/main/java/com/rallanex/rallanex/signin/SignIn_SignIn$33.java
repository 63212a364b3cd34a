package com.rallanex.rallanex.signin;

import android.content.DialogInterface;

/**
 * Dialog button handler with no action; pressing the button only closes the dialog.
 */
class SignIn_SignIn$33 implements DialogInterface.OnClickListener {
	final SignIn_SignIn signIn;

	SignIn_SignIn$33(SignIn_SignIn signIn) {
		this.signIn = signIn;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog closes itself
	}
}
