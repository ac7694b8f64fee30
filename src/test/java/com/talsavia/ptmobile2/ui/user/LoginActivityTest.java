/*
 * Drives the login screen under Robolectric against a local server, checking that an action
 * waiting for a login runs once on success and never otherwise. Before each test the shared
 * UserManager is logged out, a counting listener is added, and the login activity is built from
 * the intent the application last started. Each test then types credentials or leaves the screen,
 * and checks finishing state, the count and the login state.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.LoginBinding;
import com.talsavia.ptmobile2.model.user.UserManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Applied once around the whole class, so all three tests log in against the same server.
     */
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Counts runs of the waiting action; the tests expect exactly 1 or 0.
     */
    private final AtomicInteger waitingRuns = new AtomicInteger();
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private LoginBinding binding;

    /**
     * A job that needs a login asks for one: the login screen opens as the program opens it.
     */
    @Before
    public void openLoginForAWaitingAction() {
        // UserManager is a shared singleton, so logging out first stops one test's login from
        // leaking into the next.
        UserManager.getInstance().logout();
        UserManager.getInstance().addLoginListener(waitingRuns::incrementAndGet);
        Application app = RuntimeEnvironment.getApplication();
        // The activity is built from the intent started while the listener was added; setup()
        // takes it through create, start and resume.
        controller = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        activity = controller.get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void loggingInRunsTheWaitingActionAndCloses() throws InterruptedException {
        binding.editTextUsername.setText("player");
        binding.editTextPassword.setText("123456");
        binding.buttonLogin.performClick();

        // The login reply arrives asynchronously, so step the screens up to 100 times until the
        // activity finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(1, waitingRuns.get());
        assertEquals("玩家一号", UserManager.getInstance().getUser().nickname);
    }

    @Test
    public void leavingWithoutALoginDropsTheWaitingAction() throws InterruptedException {
        activity.finish();
        controller.pause().stop().destroy();

        // Asked again, the action runs once after the login.
        UserManager.getInstance().addLoginListener(waitingRuns::incrementAndGet);
        Screens.await(UserManager.getInstance().login("player", "123456", 0)).assertComplete();
        // A count of 1, not 2, shows the listener added in setup was dropped when the screen
        // closed.
        assertEquals(1, waitingRuns.get());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws InterruptedException {
        binding.editTextUsername.setText("player");
        binding.editTextPassword.setText("wrong");
        binding.buttonLogin.performClick();

        // The texts seen while waiting become the failure message of the next assertion.
        List<String> texts = Screens.waitForText(activity, "用户名或密码错误");
        assertEquals(texts.toString(), "用户名或密码错误", binding.textViewHintPassword.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0, waitingRuns.get());
    }
}
