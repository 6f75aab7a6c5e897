package com.melremex.mvm.activity.info;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanChatInfoList;
import com.melremex.mvm.manager.ChatDataManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilsLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class ChatService extends Service {
    private static final String TAG = ChatService.class.getSimpleName();
    public static final String EXTRA_KEY_TYPE = "startType";
    public static final String TYPE_OPEN = "open";
    public static final String TYPE_CLOSE = "close";

    private WebSocketClient webSocketClient;

    private String connectUserId;

    private Object lock = new Object();


    private Vibrator vibrator;

    private List<String> msgQueen = new ArrayList<>();

    private boolean isSaveInSrevice = true;
    private MyBinder mBinder = new MyBinder();
    private NotificationCompat.Builder notifyBuilder;


    class MyBinder extends Binder {
        public void sendToUI() {
            Message msg = new Message();
            Bundle b = new Bundle();
            ArrayList l = new ArrayList<>();
            l.addAll(msgQueen);
            b.putParcelableArrayList("list", l);
            msg.setData(b);
            isSaveInSrevice = false;
            msgQueen.clear();

        }

        public void setIsSaveInSer() {
            ChatService.this.isSaveInSrevice = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        registerReceiver(mReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        String type = null;
        if (intent != null) {
            type = intent.getStringExtra(EXTRA_KEY_TYPE);
        }
        if (TextUtils.isEmpty(type)) {
            type = TYPE_OPEN;
        }

        if (TYPE_OPEN.equals(type)) {
            openWebSocket();

        } else if (TYPE_CLOSE.equals(type)) {
            stopWebSocket();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void openWebSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        // 获取登录用户的id
                        String loginUserId = Constant.getUserInfo("id");

                        if (webSocketClient != null) {
                            webSocketClient.closeBlocking();
                        }
                        connectUserId = loginUserId;

                        if (TextUtils.isEmpty(connectUserId)) {
                            Log.i(TAG, "onStartCommand : please login");

                        } else {

                            String address = "ws://" + UrlCollect.HTMLINFO + "/mvm_webSocket/websocket/MT" + connectUserId + "/82" + "/seller";
                            UtilsLog.i(TAG, "address : " + address);
                            URI uri = new URI(address);
                            WebSocketImpl.DEBUG = false;
                            webSocketClient = new WebSocketClient(uri, new Draft_17()) {
                                @Override
                                public void onOpen(ServerHandshake serverHandshakeData) {
                                    UtilsLog.i(TAG, "webSocketClient onOpen");
                                }

                                @Override
                                public void onMessage(String message) {
                                    UtilsLog.d(TAG + "-onMessage", message);
                                    if (message.contains("from") && message.contains("fromUser") && message.contains("to") && message.contains("toUser")) {
                                        UtilsLog.i(TAG + "onMessage", "send broadcast");
                                        BeanChatInfoList data = new Gson().fromJson(message, BeanChatInfoList.class);
                                        String toType = data.getToType();
                                        if ("sell".equals(toType)) {
                                            ChatDataManager.getInstance(getApplication()).saveSellerUnreadState(true);
                                        } else if ("buy".equals(toType)) {
                                            ChatDataManager.getInstance(getApplication()).saveBuyerUnreadState(true);
                                        }
                                        Intent intent = new Intent();
                                        intent.setAction("com.melremex.mvm.MainActivity");
                                        intent.putExtra("state", "1");
                                        intent.putExtra("type", toType);
                                        sendBroadcast(intent);
                                    }
                                }

                                @Override
                                public void onClose(int code, String reason, boolean remote) {
                                    UtilsLog.i(TAG, "webSocketClient onClose");
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.e(TAG, "webSocketClient onError : " + e);
                                    webSocketClient.close();
                                }
                            };
                            webSocketClient.connectBlocking();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void stopWebSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (webSocketClient != null && webSocketClient.getConnection().isOpen()) {
                            webSocketClient.closeBlocking();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                connectUserId = null;
                webSocketClient = null;
                stopSelf();
            }
        }).start();
    }


    private void openVibrator() {
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        long[] pattern = {100, 400, 100, 400};   // 停止 开启 停止 开启
        vibrator.vibrate(pattern, -1);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        mBinder.setIsSaveInSer();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        connectUserId = null;
        webSocketClient = null;
        unregisterReceiver(mReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        return mBinder;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                        Intent intent1 = new Intent(context, ChatService.class);
                        context.startService(intent1);
                    }
                }
            }
        }
    };

    private void sendNotification() {
        Log.e("wz", "sendNotification");
        Intent resultIntent = new Intent(this, ChatActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        notifyBuilder = new NotificationCompat.Builder(this).setLargeIcon(largeIcon).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("您收到了" + String.valueOf(msgQueen.size()) + "条消息")
                .setContentText(msgQueen.get(msgQueen.size() - 1))
                .setWhen(System.currentTimeMillis()).setTicker("收到新消息")
                .setOngoing(false)
                .setAutoCancel(true) // 点击后便自动消失
                .setContentIntent(pendingIntent);
    }


}
