/*
 * Chat screen that loads the conversation history, shows it in a list, sends typed messages and
 * receives new ones live over a Pusher private channel. onCreate binds the views, builds the
 * toolbar, reads the extras, creates the empty message list and asks PresenterChat for history.
 * The history callback records the chat id and only then opens the channel, whose name depends on
 * that id. Local sends and admin messages from Pusher both reach the list through createMessage. A
 * static flag in Constants tracks whether the screen is in the foreground.
 */
package com.bravador.rafcouser.UI_Package.ChatPackages;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravador.rafcouser.Models.AuthPackage.AuthResponse.UserData;
import com.bravador.rafcouser.Models.ChatResponsePackage.ChatDisplayResponsePackage.Message;
import com.bravador.rafcouser.Models.SharedPrefManager;
import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.Constants;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ContactInfoHelper;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.HelperUtils;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends AppCompatActivity implements ChatView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    ListView recyclerview;
    @BindView(R.id.btnSend)
    FloatingActionButton btnSend;
    @BindView(R.id.txtMessage)
    EditText txtMessage;
    /**
     * Set from the extras only when the intent carries any; otherwise it stays null.
     */
    private UserData userObject;
    private ChatAdapter chatAdapter;
    private List<Message> messageList;
    private RecyclerView.LayoutManager layoutManager;
    private PresenterChat presenterChat;
    private Pusher pusher;
    /**
     * Stays 0 until history arrives; the channel name is built from it, so setupPusher must not
     * run before onSuccessfulResponse.
     */
    private int chatID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        customActionBar();
        getIntentData();
        // setupView must run before getMessages, because the history callback and createMessage
        // both add to messageList.
        setupView();
        getMessages();


    }


    @OnClick(R.id.btnSend)
    void onClicked() {


        if (TextUtils.isEmpty(txtMessage.getText().toString().trim())) {
            txtMessage.setError(getResources().getString(R.string.required_field));
            txtMessage.requestFocus();
            return;
        }

        // The message is sent and shown as "me" at once, without waiting for the server reply,
        // stamped with the device clock in milliseconds. The field is cleared only after both
        // steps, because both read its text.
        presenterChat.sendMessage(SharedPrefManager.getInstance(ChatActivity.this).getUserData().getToken(), txtMessage.getText().toString().trim());
        createMessage(txtMessage.getText().toString().trim(), "me", Calendar.getInstance().getTime().getTime());
        txtMessage.setText("");
    }

    private void customActionBar() {

        View view = HelperUtils.CustomActionBar(this, R.layout.bar_chat, toolbar);

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        ImageView imgWhatsApp = view.findViewById(R.id.imgWhatsApp),
                imgCall = view.findViewById(R.id.imgCall);

        imgBack.setOnClickListener(v -> {
            finish();
        });

        imgWhatsApp.setOnClickListener(v -> {

            startActivity(ContactInfoHelper.getWhatsApp());
        });

        imgCall.setOnClickListener(v -> {
            // When checkCallPermission returns false, no call is made here;
            // onRequestPermissionsResult places the call if the matching request is granted.
            checkPermissionCall();
        });
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            userObject = (UserData) bundle.getSerializable(Constants.UserdataTag);
        }
    }

    private void setupView() {
        messageList = new ArrayList<Message>();
        layoutManager = new LinearLayoutManager(ChatActivity.this);

    }


    private void setupPusher() {

        Map<String, String> headers = new HashMap<String, String>();

        // The same bearer token used for the REST calls goes with the channel authorization
        // request, which a private channel needs before it subscribes.
        headers.put("Authorization", "Bearer " + SharedPrefManager.getInstance(ChatActivity.this).getUserData().getToken());
        HttpAuthorizer authorizer = new HttpAuthorizer(System.getProperty("pusher.auth", "https://chat-server.example/api/pusher/auth"));

        PusherOptions options = new PusherOptions();
        authorizer.setHeaders(headers);
        options.setAuthorizer(authorizer);

        options.setEncrypted(Boolean.parseBoolean(System.getProperty("pusher.encrypted", "true")));
        options.setCluster("eu");
        options.setHost(System.getProperty("pusher.host", "ws-eu.pusher.com"));
        // Both ports read the same "pusher.port" property, so setting it gives ws and wss the same
        // port; left unset, they default to 80 and 443.
        options.setWsPort(Integer.getInteger("pusher.port", 80)).setWssPort(Integer.getInteger("pusher.port", 443));
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
        pusher.connect(new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange change) {

            }

            @Override
            public void onError(String message, String code, Exception e) {

            }
        }, ConnectionState.ALL);


        // The channel name is "private-chat." plus the id from history, so chat id 42 gives
        // "private-chat.42"; only the "App\Events\ChatEvent" event is bound.
        pusher.subscribePrivate("private-chat." + chatID, new PrivateChannelEventListener() {
            @Override
            public void onAuthenticationFailure(String message, Exception e) {

                Log.e("QQQQQQQQQQQQQQQQQQQQQ", message);
                Log.e("QQQQQQQQQQQQQQQQQQQQQ", pusher.getConnection().getSocketId());

            }

            @Override
            public void onSubscriptionSucceeded(String channelName) {
                Log.e("QQQQQQQQQQQQQQQQQQQQQ", channelName);
            }

            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                // Pusher delivers events off the main thread, and the list and adapter may only be
                // changed on the UI thread.
                ChatActivity.this.runOnUiThread(new Runnable() {
                    public void run() {

                        Log.e("QQQQQQQQQQQQQQQQQQQQQ", data);

                        Type myType = new TypeToken<PusherObject>() {
                        }.getType();
                        // The JSON payload is parsed into PusherObject; its user field names the
                        // sender, and its nested message supplies the text and time.
                        PusherObject pusherObject = new Gson().fromJson(data, myType);
                        // Only messages coming from the admin side are shown here
                        if (pusherObject.getUser() != null && pusherObject.getUser().equals("admin")) {
                            createMessage(pusherObject.getMessage().getMessage(), pusherObject.getUser(), pusherObject.getMessage().getTime());
                        }
                    }
                });
            }
        }, "App\\Events\\ChatEvent");

        pusher.disconnect();
        pusher.connect();

    }

    /**
     * type is "me" for local sends or the sender name from Pusher, and ChatAdapter picks the
     * bubble from it.
     */
    private void createMessage(String message, String type, long time) {
        Message msg = new Message();
        msg.setMessage(message);
        msg.setType(type);
        msg.setTime(time);
        // Index size() means an append at the end; a fresh adapter over the same list then redraws
        // every row, and the list scrolls toward the bottom.
        messageList.add(messageList.size(), msg);
        chatAdapter = new ChatAdapter(messageList, ChatActivity.this);
        recyclerview.setAdapter(chatAdapter);
        recyclerview.smoothScrollToPosition(messageList.size());
    }

    @Override
    public void getMessages() {
        // The presenter is created here, so onClicked depends on onCreate having called this
        // first; the request is asynchronous and answers through onSuccessfulResponse or
        // onFailureResponse.
        presenterChat = new PresenterChat(this);
        presenterChat.getMessage(SharedPrefManager.getInstance(ChatActivity.this).getUserData().getToken());
    }

    @Override
    public void onFailureResponse(String err) {

        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessfulResponse(List<Message> messages, int chatID) {
        messageList.addAll(messages);
        // The whole list is reversed after the append: history [m3, m2, m1] on an empty list is
        // shown as m1, m2, m3, and any message already in the list is reversed along with it.
        Collections.reverse(messageList);
        chatAdapter = new ChatAdapter(messageList, ChatActivity.this);
        recyclerview.setAdapter(chatAdapter);
        this.chatID = chatID;
        // The channel is opened only after a successful history load, so a failed load leaves the
        // screen without live updates.
        setupPusher();

    }

    @Override
    public void onSuccessfulSend() {

    }

    @Override
    public void checkPermissionCall() {
        if (ParentClass.checkCallPermission(this)) {
            ParentClass.makeCall(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ParentClass.CALL_PERMISSION_CODE:
                // Only the call permission request is handled; an empty grantResults, as happens
                // when the request is interrupted, places no call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ParentClass.makeCall(this);
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only between onResume and onPause; onBackPressed and onDestroy also
        // clear it.
        Constants.onChat = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.onChat = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constants.onChat = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.onChat = false;
        // The live channel ends with the screen; a new one is opened with the next history.
        if (pusher != null) {
            pusher.disconnect();
        }
    }
}
