/*
 * Checks the admin chat against the shop server. openChat signs in, keeps the token, follows the
 * more tab to the contact-admin row and builds ChatActivity from the intent it started, keeping
 * its controller. The tests then send a message and look it up in the server's history, post an
 * admin reply over HTTP and wait for it to arrive live, and check the intents started by the
 * messaging and call buttons. storedOnServer and the live-reply test read token and controller, so
 * openChat must run first.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage.Message;
import com.bravador.rafcouser.Remotly.ApiUtils;
import com.bravador.rafcouser.UI_Package.ChatPackages.ChatActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionState;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The chat with the shop's admin, opened from the more tab's "contact admin" row. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Set by openChat; used for the server history request.
     */
    private String token;
    /**
     * Kept so a test can pause, stop and destroy the first chat screen.
     */
    private ActivityController<ChatActivity> controller;

    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    /** Signs in, launches the app, taps more -> contact admin and starts the chat it asks for. */
    private ChatActivity openChat() throws Exception {
        token = AppHost.signIn().getToken();
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.moreFragment).performClick();
        // The more tab's content appears only after the click is handled, so the row is waited
        // for.
        AppHost.idleUntil(() -> home.findViewById(R.id.txtContactAdmin) != null);
        home.findViewById(R.id.txtContactAdmin).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        controller = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity activity = controller.get();
        // The server's greeting appearing means the history has loaded.
        AppHost.idleUntil(() -> shown(activity).contains("Hello! On Fridays we deliver from 4 pm to 11 pm."));
        return activity;
    }

    private static List<String> shown(Activity activity) {
        return AppHost.texts(activity.findViewById(R.id.recyclerview));
    }

    private boolean storedOnServer(String text) throws Exception {
        // Scans the whole history for an exact match.
        for (Message m : ApiUtils.getChatNetwork().chatDisplay("Bearer " + token).execute().body().getData().getMessages()) {
            if (m.getMessage().equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void historyShowsAndSendingStoresTheMessage() throws Exception {
        ChatActivity chat = openChat();
        EditText txtMessage = chat.findViewById(R.id.txtMessage);
        chat.findViewById(R.id.btnSend).performClick();
        // Sending with an empty field only shows the required-field error.
        assertEquals(chat.getString(R.string.required_field), txtMessage.getError().toString());

        // nanoTime makes the text unique, so a message from an earlier run cannot match.
        String text = "Is the order on its way? " + System.nanoTime();
        txtMessage.setText(text);
        AppHost.idleUntil(() -> true);
        chat.findViewById(R.id.btnSend).performClick();
        AppHost.idleUntil(() -> shown(chat).contains(text));
        // Once the message is on screen, the input must be cleared.
        assertEquals("", txtMessage.getText().toString());
        // Polls the server until it lists the message; checked exceptions are rethrown as
        // assertion errors because the lambda cannot throw them.
        AppHost.idleUntil(() -> {
            try {
                return storedOnServer(text);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void adminReplyArrivesLiveAsAnAdminBubble() throws Exception {
        ChatActivity chat = openChat();
        // ChatActivity logs the channel name once the stand-in accepted the subscription's auth.
        AppHost.idleUntil(() -> ShadowLog.getLogsForTag("QQQQQQQQQQQQQQQQQQQQQ").stream()
                .anyMatch(l -> l.msg.startsWith("private-chat.")));

        String reply = "Your order leaves in ten minutes " + System.nanoTime();
        // Posts as the admin to the shop server's reply endpoint, with the phone and the
        // form-encoded message.
        HttpURLConnection admin = (HttpURLConnection) new URL(System.getProperty("shop.url") + "admin/chat-reply").openConnection();
        admin.setDoOutput(true);
        admin.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = admin.getOutputStream()) {
            out.write(("phone=0500000001&message=" + URLEncoder.encode(reply, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, admin.getResponseCode());

        AppHost.idleUntil(() -> shown(chat).contains(reply));
        ListView list = chat.findViewById(R.id.recyclerview);
        // The newest message is the last row.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals(reply, ((TextView) row.findViewById(R.id.txtOther)).getText().toString());
        // An admin bubble fills the other side and hides the user's part.
        assertEquals(View.GONE, row.findViewById(R.id.relativeUser).getVisibility());

        // The live bubble shows the message's time, as the history shows it.
        String time = ((TextView) row.findViewById(R.id.txtOtherDate)).getText().toString();
        // The private pusher field is read before the screen is destroyed, so its connection can
        // still be checked afterwards.
        Field pusher = ChatActivity.class.getDeclaredField("pusher");
        pusher.setAccessible(true);
        Pusher live = (Pusher) pusher.get(chat);
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        AppHost.idleUntil(() -> shown(again).contains(reply));
        // A fresh screen loads the reply from history; its time text must equal the one in the
        // live bubble.
        assertTrue(shown(again).contains(time));
        // Leaving the screen ends its live channel.
        controller.pause().stop().destroy();
        // The connection is watched until it reports DISCONNECTED.
        AppHost.idleUntil(() -> live.getConnection().getState() == ConnectionState.DISCONNECTED);
    }

    @Test
    public void whatsAppAndCallButtonsStartTheirIntents() throws Exception {
        ChatActivity chat = openChat();
        chat.findViewById(R.id.imgWhatsApp).performClick();
        Intent whatsApp = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=0500000000", whatsApp.getDataString());

        chat.findViewById(R.id.imgCall).performClick();
        // The call button asks for CALL_PHONE first.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(chat).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is delivered directly with the app's call permission code, and this starts the
        // ACTION_CALL intent with the tel number.
        chat.onRequestPermissionsResult(ParentClass.CALL_PERMISSION_CODE, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0500000000", call.getDataString());
    }
}
