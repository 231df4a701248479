/*
 * Drives the app's account screens end to end under Robolectric, using the launcher activity from
 * AppHost.launch, and follows each screen's started intent by building the next activity from it.
 * Login, registration, verification, password change and logout go to the server
 * AppHost.startServer brings up. Replies come back on other threads, so the tests wait with
 * AppHost.idleUntil until a toast, a started intent or a logged SMS code appears. SMS codes are
 * read from standard output: readSmsLog wraps it before each test, and tearDown restores it and
 * clears static app state through AppHost.reset. The private helpers at the end do the taps,
 * typing and waits the tests share.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.AuthPackages.LoginPackage.LoginActivity;
import com.bravador.rafcouser.UI_Package.AuthPackages.PasswordChangePackage.PasswordChangeActivity;
import com.bravador.rafcouser.UI_Package.AuthPackages.SuccessRegisterActivity;
import com.bravador.rafcouser.UI_Package.AuthPackages.VerificationPackage.VerificationActivity;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.NavigationPackages.MorePackage.MoreActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.LanguageActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Activities.NotLoginActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and verify, SMS code, forgot password, log out, guests, language. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** The stand-in's "SMS to <phone>: <code>" log lines. */
    private final List<String> sms = new CopyOnWriteArrayList<>();
    /**
     * The real standard output, kept so tearDown can put it back; the wrapper below forwards every
     * line to it.
     */
    private PrintStream out;

    @Before
    public void readSmsLog() {
        out = System.out;
        // Autoflush wrapper: lines still reach the console, and any starting with "SMS to " are
        // also collected into sms. Only println(String) is overridden, so text printed through
        // print or another println overload is not collected.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                if (line != null && line.startsWith("SMS to ")) {
                    sms.add(line);
                }
                super.println(line);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Restored before reset, so output from later tests no longer passes through this test's
        // wrapper or fills its list.
        System.setOut(out);
        AppHost.reset();
    }

    @Test
    public void guestLogsInFromTheMoreMenu() throws Exception {
        // No signIn comes first, and reset leaves Constants.isLogin false, so the profile row
        // sends the user to NotLoginActivity.
        HomeActivity home = (HomeActivity) AppHost.launch().get();
        tab(home, R.id.moreFragment);
        click(home.findViewById(R.id.txtProfile));
        Activity notLogin = start(next(home), NotLoginActivity.class);
        click(notLogin.findViewById(R.id.btnLogin));
        LoginActivity login = start(next(notLogin), LoginActivity.class);
        type(login, R.id.edtPhone, "0500000001");
        type(login, R.id.edtPassword, "123456");
        click(login.findViewById(R.id.btnLogin));
        // The login reply arrives from the server on another thread, so the started intent is
        // awaited rather than read at once.
        assertEquals(HomeActivity.class.getName(), awaitStart(login).getComponent().getClassName());
        assertTrue(SharedPrefManager.getInstance(login).getLoginStatus());
        assertEquals("0500000001", SharedPrefManager.getInstance(login).getUserData().getPhone());
        // A successful login has to set both the stored login status and the static flag that
        // screens check.
        assertTrue(Constants.isLogin);
    }

    @Test
    public void loginNeedsPhoneThenPasswordAndShowsTheServersRefusal() throws Exception {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.edtPhone);
        EditText password = login.findViewById(R.id.edtPassword);
        String required = login.getString(R.string.required_field);
        // With both fields empty, only the phone field gets the error: the phone is checked first
        // and the check stops there.
        click(login.findViewById(R.id.btnLogin));
        assertEquals(required, String.valueOf(phone.getError()));
        assertNull(password.getError());
        type(login, R.id.edtPhone, "0500000001");
        click(login.findViewById(R.id.btnLogin));
        assertEquals(required, String.valueOf(password.getError()));
        type(login, R.id.edtPassword, "wrong-password");
        click(login.findViewById(R.id.btnLogin));
        // This toast text is the server's refusal shown as it is, so a refused login only warns.
        AppHost.idleUntil(() -> "The phone number or the password is not correct.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen is started and no login is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharedPrefManager.getInstance(login).getLoginStatus());
    }

    @Test
    public void registerVerifiesWithTheSmsCodeAndSendAgainSendsANewOne() throws Exception {
        // A new number for each run keeps this registration from clashing with one the server
        // already holds.
        String phone = freshPhone();
        VerificationActivity verification = register(phone);
        // A code expected not to match, so the server refuses it before the real code is tried.
        typeCode(verification, "0000");
        click(verification.findViewById(R.id.btnConfirm));
        AppHost.idleUntil(() -> "The code is not correct.".equals(ShadowToast.getTextOfLatestToast()));

        View sendAgain = verification.findViewById(R.id.btnSendAgain);
        // Send-again starts disabled. Moving the main looper's clock on by 61 seconds runs its
        // delayed tasks, including the one that enables it again.
        assertFalse(sendAgain.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(sendAgain);
        // The resend logs a second code for the phone, and only that newest code, at index 1, is
        // used to confirm.
        AppHost.idleUntil(() -> codes(phone).size() == 2);
        typeCode(verification, codes(phone).get(1));
        click(verification.findViewById(R.id.btnConfirm));
        Activity success = start(awaitStart(verification), SuccessRegisterActivity.class);
        click(success.findViewById(R.id.btnContinue));
        assertEquals(HomeActivity.class.getName(), next(success).getComponent().getClassName());
        assertTrue(Constants.isLogin);
        assertEquals(phone, SharedPrefManager.getInstance(success).getUserData().getPhone());
    }

    @Test
    public void smsConsentFillsTheCodeAndTimeoutDoesNothing() throws Exception {
        String phone = freshPhone();
        VerificationActivity verification = register(phone);
        // A TIMEOUT status carries no consent intent, and the app must start nothing for it.
        deliverSms(new Status(CommonStatusCodes.TIMEOUT), null);
        assertNull(shadowOf(verification).getNextStartedActivity());

        // With SUCCESS and a consent intent, the verification screen is expected to start that
        // intent for a result.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        deliverSms(new Status(CommonStatusCodes.SUCCESS), consent);
        ShadowActivity.IntentForResult asked = shadowOf(verification).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());
        // The returned message ends with the code. The app has to pull the code out of the text
        // and spread its four digits over the four fields.
        Intent message = new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + codes(phone).get(0));
        // receiveResult hands the OK result to the activity's onActivityResult as if the consent
        // screen had returned it.
        shadowOf(verification).receiveResult(asked.intent, Activity.RESULT_OK, message);
        assertEquals(codes(phone).get(0), text(verification, R.id.edtCode1) + text(verification, R.id.edtCode2)
                + text(verification, R.id.edtCode3) + text(verification, R.id.edtCode4));
        click(verification.findViewById(R.id.btnConfirm));
        assertEquals(SuccessRegisterActivity.class.getName(), awaitStart(verification).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordChecksTheCodeAndTheNewPasswordLogsIn() throws Exception {
        String phone = freshPhone();
        AppHost.startServer();
        // Registers through the API synchronously, so the server has already logged one code for
        // this phone before the forgot-password flow starts.
        ApiUtils.getAuthNetwork().register("en", phone, "old-secret", "").execute();
        LoginActivity login = openLogin();
        type(login, R.id.edtPhone, phone);
        click(login.findViewById(R.id.btnForgetPassword));
        VerificationActivity verification = start(awaitStart(login), VerificationActivity.class);
        // The registration logged code one, so the code sent for the forgotten password is the
        // second, at index 1.
        AppHost.idleUntil(() -> codes(phone).size() == 2);
        typeCode(verification, "0000");
        click(verification.findViewById(R.id.btnConfirm));
        AppHost.idleUntil(() -> "The code is not correct.".equals(ShadowToast.getTextOfLatestToast()));
        typeCode(verification, codes(phone).get(1));
        click(verification.findViewById(R.id.btnConfirm));
        PasswordChangeActivity change = start(awaitStart(verification), PasswordChangeActivity.class);

        EditText password = change.findViewById(R.id.edtPassword);
        EditText repeat = change.findViewById(R.id.edtPasswordRepeat);
        // Validation order on save: an empty password first, then an empty repeat, then a repeat
        // that does not match. Each case marks one field.
        click(change.findViewById(R.id.btnSave));
        assertEquals(change.getString(R.string.required_field), String.valueOf(password.getError()));
        type(change, R.id.edtPassword, "new-secret");
        click(change.findViewById(R.id.btnSave));
        assertEquals(change.getString(R.string.required_field), String.valueOf(repeat.getError()));
        type(change, R.id.edtPasswordRepeat, "other-secret");
        click(change.findViewById(R.id.btnSave));
        assertEquals(change.getString(R.string.auth_password_not_match), String.valueOf(repeat.getError()));
        type(change, R.id.edtPasswordRepeat, "new-secret");
        click(change.findViewById(R.id.btnSave));
        // Saving goes back to the login screen, where only the new password is then tried.
        LoginActivity again = start(awaitStart(change), LoginActivity.class);
        type(again, R.id.edtPhone, phone);
        type(again, R.id.edtPassword, "new-secret");
        click(again.findViewById(R.id.btnLogin));
        assertEquals(HomeActivity.class.getName(), awaitStart(again).getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndInTheApp() throws Exception {
        // signIn stores the seed user before launch, so home starts logged in. The token is kept
        // to ask the server afterwards whether it still holds.
        String token = AppHost.signIn().getToken();
        HomeActivity home = (HomeActivity) AppHost.launch().get();
        // A logout whose request fails after the user went to the home tab is told there.
        tab(home, R.id.moreFragment);
        // Closing the silent server in try-with-resources fails the held logout request after the
        // user has switched tabs.
        try (AppHost.SilentServer server = new AppHost.SilentServer()) {
            home.findViewById(R.id.txtLogout).performClick();
            tab(home, R.id.homeFragment);
        }
        // A logout that failed leaves the app logged in.
        assertTrue(Constants.isLogin);

        tab(home, R.id.moreFragment);
        click(home.findViewById(R.id.txtLogout));
        assertEquals(LoginActivity.class.getName(), awaitStart(home).getComponent().getClassName());
        assertFalse(SharedPrefManager.getInstance(home).getLoginStatus());
        assertFalse(Constants.isLogin);
        // After a real logout, the server answers status false for the old token, so the session
        // ended on the server too.
        assertFalse(ApiUtils.getAuthNetwork().getAuth("Bearer " + token, "en").execute().body().getStatus());
    }

    @Test
    public void guestsGetTheNotLoggedInStateWithAWayToLogIn() throws Exception {
        HomeActivity home = (HomeActivity) AppHost.launch().get();
        // For a guest, the orders tab shows the not-logged-in panel and its own login button.
        tab(home, R.id.orderFragment);
        View notLogin = home.findViewById(R.id.relativeNotLogin);
        assertEquals(View.VISIBLE, notLogin.getVisibility());
        click(notLogin.findViewById(R.id.btnNotLoginLogin));
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        tab(home, R.id.moreFragment);
        assertEquals(View.GONE, home.findViewById(R.id.txtLogout).getVisibility());
        // Each of these rows sends a guest to NotLoginActivity. next pops the intent, so every
        // pass checks only its own row's intent.
        for (int row : new int[]{R.id.txtNotification, R.id.txtContact, R.id.txtContactAdmin}) {
            click(home.findViewById(row));
            assertEquals(NotLoginActivity.class.getName(), next(home).getComponent().getClassName());
        }
        // The my-address menu item opens MoreActivity first, and that screen then sends a guest on
        // to login.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuMyAddress));
        Activity more = start(next(home), MoreActivity.class);
        assertEquals(LoginActivity.class.getName(), next(more).getComponent().getClassName());
        // News needs no login.
        click(home.findViewById(R.id.txtNews));
        Activity news = start(next(home), MoreActivity.class);
        // Opened for news, MoreActivity starts nothing more and shows its news destination.
        assertNull(next(news));
        assertEquals(R.id.newsFragment, Navigation.findNavController(news, R.id.conainerMore).getCurrentDestination().getId());
    }

    @Test
    public void choosingEnglishChangesTheTextsAndTheLanguageHeader() throws Exception {
        HomeActivity home = (HomeActivity) AppHost.launch().get();
        tab(home, R.id.moreFragment);
        // reset sets Localization to "ar", so the more tab first shows this default-language
        // label.
        assertTrue(AppHost.texts(home.getWindow().getDecorView()).contains("الملف الشخصي"));
        click(home.findViewById(R.id.txtLanguage));
        Activity language = start(next(home), LanguageActivity.class);
        click(language.findViewById(R.id.btnEnglish));
        // Choosing English only yields the restart intent here; it is started later, once the
        // recorder is in place.
        Intent restart = next(language);

        List<String> headers = new CopyOnWriteArrayList<>();
        // A loopback server on a free port records each request's X-Localization header and
        // answers 404 with no body.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            headers.add(String.valueOf(ex.getRequestHeaders().getFirst("X-Localization")));
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        recorder.start();
        String shop = System.getProperty("shop.url");
        // Points the app's server address at the recorder, so the English home screen's requests
        // land there.
        System.setProperty("shop.url", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/api/");
        try {
            HomeActivity english = start(restart, HomeActivity.class);
            // At least two requests must arrive before the headers are checked.
            AppHost.idleUntil(() -> headers.size() >= 2);
            tab(english, R.id.moreFragment);
            assertTrue(AppHost.texts(english.getWindow().getDecorView()).contains("Profile"));
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointed at a
            // stopped recorder.
            System.setProperty("shop.url", shop);
            recorder.stop(0);
        }
        // Every recorded request must carry "en". A missing header is recorded as "null" and fails
        // this.
        assertTrue(headers.stream().allMatch("en"::equals));
    }

    // ------------------------------------------------------------------ the user's taps

    /** Guest path to the login screen: the orders tab's not-logged-in view. */
    private static LoginActivity openLogin() throws Exception {
        // Guest route to login through the orders tab's not-logged-in panel.
        HomeActivity home = (HomeActivity) AppHost.launch().get();
        tab(home, R.id.orderFragment);
        click(home.findViewById(R.id.btnNotLoginLogin));
        return start(next(home), LoginActivity.class);
    }

    private VerificationActivity register(String phone) throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.edtPhone, phone);
        type(login, R.id.edtPassword, "secret1");
        click(login.findViewById(R.id.btnRegister));
        Intent intent = awaitStart(login);
        // The register button opens verification with fromRegister set, which tells that screen it
        // follows a registration.
        assertTrue(intent.getBooleanExtra("fromRegister", false));
        // The screen is built only after the server has logged the first code, so
        // codes(phone).get(0) exists for callers.
        AppHost.idleUntil(() -> codes(phone).size() == 1);
        return start(intent, VerificationActivity.class);
    }

    private static void deliverSms(Status status, Intent consent) {
        // Builds the SMS_RETRIEVED broadcast with a status and an optional consent intent. It is
        // sent with SmsRetriever.SEND_PERMISSION so a receiver that requires it gets it, and
        // idling delivers it.
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, status)
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        RuntimeEnvironment.getApplication().sendBroadcast(intent, SmsRetriever.SEND_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Oldest first, the codes logged for this exact phone. The prefix ends with ": " so a shorter
     * number never matches a longer one. Each code is the line's last four characters: "SMS to
     * 0712345678: 4821" gives "4821".
     */
    private List<String> codes(String phone) {
        List<String> out = new CopyOnWriteArrayList<>();
        for (String line : sms) {
            if (line.startsWith("SMS to " + phone + ": ")) {
                out.add(line.substring(line.length() - 4));
            }
        }
        return out;
    }

    private static String freshPhone() {
        // "07" plus the nano clock modulo 100000000, zero-padded to eight digits. A value of
        // 1234567 gives "0701234567". floorMod keeps it non-negative, and the 07 prefix keeps it
        // apart from the seed user's 0500000001.
        return String.format(Locale.ROOT, "07%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
    }

    private static void tab(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        // Idling runs the fragment transaction the tab switch posts, so its views exist when the
        // caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeCode(Activity activity, String code) {
        int[] fields = {R.id.edtCode1, R.id.edtCode2, R.id.edtCode3, R.id.edtCode4};
        // The code needs at least four characters, and each field gets one character in order.
        for (int i = 0; i < 4; i++) {
            type(activity, fields[i], code.substring(i, i + 1));
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // Idling after the click runs the work the handler posted, such as fragment changes,
        // toasts or intents.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Pops the next started intent, or null when none is left, so two calls never return the
        // same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent awaitStart(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped, since a second call
        // would return a different one.
        AppHost.idleUntil(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    private static <T extends Activity> T start(Intent intent, Class<T> cls) {
        // Checks the intent's target class, then builds that activity from the intent and runs
        // setup, which brings it up to resumed.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
