package com.melremex.mvm.activity.info;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.adapter.AdapterChatInfoActivity;
import com.melremex.mvm.bean.BeanChatFriendList;
import com.melremex.mvm.bean.BeanChatInfoList;
import com.melremex.mvm.bean.BeanChatSendInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.widget.XListView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class ChatInfoActivity extends BaseActivity {
    private XListView xListView;
    private AdapterChatInfoActivity adapter;
    private List<BeanChatFriendList.ListBean> list = new ArrayList<>();
    String user = "buy";
    private WebSocketClient webSocketClient;
    String address;
    String addressHeatBeat;
    boolean heatbeatState;

    private void updateUI() {
        adapter.notifyDataSetChanged();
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
        setContentBaseView(R.layout.activity_chat_info, true, "消息", this);

        user = getIntent().getStringExtra("user");
        Log.i("====", "ChatInfo====user+++++++++" + user);
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        adapter = new AdapterChatInfoActivity(this, list, user);
        xListView.setAdapter(adapter);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.get(position - 1).setOralSpotState(false);
                webSocketClient.close();
                Intent intent = new Intent(ChatInfoActivity.this, ChatActivity.class);
                intent.putExtra("chatto_name", list.get(position - 1).getUser_name());
                intent.putExtra("chatto_id", list.get(position - 1).getUser_to() + "");
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });
        address = "ws://" + UrlCollect.HTMLINFO + "/mvm_webSocket/websocket/" + Constant.getUserInfo("id") + "/814/" + user + "er";
        addressHeatBeat = "ws://" + UrlCollect.HTMLINFO + "/mvm_webSocket/websocket/" + Constant.getUserInfo("id") + "/814/heartbeat";
        try {
            initSocketClient(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadFriends();

        Intent intent = new Intent();
        intent.setAction("com.melremex.mvm.MainActivity");
        intent.putExtra("state", "0");
        sendBroadcast(intent);
    }

    private void loadFriends() {
    }

    /**
     * 连接服务器
     *
     * @throws URISyntaxException
     */
    private void initSocketClient(String uri) throws URISyntaxException {
        Log.i("====", "******" + uri);
        try {
            webSocketClient = new WebSocketClient(new URI(uri), new Draft_17()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.i("====", "chatinfo===open===" + handshakedata);
                    BeanChatSendInfo b = new BeanChatSendInfo(Constant.getUserInfo("id"), Constant.getUserInfo("name"), "", Long.parseLong(DateGetUtils.getCurrentTimeStamp()), "reload", "123", "123", user);
                    Gson gson = new Gson();
                    String str = gson.toJson(b);
                    webSocketClient.send(str);

                }

                @Override
                public void onMessage(String message) {

                    Log.i("====", "===chatinfo====onMessageaaa===" + message);
                    if (message.contains("get_link_user")) {
                        Log.i("====", "===onMessageddd===" + message);
                        final BeanChatFriendList beanChatFriendList = new Gson().fromJson(message, BeanChatFriendList.class);
                        if (beanChatFriendList.getList().get(0) != null) {
                            Log.i("====", "===onMessageeeee===" + message);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    list.clear();
                                    list.addAll(beanChatFriendList.getList());
                                    updateUI();
                                }
                            });
                        }
                    }
                    Log.i("====", "===onMessageccc===" + message);
                    if (message.contains("from") && message.contains("fromUser") && message.contains("to") && message.contains("toUser")) {
                        Log.i("====", "===onMessagebbb===" + message);
                        final BeanChatInfoList chatSendInfo = new Gson().fromJson(message, BeanChatInfoList.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < list.size(); i++) {
                                    Log.i("====", "*******" + list.get(i).getUser_to() + "===" + Integer.parseInt(chatSendInfo.getFrom()));
                                    if (list.get(i).getUser_to() == Integer.parseInt(chatSendInfo.getFrom())) {
                                        list.get(i).setOralSpotState(true);
                                    }
                                }
                                updateUI();
                            }
                        });
                    }

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i("====", "chatinfo===onClose===" + reason);
                    Constant.showToast(ChatInfoActivity.this, "onClose==" + reason);
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("====", "chatinfo===onError===" + ex);

                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSocketClient.connect();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (heatbeatState == true) {
            try {
                Log.i("===", "==chatinfo===onResume===");
                initView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        heatbeatState = true;
    }
    Handler handlerTask = new Handler();
    Runnable runnableTask = new Runnable() {
        @Override
        public void run() {
            WebSocket connection = webSocketClient.getConnection();
            if (connection.isClosed()) {
                Log.i("====", "ChatInfo====AAAA+++++++++");
                try {
                    initSocketClient(addressHeatBeat);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            } else {
                Log.i("====", "ChatInfo====BBBB+++++++++");
            }
            handlerTask.postDelayed(this, 4000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("===", "chatinfo====onDestroy===");

    }
}
