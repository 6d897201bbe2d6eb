/*
 * Moves string messages from the caller's thread onto the main looper and delivers them to up to
 * two listeners. MessageNotify packs fd and buf into a Message. MyHandler then calls the
 * logon-controller listener first and the general listener second, each only if it is set.
 */
package com.mobile.wiget.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class MessageCallBackController {

    private static final String TAG = "MessageCallBackController";

    private static final int MESSAGE_CALLBACK = 1;
    private Handler handler = null;

    // listener
    private MessageCallBackControllerListener mListener = null;
    /**
     * Set separately from mListener so both listeners can receive the same message.
     */
    private MessageCallBackControllerListener mListenerLogonController = null;

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // len is recomputed from the string and user is always passed as 0, so the len and
            // user given to MessageNotify are not forwarded. buf must be non-null, because
            // length() is called on it.
            if (msg.what == MESSAGE_CALLBACK) {
                int fd = msg.arg1;
                String jsonStr = (String) msg.obj;

                if (mListenerLogonController != null) {
                    mListenerLogonController.MessageNotify(fd, jsonStr, jsonStr.length(), 0);
                }
                if (mListener != null) {
                    mListener.MessageNotify(fd, jsonStr, jsonStr.length(), 0);
                }
            }
        }
    }

    public MessageCallBackController(MessageCallBackControllerListener listener) {
        mListener = listener;
        handler = new MyHandler(Looper.getMainLooper());
    }

    public MessageCallBackController() {
        handler = new MyHandler(Looper.getMainLooper());
    }

    /**
     * Only fd and buf are stored in the message; returns without sending when there is no handler.
     */
    void MessageNotify(int fd, String buf, int len, int user) {
        if (handler == null) {
            Log.e(TAG, "handler == null");
            return;
        }
        Message message = new Message();
        message.what = MESSAGE_CALLBACK;
        message.arg1 = fd;
        message.obj = buf;
        handler.sendMessage(message);
    }

    public void setOnRefreshListener(MessageCallBackControllerListener listener) {
        mListener = listener;
    }
    
    public void setOnRefreshListenerFromLogonController(MessageCallBackControllerListener listener) {
        mListenerLogonController = listener;
    }

    public interface MessageCallBackControllerListener {
        void MessageNotify(int fd, String buf, int len, int user);
    }

}
