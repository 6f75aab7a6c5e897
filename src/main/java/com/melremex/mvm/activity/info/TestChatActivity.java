/*
 * Connects a WebSocket client to a fixed path on the UrlCollect.HTMLINFO host when the first text
 * view is tapped, and sends a fixed text frame when the second is tapped. Every callback only
 * logs, and onOpen also sends a fixed frame right after the handshake. The client is held in
 * webSocketClient, replaced on each connect and closed when the activity is destroyed.
 */
package com.melremex.mvm.activity.info;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UrlCollect;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class TestChatActivity extends BaseActivity {
    TextView connectText;
    TextView sendText;
    public WebSocketClient webSocketClient ;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_test_chat, true, "test", this);
        connectText = ((TextView) findViewById(R.id.test));
        sendText = ((TextView) findViewById(R.id.test1));
        connectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChat();
            }
        });

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChat();
            }
        });
    }

    private void sendChat() {
        // Sending is skipped unless a client exists and its connection is open, so taps before
        // connecting or after a close do nothing.
        if (webSocketClient == null || !webSocketClient.getConnection().isOpen()) {
            return;
        }
        webSocketClient.send("AAAAAAA");
        Log.i("====", "====发送====");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadChat() {
        String address = "ws://" + UrlCollect.HTMLINFO + "/mvm_webSocket/websocket/96/815/buyer";
        Log.i("wz=======","------");
        try {
            // The previous client is closed first, so repeated taps leave only one connection.
            if (webSocketClient != null) {
                webSocketClient.close();
            }
            // These callbacks run on the client's own thread, not the UI thread.
            webSocketClient = new WebSocketClient(new URI(address), new Draft_17()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.i("====", "run() returned: " + "连接到服务器");
                    send("KKKKKK");
                }

                @Override
                public void onMessage(String message) {
                    Log.i("====", "onOpen() returned: " + message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("====", "onClose() returned: " +"未连接"+reason);
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("====", "onError() returned: " +"连接异常"+ex);
                }
            };
            // connect() returns at once. The handshake finishes in the background, and onOpen or
            // onError reports the result.
            webSocketClient.connect();
        } catch (URISyntaxException e) {
            // A malformed address only prints the trace. webSocketClient then still refers to the
            // closed previous client, if there was one, so sendChat skips it.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        super.onDestroy();
    }
}
