package com.proxy.turtle;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramSocket;
import java.net.Socket;

/**
 * The host's part: the JVM's sockets lack the descriptor that Android's libcore gives them, so a
 * file's descriptor stands for the socket's.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowSocketDescriptor extends ShadowParcelFileDescriptor {
    @Implementation
    protected static ParcelFileDescriptor fromSocket(Socket socket) {
        // The socket is ignored: both kinds give a new temporary file's descriptor, so nothing
        // reaches the socket through it.
        return fromDatagramSocket(null);
    }

    @Implementation
    protected static ParcelFileDescriptor fromDatagramSocket(DatagramSocket socket) {
        try {
            File file = File.createTempFile("socket", null);
            file.deleteOnExit();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException e) {
            // Wrapped because the shadowed methods declare no IOException.
            throw new UncheckedIOException(e);
        }
    }
}
