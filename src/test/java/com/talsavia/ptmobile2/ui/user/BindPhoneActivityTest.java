/*
 * Checks the phone binding screen in both of its modes against the local server. After login, the
 * screen shows the bound phone locked and offers to unbind it; once unbound, a second opening
 * binds a typed number. The open helper builds the activity from the navigator's intent. The
 * submit helper requests a code, waits for the status label to disable, fills in the code and
 * password, presses the last button and waits for the screen to finish. The user held by
 * UserManager carries state between the two halves.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.widget.Button;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.ActivityBindPhoneBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void unbindsThePhoneThenBindsAnother() throws InterruptedException {
        Screens.await(UserManager.getInstance().login("player", "123456", 0));

        // the account has a phone: the screen unbinds it
        BindPhoneActivity activity = open();
        // The binding is fetched from a view inside its layout; the code field serves as the
        // anchor.
        ActivityBindPhoneBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.et_code));
        assertEquals("13800000000", binding.inputPhone.getText().toString());
        // A disabled phone field marks an already bound number, which is the unbind case.
        assertFalse(binding.inputPhone.isEnabled());
        submit(activity, binding, "解绑");
        assertEquals("", UserManager.getInstance().getUser().phone);

        // now it has none: the screen binds the phone typed
        activity = open();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.et_code));
        binding.inputPhone.setText("13900000009");
        submit(activity, binding, "绑定");
        assertEquals("13900000009", UserManager.getInstance().getUser().phone);
    }

    private static BindPhoneActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.openBindPhone();
        return Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Sends the code to the phone shown, types it and the password, and presses the button.
     */
    private static void submit(BindPhoneActivity activity, ActivityBindPhoneBinding binding, String buttonText)
            throws InterruptedException {
        // The status label turning disabled is the sign that the code request went through. The
        // loop allows it up to 100 rounds of 50 ms.
        binding.labelStatus.performClick();
        for (int i = 0; i < 100 && binding.labelStatus.isEnabled(); i++) {
            Screens.runFor(50);
        }
        binding.inputCode.setText("1234");
        binding.inputPassword.setText("123456");
        // The action button is taken as the last child of the container. Its label is checked so
        // the test knows which mode it pressed.
        Button button = (Button) binding.buttonContainer.getChildAt(binding.buttonContainer.getChildCount() - 1);
        assertEquals(buttonText, button.getText().toString());
        button.performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(activity.isFinishing());
    }
}
