package com.solrivo.android.main.activity;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts clients one at a time until the socket is closed; each is handled before the next accept.
 */
final class SocketAcceptRunnable implements Runnable {
    final DataSharingActivity activity;
    final ServerSocket socket;

    SocketAcceptRunnable(DataSharingActivity a, ServerSocket s) {
        activity = a;
        socket = s;
    }

    @Override
    public final void run() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                activity.handleClient(s);
            } catch (Exception ignored) {
            }
            activity.sharingStatus = DataSharingActivity.computeSharingStatus(activity);
        }
    }
}
