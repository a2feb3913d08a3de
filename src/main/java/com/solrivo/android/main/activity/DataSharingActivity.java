package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DeviceLogAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import db.Database;
import model.DeviceEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

/**
 * Shares history, favourites and the word-of-the-day log with the app on other devices: a UDP
 * heartbeat announces this device and its counts, the devices heard are listed, and each update
 * round fetches their rows over TCP. The address and ports are settings; they default to this
 * machine.
 */
public class DataSharingActivity extends AppCompatActivity {
    static final long ROUND_DELAY = 5000L;
    // Heartbeat and exchange key of each shared table.
    static final String[][] SHARED = {{"history", "wn_history_new"}, {"favorite", "wn_lwp_new"}, {"logview", "wn_word_of_day"}};

    DeviceLogAdapter devices;
    volatile DatagramSocket sendSocket, receiveSocket;
    volatile ServerSocket serverSocket;
    volatile String heartbeatMessage, sharingStatus;
    int heartbeatPort, tcpPort, deviceId, updateCount;
    volatile int servedClients;
    // An update round is fetching: a device heard now is fetched in it too (DeviceInfoSyncTask).
    boolean closed, roundRunning;
    Database database;
    Handler handler;
    TextView statusView;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_data_sharing);
        handler = new Handler(Looper.getMainLooper());
        database = Database.getInstance(this);
        devices = new DeviceLogAdapter();
        RecyclerView list = findViewById(R.id.devices);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(devices);
        statusView = findViewById(R.id.status);
        deviceId = Prefs.getInt(this, "share_device_id", 0);
        if (deviceId == 0) {
            deviceId = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
            Prefs.putInt(this, "share_device_id", deviceId);
        }
        heartbeatPort = Prefs.getInt(this, "share_port", 47110);
        tcpPort = Prefs.getInt(this, "share_tcp_port", 47111);
        final String address = Prefs.getString(this, "share_address", "127.0.0.1");
        final int receivePort = Prefs.getInt(this, "share_receive_port", heartbeatPort);
        sharingStatus = computeSharingStatus(this);
        statusView.setText(sharingStatus);
        new Thread(new Runnable() {
            @Override
            public void run() {
                openSockets(address, receivePort);
                new UdpHeartbeatLoop(DataSharingActivity.this).run();
            }
        }).start();
        startUpdateRound();
    }

    /**
     * Opens the sockets and starts receiving and serving; a port that can't be had is skipped.
     */
    void openSockets(String address, int receivePort) {
        try {
            DatagramSocket send = new DatagramSocket();
            send.connect(InetAddress.getByName(address), heartbeatPort);
            DatagramSocket receive = new DatagramSocket(null);
            receive.setReuseAddress(true);
            receive.bind(new InetSocketAddress(receivePort));
            synchronized (this) {
                sendSocket = send;
                receiveSocket = receive;
            }
            serverSocket = new ServerSocket(tcpPort);
        } catch (IOException e) {
            e.printStackTrace();
        }
        synchronized (this) {
            if (closed) {
                closeSockets();
                return;
            }
        }
        new Thread(new DatagramReceiveLoop(this)).start();
        if (serverSocket != null) {
            new Thread(new SocketAcceptRunnable(this, serverSocket)).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DataSharingActivity.this) {
                    closed = true;
                    if (sendSocket != null) {
                        // Peers drop this device on an id-only message.
                        Util.sendDatagram(sendSocket, "{\"device_id\":" + deviceId + "}", heartbeatPort);
                    }
                    closeSockets();
                }
            }
        }).start();
    }

    synchronized void closeSockets() {
        if (sendSocket != null) sendSocket.close();
        if (receiveSocket != null) receiveSocket.close();
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static String buildHeartbeatMessage(DataSharingActivity activity) {
        try {
            JSONObject json = new JSONObject().put("model", Build.MODEL).put("device_id", activity.deviceId);
            for (String[] shared : SHARED) {
                json.put(shared[0], activity.count(shared[1]));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device's heartbeat lists or updates it, an id-only message removes it; this device's own
     * messages, which come back to it, are ignored.
     */
    static void handleMessage(DataSharingActivity activity, String message, String senderIp) throws JSONException {
        JSONObject json = new JSONObject(message);
        if (json.getInt("device_id") == activity.deviceId) {
            return;
        }
        activity.runOnUiThread(json.has("model") ? new DeviceInfoSyncTask(activity, json, senderIp)
                : new DeviceIdReceivedTask(activity, json));
    }

    /**
     * Sends this device's rows of every shared table, as one line of JSON, then closes.
     */
    void handleClient(Socket socket) throws IOException, JSONException {
        try (Socket client = socket; Writer out = new OutputStreamWriter(client.getOutputStream(), "UTF-8")) {
            JSONObject rows = new JSONObject();
            for (String[] shared : SHARED) {
                JSONArray table = new JSONArray();
                Cursor cursor = database.rawQuery("select word, b_meaning from " + shared[1]);
                while (cursor.moveToNext()) {
                    table.put(new JSONArray().put(cursor.getString(0)).put(cursor.getString(1)));
                }
                cursor.close();
                rows.put(shared[0], table);
            }
            out.write(rows.toString() + "\n");
        }
        servedClients++;
    }

    static String computeSharingStatus(DataSharingActivity activity) {
        return activity.getString(R.string.sharing_status, activity.count("wn_history_new"),
                activity.count("wn_lwp_new"), activity.count("wn_word_of_day"), activity.servedClients);
    }

    int count(String table) {
        return Util.countRows(database, table, "");
    }

    /**
     * After a pause, fetches the rows of every listed device, and of each device heard while the
     * round runs; each fetch ends with a tick of CounterTickRunnable, whose last tick finishes the
     * round and starts the next.
     */
    void startUpdateRound() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                devices.removeExpired();
                int count = devices.getItemCount();
                if (count == 0) {
                    startUpdateRound();
                    return;
                }
                roundRunning = true;
                for (int i = 0; i < count; i++) {
                    fetchInRound(devices.getDevice(i));
                }
            }
        }, ROUND_DELAY);
    }

    /**
     * Fetches a device's rows on a thread of its own; the tick that follows counts it in the round.
     */
    void fetchInRound(final DeviceEntry device) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchRows(device);
                handler.post(new CounterTickRunnable(DataSharingActivity.this));
            }
        }).start();
    }

    void onUpdateRoundFinished() {
        roundRunning = false;
        sharingStatus = computeSharingStatus(this);
        statusView.setText(sharingStatus);
    }

    /**
     * Stores the rows a device sends that this device does not have yet.
     */
    void fetchRows(DeviceEntry device) {
        try (Socket socket = new Socket(device.getAddress(), tcpPort)) {
            socket.setSoTimeout(5000);
            JSONObject rows = new JSONObject(new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine());
            for (String[] shared : SHARED) {
                JSONArray table = rows.getJSONArray(shared[0]);
                for (int i = 0; i < table.length(); i++) {
                    String word = table.getJSONArray(i).getString(0);
                    String meaning = table.getJSONArray(i).isNull(1) ? null : table.getJSONArray(i).getString(1);
                    if (!Util.existsInTable(word, shared[1], database)) {
                        database.execSQL("insert into " + shared[1] + " (word, b_meaning, ins_time) values (?, ?, ?)",
                                word, meaning, System.currentTimeMillis());
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
