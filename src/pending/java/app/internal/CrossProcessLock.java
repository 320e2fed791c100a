/*
 * Pairs two untyped references whose meaning depends on the constructor used: a file channel with
 * its lock for exclusion across processes, a message client with a bundle for a task continuation,
 * a listener set with a task source for listener removal, or plain values. Each method casts the
 * fields to the types it expects, so calling it on an instance built by a different constructor
 * throws a ClassCastException. For the file lock, create acquires it and release must be called
 * afterwards to free it.
 */
package app.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import collection.CompactMap;

import device.ListEntry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import listeners.ListenerSet;

import messaging.MessageClient;

import shared.CommonUtils;

import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskSource;

public final class CrossProcessLock implements TaskContinuation, TaskCompleteListener {
    public final Object channel;
    public final Object lock;

    public CrossProcessLock(Object chl, Object lc) {
        this.channel = chl;
        this.lock = lc;
    }

    @Override
    public Object handleResult(TaskHandle task) {
        // As a continuation, channel must hold the MessageClient and lock the Bundle to resend;
        // getClass forces a NullPointerException when the client is null.
        MessageClient client = (MessageClient)this.channel;
        Bundle bundle = (Bundle)this.lock;
        client.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle)task.getResult();
        // The follow-up send happens only when a successful result carries the "google.messenger"
        // key; otherwise the original task passes through unchanged.
        boolean fromMessenger = result != null && result.containsKey("google.messenger");
        if (!fromMessenger) {
            return task;
        }
        // The inline executor runs the continuation on whichever thread completes the send,
        // without handing it off.
        return client.send(bundle).continueWith(new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                runnable.run();
            }
        }, CommonUtils.DEFAULT_CONTINUATION);
    }

    @Override
    public void removeListener(TaskHandle task) {
        ListenerSet listenerSet = (ListenerSet)this.lock;
        // Removes the task source this instance was built with from the shared listener set.
        listenerSet.listeners.remove((TaskSource)this.channel);
    }

    /**
     * Only valid on instances returned by create; the lock is released before the channel is
     * closed, and any IOException is logged and swallowed.
     */
    public final void release() {
        try {
            ((FileLock)this.lock).release();
            ((FileChannel)this.channel).close();
        }
        catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    // Returns null when the lock cannot be created or acquired.
    public static CrossProcessLock create(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            // The lock file lives in the app's files directory, so every process of the app
            // contends on the same file, and lock() blocks until the exclusive lock is granted.
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = fileChannel.lock();
            return new CrossProcessLock(fileChannel, fileLock);
        }
        catch (IOException | Error | OverlappingFileLockException e) {
            // Whatever was acquired before the failure is released and closed here, so a failed
            // attempt leaves no open channel; errors while closing are ignored.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                }
                catch (IOException unused2) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    public CrossProcessLock() {
        this.channel = new AtomicReference<>();
        this.lock = new CompactMap<>();
    }

    public CrossProcessLock(String str, String str2) {
        if (str2 == null) {
            throw new NullPointerException("Suffix must be provided.");
        }
        this.channel = str;
        this.lock = str2;
    }

    public CrossProcessLock(ListEntry compactEncoder1) {
        this.channel = compactEncoder1;
        // A null entry yields an immutable empty set; otherwise the items are copied into a new
        // HashSet, which drops duplicates.
        this.lock = compactEncoder1 != null ? new HashSet<>(new ArrayList(compactEncoder1.items)) : Collections.emptySet();
    }

    public CrossProcessLock(ListenerSet listenerSet, TaskSource taskSource) {
        this.lock = listenerSet;
        this.channel = taskSource;
    }
}
