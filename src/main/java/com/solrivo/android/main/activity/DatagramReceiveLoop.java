package com.solrivo.android.main.activity;

import java.net.DatagramPacket;

/**
 * Continuously receives UDP datagrams and processes incoming messages.
 *
 * <p>Loops until the datagram socket is closed, forwarding each received
 * packet's string representation and sender address to the activity's message handler.</p>
 */
final class DatagramReceiveLoop implements Runnable {
    final DataSharingActivity activity;

    DatagramReceiveLoop(DataSharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Datagrams longer than 1000 bytes are truncated to this buffer, so messages must fit in
        // it.
        byte[] buffer = new byte[1000];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        String message;
        String senderIp;

        while (true) {
            try {
                // A closed or null socket is the only exit; any other failure is logged and the
                // loop keeps receiving.
                if (activity.receiveSocket == null || activity.receiveSocket.isClosed()) {
                    return;
                }

                activity.receiveSocket.receive(packet);
                // Only the bytes actually received are decoded, as UTF-8, not the whole buffer.
                message = new String(packet.getData(), packet.getOffset(), packet.getLength(), "UTF-8");
                senderIp = packet.getAddress().getHostAddress();
                DataSharingActivity.handleMessage(activity, message, senderIp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
