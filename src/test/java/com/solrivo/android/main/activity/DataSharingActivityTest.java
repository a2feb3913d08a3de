/*
 * Drives DataSharingActivity under Robolectric against another device played by the test itself: a
 * loopback UDP socket for heartbeats and, in some tests, a ServerSocket on the TCP port. setUp
 * picks free ports and stores them in Prefs before any test calls start(). As a result, the
 * activity sends heartbeats to the peer socket, listens on receivePort and serves or fetches rows
 * on tcpPort. start() waits for the activity's receive socket. After that, receive() and send()
 * exchange JSON messages with it, and the tests cover the device list, expiry, serving rows,
 * update rounds and shutdown.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.solrivo.android.main.utility.Prefs;

import db.Database;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Everything on loopback: the test's own sockets stand for the other device. */
@RunWith(RobolectricTestRunner.class)
public class DataSharingActivityTest {
    /**
     * Stands for the other device: it gets the activity's heartbeats, and whatever it sends goes
     * to receivePort.
     */
    DatagramSocket peer;
    int receivePort, tcpPort;
    ActivityController<DataSharingActivity> controller;

    @Before
    public void setUp() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Prefs.putBoolean(app, "k76", true);
        StartTest.startLauncher();
        peer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // The 5-second timeout makes receive() throw instead of blocking the test forever when no
        // datagram comes.
        peer.setSoTimeout(5000);
        // These sockets only reserve one free UDP and one free TCP port number. Closing them at
        // the end of the try frees both numbers so the activity can bind them.
        try (DatagramSocket free = new DatagramSocket(0); ServerSocket freeTcp = new ServerSocket(0)) {
            receivePort = free.getLocalPort();
            tcpPort = freeTcp.getLocalPort();
        }
        // Written before start(), so the activity built there finds the test's ports.
        Prefs.putInt(app, "share_port", peer.getLocalPort());
        Prefs.putInt(app, "share_receive_port", receivePort);
        Prefs.putInt(app, "share_tcp_port", tcpPort);
    }

    @After
    public void tearDown() {
        peer.close();
        Database database = Database.getExistingInstance();
        // The instance is closed only if a test opened one.
        if (database != null) database.close();
    }

    /**
     * setup() runs the activity through create, start and resume. Waiting for receiveSocket means
     * its UDP listener is bound before the test sends, since a datagram sent to an unbound port is
     * dropped.
     */
    DataSharingActivity start() throws Exception {
        controller = Robolectric.buildActivity(DataSharingActivity.class).setup();
        DataSharingActivity activity = controller.get();
        await(() -> activity.receiveSocket != null);
        return activity;
    }

    /**
     * Only getLength() bytes are decoded. A datagram longer than 1000 bytes would be cut short and
     * fail to parse.
     */
    JSONObject receive() throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[1000], 1000);
        peer.receive(packet);
        return new JSONObject(new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
    }

    void send(String message) throws Exception {
        byte[] data = message.getBytes("UTF-8");
        peer.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), receivePort));
    }

    /**
     * For example, heartbeat(7, 5) gives
     * {"model":"peer","device_id":7,"history":5,"favorite":2,"logview":3}. Only the id and history
     * count vary.
     */
    static String heartbeat(int id, int history) {
        return "{\"model\":\"peer\",\"device_id\":" + id + ",\"history\":" + history + ",\"favorite\":2,\"logview\":3}";
    }

    @Test
    public void heartbeatsListUpdateAndRemoveDevices() throws Exception {
        DataSharingActivity activity = start();
        // One favourite row is inserted after start. Heartbeats sent before the insert still
        // report 0 favourites, so the loop below skips them.
        Database.getInstance(activity).execSQL("insert into wn_lwp_new (word, b_meaning) values ('water', 'પાણી')");
        JSONObject beat = receive();
        assertEquals(activity.deviceId, beat.getInt("device_id"));
        // the counts are read anew for every heartbeat
        while (beat.getInt("favorite") != 1) beat = receive();

        // The first heartbeat carries the activity's own id. The wait for exactly one item shows
        // that this heartbeat is not listed and only device 7 is.
        send(heartbeat(activity.deviceId, 9));
        send(heartbeat(7, 1));
        await(() -> activity.devices.getItemCount() == 1);
        // A second heartbeat from 7 updates the same entry: the count stays 1 and its history
        // count becomes 5.
        send(heartbeat(7, 5));
        await(() -> activity.devices.getDevice(0).getHistoryCount() == 5);
        // A message with only device_id removes that device. Id 8 was never listed, so only the
        // message for 7 brings the count to 0.
        send("{\"device_id\":8}");
        send("{\"device_id\":7}");
        await(() -> activity.devices.getItemCount() == 0);
    }

    @Test
    public void silentDeviceExpires() throws Exception {
        DataSharingActivity activity = start();
        send(heartbeat(7, 1));
        await(() -> activity.devices.getItemCount() == 1);
        // Device 7 is backdated 10,001 ms. The test expects the next heartbeat, from 8, to leave
        // exactly one entry, and that entry is 8 with history 1.
        activity.devices.getDevice(0).setLastSeen(System.currentTimeMillis() - 10_001);
        send(heartbeat(8, 1));
        await(() -> activity.devices.getItemCount() == 1 && activity.devices.getDevice(0).getHistoryCount() == 1
                && activity.devices.containsDevice(new model.DeviceEntry(8)));
    }

    @Test
    public void clientReceivesTheRows() throws Exception {
        DataSharingActivity activity = start();
        Database.getInstance(activity).execSQL("insert into wn_lwp_new (word, b_meaning) values ('water', 'પાણી')");
        // The TCP server opens separately from the UDP sockets, so the test waits for it before
        // connecting.
        await(() -> activity.serverSocket != null);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), tcpPort)) {
            // The activity answers with one line of JSON. Each favourite is a [word, meaning]
            // array, so index 1 is the meaning. History is empty because nothing was looked up.
            JSONObject rows = new JSONObject(new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine());
            assertEquals("પાણી", rows.getJSONArray("favorite").getJSONArray(0).getString(1));
            assertEquals(0, rows.getJSONArray("history").length());
        }
        // Checked after the try has closed the connection.
        await(() -> activity.servedClients == 1);
    }

    @Test
    public void updateRoundStoresWhatADeviceSends() throws Exception {
        // The test binds tcpPort before start(), taking the place of the other device's server
        // that an update round connects to.
        try (ServerSocket other = new ServerSocket(tcpPort)) {
            DataSharingActivity activity = start();
            send(heartbeat(7, 1));
            await(() -> activity.devices.getItemCount() == 1);
            // Advancing the main looper by ROUND_DELAY runs the posted round, which then connects
            // for device 7.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataSharingActivity.ROUND_DELAY));
            try (Socket client = other.accept(); Writer out = new OutputStreamWriter(client.getOutputStream(), "UTF-8")) {
                // The trailing newline ends the line the activity reads. Closing the writer then
                // ends the connection.
                out.write("{\"history\":[[\"river\",\"નદી\"]],\"favorite\":[],\"logview\":[]}\n");
            }
            // updateCount back at 0 means no fetch is still open, and the status counts the one
            // history row received.
            await(() -> activity.updateCount == 0 && activity.sharingStatus.contains("history 1"));
            Cursor cursor = Database.getInstance(activity).rawQuery("select b_meaning from wn_history_new where word=?", "river");
            assertTrue(cursor.moveToFirst());
            assertEquals("નદી", cursor.getString(0));
            cursor.close();
        }
    }

    /**
     * Accepts one connection from a round and replies with a single history row whose meaning is
     * null, then closes the connection.
     */
    static void answer(ServerSocket server, String word) throws Exception {
        try (Socket client = server.accept(); Writer out = new OutputStreamWriter(client.getOutputStream(), "UTF-8")) {
            out.write("{\"history\":[[\"" + word + "\",null]],\"favorite\":[],\"logview\":[]}\n");
        }
    }

    @Test
    public void aDeviceJoiningMidRoundIsFetchedAndRoundsGoOn() throws Exception {
        try (ServerSocket other = new ServerSocket(tcpPort)) {
            other.setSoTimeout(5000);
            DataSharingActivity activity = start();
            send(heartbeat(7, 1));
            await(() -> activity.devices.getItemCount() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataSharingActivity.ROUND_DELAY));
            // The first connection is held open so the round is still running when device 8 joins.
            Socket first = other.accept();
            send(heartbeat(8, 1));
            await(() -> activity.devices.getItemCount() == 2);
            try (Writer out = new OutputStreamWriter(first.getOutputStream(), "UTF-8")) {
                out.write("{\"history\":[[\"river\",null]],\"favorite\":[],\"logview\":[]}\n");
            }
            // Device 8's fetch is answered after device 7's, so the status reaches history 2.
            answer(other, "lake");
            await(() -> activity.updateCount == 0 && activity.sharingStatus.contains("history 2"));
            // the next round fetches from both devices
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataSharingActivity.ROUND_DELAY));
            // One connection per device: two more rows bring the total to 4.
            answer(other, "sea");
            answer(other, "pond");
            await(() -> activity.updateCount == 0 && activity.sharingStatus.contains("history 4"));
        }
    }

    @Test
    public void closingEndsEverything() throws Exception {
        DataSharingActivity activity = start();
        await(() -> activity.serverSocket != null);
        // Pausing, stopping and destroying must close all three sockets.
        controller.pause().stop().destroy();
        await(() -> activity.sendSocket.isClosed() && activity.receiveSocket.isClosed() && activity.serverSocket.isClosed());
        // Heartbeats sent before the close can still be queued. The loop skips them and expects
        // the last message to be the bare device_id carrying the activity's own id.
        JSONObject last = receive();
        while (last.has("model")) last = receive();
        assertEquals(activity.deviceId, last.getInt("device_id"));
    }
}
