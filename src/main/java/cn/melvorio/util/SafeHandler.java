/*
 * Wraps an Android Handler so that the message queue reaches queued Runnables and the message
 * callback only through weak references. Each post creates a CallbackNode that holds the task
 * strongly and is linked right after the sentinel head, and only that node's WeakRunnable goes
 * into the queue. Pending tasks therefore stay alive while this object is reachable and can be
 * collected along with it. Running a wrapper or calling removeCallbacks unlinks its node, and all
 * list edits go through one ReentrantLock shared by every node. Message methods pass straight
 * through to the inner handler.
 */
package cn.melvorio.util;

import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 持有外部类的弱引用，保证 activity 可以被回收，避免内存泄露。<br>
 * 原理：把 {@code Runnable} 封装成 {@code WeakRunnable}，{@code WeakRunnable} 只弱引用原任务和它所在的
 * {@code CallbackNode}，{@code CallbackNode} 之间形成双向链表。在发送 {@code Runnable} 的同时会在链表中
 * 留下一个节点，任务执行或被移除时该节点会从链表中切除。
 */
public class SafeHandler {
    /**
     * Sentinel node with a null task that is never queued. Newest posts sit right after it, so the
     * list runs newest first, and the strong chain from here keeps every pending task alive.
     */
    @VisibleForTesting
    final CallbackNode head;
    private final WeakCallbackHandler handler;
    /**
     * Keeps the callback alive as long as this object, because the inner handler holds it only
     * weakly. Without this field, a callback with no other reference could be collected and its
     * messages would be dropped.
     */
    private final Callback callback;
    /**
     * One lock per instance guards every node's links. It must be reentrant because unlinkRunnable
     * holds it while calling unlink, which locks it again.
     */
    private Lock lock;

    /**
     * Constructors without a Looper bind the inner Handler to the calling thread's Looper, so they
     * must run on a thread that has one. Without a callback, handleMessage drops every message.
     */
    public SafeHandler() {
        lock = new ReentrantLock();
        head = new CallbackNode(lock, null);
        this.callback = null;
        handler = new WeakCallbackHandler();
    }

    public SafeHandler(@Nullable Callback callback) {
        lock = new ReentrantLock();
        head = new CallbackNode(lock, null);
        this.callback = callback;
        handler = new WeakCallbackHandler(new WeakReference<Callback>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        lock = new ReentrantLock();
        head = new CallbackNode(lock, null);
        this.callback = null;
        handler = new WeakCallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Callback callback) {
        lock = new ReentrantLock();
        head = new CallbackNode(lock, null);
        this.callback = callback;
        handler = new WeakCallbackHandler(looper, new WeakReference<Callback>(
                callback));
    }

    /**
     * Every post variant wraps the task first, so the queue sees a new WeakRunnable for each call,
     * and the node stays linked until it runs or is removed. A null task throws
     * NullPointerException before anything is queued.
     */
    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull final Runnable r,
                                    final long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtTimeWithToken(Runnable r, Object token,
                                             long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    /**
     * Finds the newest pending node whose task is the same object as r, unlinks it and removes
     * only that wrapper, so a Runnable posted twice needs two calls. An unknown or already-run
     * Runnable does nothing.
     */
    public final void removeCallbacks(Runnable r) {
        WeakRunnable w = head.unlinkRunnable(r);
        if (w != null) {
            handler.removeCallbacks(w);
        }
    }

    public final void removeCallbacksWithToken(Runnable r, Object token) {
        WeakRunnable w = head.unlinkRunnable(r);
        if (w != null) {
            handler.removeCallbacks(w, token);
        }
    }

    /**
     * Messages are neither wrapped nor tracked in the list; they reach handleMessage on the inner
     * handler as usual.
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessagesWithToken(int what, Object token) {
        handler.removeMessages(what, token);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * Either manages a provided {@link Callback} loosely or handles processing
     * messages itself (as an empty concrete extension)
     */
    private static class WeakCallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        WeakCallbackHandler() {
            callbackRef = null;
        }

        WeakCallbackHandler(WeakReference<Callback> callbackRef) {
            super();
            this.callbackRef = callbackRef;
        }

        WeakCallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        WeakCallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        /**
         * Forwards to the callback only while it is still reachable. With no callback reference,
         * or a collected one, the message is dropped silently, and the callback's return value is
         * ignored.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef != null) {
                Callback callback = callbackRef.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }
    }

    static class CallbackNode {
        /**
         * 只弱连接持有原来的任务引用
         */
        @NonNull
        final WeakRunnable wrapper;
        @NonNull
        final Runnable task;
        @Nullable
        CallbackNode next;
        @Nullable
        CallbackNode prev;
        @NonNull
        Lock lock;

        /**
         * Every node except the head gets its task from wrapRunnable, which rejects null. The
         * wrapper points back at this node only weakly, so the queue does not keep the node alive.
         */
        public CallbackNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;
            wrapper = new WeakRunnable(new WeakReference<>(task),
                    new WeakReference<>(this));
        }

        /**
         * Splices this node out by joining its neighbours and clearing its own links. Calling it
         * again on a detached node changes nothing and still returns the same wrapper.
         */
        public WeakRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        /**
         * Places node directly after this one. The old successor's back link is fixed first, then
         * node takes the old successor and this node as neighbours and becomes this node's
         * successor, so head ⇄ A becomes head ⇄ node ⇄ A.
         */
        public void insertBefore(@NonNull CallbackNode node) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Walks from the first node after the sentinel and matches by identity, not equals, so an
         * equal but distinct Runnable is not found. Returns null when nothing matches.
         */
        @Nullable
        public WeakRunnable unlinkRunnable(Runnable task) {
            lock.lock();
            try {
                CallbackNode cursor = next;
                while (cursor != null) {
                    if (cursor.task == task) {
                        return cursor.unlink();
                    }
                    cursor = cursor.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 对 {@code Runnable} 的弱引用，执行 {@code Runnable} 之前会先把自己的节点从链表中切除。
     */
    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<CallbackNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnableRef,
                     WeakReference<CallbackNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // The task is taken as a strong local before unlinking. Once the node leaves the list,
            // nothing else may hold the task, and it could otherwise be collected before it runs.
            Runnable task = runnableRef.get();
            CallbackNode node = nodeRef.get();
            // Unlinking before running means a task that posts itself again gets a new node rather
            // than reusing this one. A collected task makes the run do nothing.
            if (node != null) {
                node.unlink();
            }
            if (task != null) {
                task.run();
            }
        }
    }

    /**
     * 把 {@code Runnable} 封装成 {@code WeakRunnable}，同时在链表中留下一个节点，便于之后移除。
     *
     * @param r 适配对象
     * @return 适配后的弱 WeakRunnable
     */
    private WeakRunnable wrapRunnable(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        // The node is linked before the wrapper is handed to the Handler, so the wrapper can run
        // on the looper thread only once its node is already in the list.
        CallbackNode node = new CallbackNode(lock, r);
        head.insertBefore(node);
        return node.wrapper;
    }
}
