package com.melremex.mvm.activity.info;

import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.adapter.AdapterChat;
import com.melremex.mvm.bean.BeanChatInfoList;
import com.melremex.mvm.bean.BeanChatSendInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.widget.XListView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class ChatActivity extends BaseActivity {
    private XListView xListView;
    private List<BeanChatInfoList> list = new ArrayList<>();
    private AdapterChat adapterChat;
    private EditText editText;
    private TextView send;
    private WebSocketClient webSocketClient;
    String user;
    String chatToId;
    String chatToName;
    boolean acceptState;
    String addressHeatBeat;

    private void updateUI() {
        adapterChat = new AdapterChat(this, list);
        xListView.setAdapter(adapterChat);
        xListView.setSelection(list.size() - 1);

    }

    final Handler handler = new Handler();
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
        }
    };

    @Override
    protected void initView() {
        user = getIntent().getStringExtra("user");
        chatToName = getIntent().getStringExtra("chatto_name");
        chatToId = getIntent().getStringExtra("chatto_id");
        setContentBaseView(R.layout.activity_chat, true, chatToName, this);
        xListView = (XListView) findViewById(R.id.chat_xlist_view);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        editText = (EditText) findViewById(R.id.chat_text_ed);
        send = (TextView) findViewById(R.id.send);
        initListeners(send);

        try {
            initSocketClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
        addressHeatBeat = "ws://" + UrlCollect.HTMLINFO + "/mvm_webSocket/websocket/" + Constant.getUserInfo("id") + "/" + chatToId + "/heartbeat";

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.send:
                if (!(editText.getText().toString()).equals("")) {
                    sendMessage();
                }
                break;
        }
    }

    private void sendMessage() {
        BeanChatInfoList b = new BeanChatInfoList(Constant.getUserInfo("id"), Constant.getUserInfo("name"), editText.getText().toString(), Long.parseLong(DateGetUtils.getCurrentTimeStamp()), "message", chatToId, chatToName, user);
        Gson gson = new Gson();
        String str = gson.toJson(b);
        Log.i("====", "===loadData===" + str);
        if (webSocketClient == null || !webSocketClient.getConnection().isOpen()) {
            return;
        }
        webSocketClient.send(str);
        editText.setText("");

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 连接服务器
     *
     * @throws URISyntaxException
     */
    private void initSocketClient() throws URISyntaxException {
        String address = "ws://" + UrlCollect.HTMLINFO + "/mvm_webSocket/websocket/" + Constant.getUserInfo("id") + "/" + chatToId + "/" + user + "er";
        try {
            webSocketClient = new WebSocketClient(new URI(address), new Draft_17()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.i("====", "chat===open===" + handshakedata);
                    BeanChatSendInfo b = new BeanChatSendInfo(Constant.getUserInfo("id"), Constant.getUserInfo("name"), "", Long.parseLong(DateGetUtils.getCurrentTimeStamp()), "reload", chatToId, chatToName, user);
                    Gson gson = new Gson();
                    String str = gson.toJson(b);
                    webSocketClient.send(str);

                }

                @Override
                public void onMessage(String message) {
                    Log.i("====", "===chat====onMessageaaa===" + message);
                    if (message.contains("split")) {
                        final List<BeanChatInfoList> received = new ArrayList<>();
                        String[] str = message.split("split");
                        for (int i = 1; i < str.length; i++) {
                            Log.i("====", "===onMessagebbb===" + str[i]);
                            BeanChatInfoList beanChatInfoList = new Gson().fromJson(str[i], BeanChatInfoList.class);
                            received.add(beanChatInfoList);
                        }
                        for (int i = 0; i < received.size(); i++) {
                            if (received.get(i).getContent().equals("")) {
                                received.remove(i);
                                i--;
                            }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                list.clear();
                                list.addAll(received);
                                updateUI();
                            }
                        });
                    }
                    if (acceptState && message.contains("from") && message.contains("fromUser") && message.contains("to") && message.contains("toUser")) {
                        final BeanChatInfoList chatSendInfo = new Gson().fromJson(message, BeanChatInfoList.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                list.add(chatSendInfo);
                                updateUI();
                            }
                        });
                    }
                    acceptState = true;

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("====", "chat===onClose===" + reason);
                    Constant.showToast(ChatActivity.this, "onClose==" + reason);
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("====", "chat===onError===" + ex);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSocketClient.connect();
            Log.i("====", "chat===connectBlocking=====" + webSocketClient.getConnection().isOpen());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("===", "chat====onDestroy===");
        if (webSocketClient != null) {
            webSocketClient.close();
        }

    }

    Handler handlerTask = new Handler();
    Runnable runnableTask = new Runnable() {
        @Override
        public void run() {
            boolean open = webSocketClient.getConnection().isOpen();
            if (!open) {
                Log.i("====", "chat====AAAA+++++++++");
            } else {
                Log.i("====", "chat====BBBB+++++++++");

            }
        }
    };
}
