/*
 * Follows the new-user flow: Splash starts the new-user page, whose three layouts each start
 * another sign-in page; the employer page's back button returns to the new-user page; and the
 * employee page checks the user name before passing it on. Pages.freshStart resets Session and the
 * served data before each test, and Pages.dialogMessage reads and dismisses each refusal dialog.
 */
package com.rallanex.rallanex.signin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.Splash;
import com.rallanex.rallanex.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-user page and the pages it opens: register as employee (its checks), as employer, sign in. */
@RunWith(RobolectricTestRunner.class)
public class NewUserTest {

    @Before
    public void setUp() throws Exception {
        Pages.freshStart("signin");
    }

    @Test
    public void splashOpensTheNewUserPageWhoseLinksOpenEachPath() throws Exception {
        // setup runs the activity through create, start and resume, so Splash picks its next page
        // on its own.
        Robolectric.buildActivity(Splash.class).setup();
        Intent opened = TestSupport.waitForStartedActivity();
        assertEquals(SignIn_New_To_Rallanex.class.getName(), opened.getComponent().getClassName());

        SignIn_New_To_Rallanex page = TestSupport.start(SignIn_New_To_Rallanex.class, opened);
        // One page is clicked three times; each started intent is read before the next click, so
        // the checks stay in order.
        page.findViewById(R.id.layoutRegisterEmployee).performClick();
        assertEquals(SignIn_Register_Employee.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.layoutRegisterEmployer).performClick();
        assertEquals(SignIn_Register_Employer.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.layoutSignIn).performClick();
        assertEquals(SignIn_SignIn.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerAsEmployerLeadsBackToTheNewUserPage() throws Exception {
        SignIn_Register_Employer page = Robolectric.buildActivity(SignIn_Register_Employer.class).setup().get();
        page.findViewById(R.id.btnRegisterEmployerBack).performClick();
        assertEquals(SignIn_New_To_Rallanex.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerAsEmployeeChecksTheUserNameThenOpensItsAccountPage() throws Exception {
        SignIn_Register_Employee page = Robolectric.buildActivity(SignIn_Register_Employee.class).setup().get();
        android.widget.EditText userName = page.findViewById(R.id.editTextRegisterEmployeeUsername);
        // With the user name left empty, Next shows a prompt instead of starting a page.
        page.findViewById(R.id.btnRegisterEmployeeNext).performClick();
        assertEquals("Please enter in your Rallanex Username and press the Next button.", Pages.dialogMessage());
        // A name with two @ signs is refused as badly formatted.
        userName.setText("jo@acme@example");
        page.findViewById(R.id.btnRegisterEmployeeNext).performClick();
        assertEquals("Invalid username - Your username format is invalid.", Pages.dialogMessage());

        // Leading and trailing spaces are dropped: the intent carries the name without them.
        userName.setText("  jo@acme.example ");
        page.findViewById(R.id.btnRegisterEmployeeNext).performClick();
        Intent opened = TestSupport.waitForStartedActivity();
        // The employee path goes on to SignIn_Forgotten_Pin, with extras naming the user and the
        // page title.
        assertEquals(SignIn_Forgotten_Pin.class.getName(), opened.getComponent().getClassName());
        assertEquals("jo@acme.example", opened.getStringExtra("Username"));
        assertEquals("Register Account", opened.getStringExtra("PageTitle"));
    }
}
