package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.Util;

/**
 * Continuously sends a UDP heartbeat packet until the socket is closed.
 *
 * <p>Waits one second between sends, repeating until the {@link DataSharingActivity#sendSocket}
 * datagram socket is either null or closed.</p>
 */
final class UdpHeartbeatLoop implements Runnable {
    final DataSharingActivity activity;

    UdpHeartbeatLoop(DataSharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stops once the socket is closed or cleared; an interrupt is logged and does not end the
        // loop.
        while (activity.sendSocket != null && !activity.sendSocket.isClosed()) {
            // Built anew for every send, so the counts stay current.
            activity.heartbeatMessage = DataSharingActivity.buildHeartbeatMessage(activity);
            Util.sendDatagram(activity.sendSocket, activity.heartbeatMessage, activity.heartbeatPort);

            try {
                // One heartbeat per second.
                Thread.sleep(1000L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
