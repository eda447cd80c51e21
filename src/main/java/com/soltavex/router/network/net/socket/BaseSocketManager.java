/*
 * Shares pending, sentOn and mTmpMessage between the main, writer and reader threads, which is why
 * they are concurrent maps. send arms a timeout on the main looper and queues the connect and
 * write on the writer thread. connect starts one reader per new socket, and the reader cancels the
 * timeout of each answered id. fail reports an id only while its timeout is still in pending, so
 * any later failure for the same id is dropped.
 */
package com.soltavex.router.network.net.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.CmdFailParser;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One TCP connection to getSocketHost():getSocktPort(), opened on the first send after a reset.
 * Frames are written on a single writer thread and read on a reader thread, which posts each answer
 * to resultHandler: what = the command (1 = failure), arg1 = request id, arg2 = failure code,
 * obj = the parsed result (a CmdFailParser for a failure). A request that cannot be written gets
 * 4097, one left without an answer for ANSWER_TIMEOUT_MS, or whose connection closes first, gets 4098.
 */
public abstract class BaseSocketManager {
    public static final short ERR_CONNECT = 4097;
    public static final short ERR_TIMEOUT = 4098;
    static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * Counted from send(), not from the write, so time spent queued behind a slow connect uses up
     * part of it.
     */
    static final int ANSWER_TIMEOUT_MS = 20000;

    protected Looper looper = Looper.getMainLooper();
    /**
     * Must be set before the first answer arrives: the reader calls obtainMessage on it for every
     * frame.
     */
    protected Handler resultHandler;
    protected Map<String, BaseRequestData> mTmpMessage = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread does every connect, write and reset in submission order, so two sends never open
     * two sockets at once.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> daemon(r, "writer"));
    private final Map<Integer, Runnable> pending = new ConcurrentHashMap<>();
    /** The connection each pending request was written on. */
    private final Map<Integer, Socket> sentOn = new ConcurrentHashMap<>();
    private volatile Socket socket;

    public void send(BaseRequestData requestData) {
        mTmpMessage.put(String.valueOf(requestData.getId()), requestData);
        send(requestData.toByteArray(requestData.getId()), requestData.getId());
    }

    public void send(byte[] bytes, int id) {
        Runnable timeout = () -> fail(id, ERR_TIMEOUT);
        pending.put(id, timeout);
        mainHandler.postDelayed(timeout, ANSWER_TIMEOUT_MS);
        writer.execute(() -> {
            try {
                Socket s = connect();
                // Recorded only once a connection exists, so a failed connect leaves nothing for a
                // closing reader to fail again.
                sentOn.put(id, s);
                OutputStream out = s.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (Exception e) {
                fail(id, ERR_CONNECT);
            }
        });
    }

    /** Closes the connection in turn with the writes, so that a connect under way cannot put it back after the reset. */
    public void resetSocket() {
        writer.execute(() -> {
            Socket s = socket;
            // Cleared before closing, so the old connection's reader sees socket != s and skips
            // childResetSockt, and the next send connects anew.
            socket = null;
            close(s);
        });
    }

    public abstract void childResetSockt();

    public abstract String getSocketHost();

    public abstract int getSocktPort();

    protected void handleErrorInfo(short code, int id) {
        ICompletionListener listener = NetWorkUtils.getListenerById(id);
        if (listener != null)
            listener.onFailure(code);
    }

    protected void handleDirectInfo(BaseResult result, int id) {
        ICompletionListener listener = NetWorkUtils.getListenerById(id);
        if (listener != null)
            listener.onSuccess(result);
    }

    private Socket connect() throws IOException {
        Socket s = socket;
        if (s != null)
            return s;
        String host = getSocketHost();
        // A missing host, or a port of 0 or below, fails here before any network access and is
        // reported as ERR_CONNECT.
        if (host == null || host.isEmpty() || getSocktPort() <= 0)
            throw new IOException("no address");
        s = new Socket();
        s.connect(new InetSocketAddress(host, getSocktPort()), CONNECT_TIMEOUT_MS);
        // Set before the reader starts, so that reader's socket == s test holds until a reset or a
        // new connection replaces it.
        socket = s;
        Socket reading = s;
        daemon(() -> read(reading), "reader").start();
        return s;
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                BaseRequestData.Frame frame = BaseRequestData.readFrame(in);
                sentOn.remove(frame.id);
                // A missing entry means the id already timed out or failed; the answer is still
                // posted below.
                Runnable timeout = pending.remove(frame.id);
                if (timeout != null)
                    mainHandler.removeCallbacks(timeout);
                Message msg = resultHandler.obtainMessage();
                msg.arg1 = frame.id;
                try {
                    if (frame.code != 0) {
                        msg.what = 1;
                        msg.arg2 = frame.code;
                        msg.obj = new CmdFailParser().fromBody(frame.body);
                    } else {
                        mTmpMessage.remove(String.valueOf(frame.id));
                        msg.what = frame.cmd;
                        msg.obj = RequestService.parse(frame.cmd, frame.body);
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed is reported as ERR_CONNECT for that id, and the
                    // loop carries on with the next frame on the same connection.
                    mainHandler.post(() -> handleErrorInfo(ERR_CONNECT, frame.id));
                    continue;
                }
                resultHandler.sendMessage(msg);
            }
        } catch (IOException e) {
            // Only the current connection triggers childResetSockt; the reader of a replaced or
            // reset socket just exits.
            close(s);
            if (socket == s)
                childResetSockt();
            // Only the requests written on this connection lose their answer; later ones go on a new one.
            for (Map.Entry<Integer, Socket> sent : sentOn.entrySet())
                if (sent.getValue() == s)
                    fail(sent.getKey(), ERR_TIMEOUT);
        }
    }

    private void fail(int id, short code) {
        sentOn.remove(id);
        Runnable timeout = pending.remove(id);
        if (timeout == null)
            return;
        mainHandler.removeCallbacks(timeout);
        mTmpMessage.remove(String.valueOf(id));
        // Posted so that handleErrorInfo runs on the main thread, whichever thread failed.
        mainHandler.post(() -> handleErrorInfo(code, id));
    }

    private Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, getClass().getSimpleName() + "-" + name);
        thread.setDaemon(true);
        return thread;
    }

    private static void close(Socket s) {
        if (s == null)
            return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
