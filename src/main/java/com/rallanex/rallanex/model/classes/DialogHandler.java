package com.rallanex.rallanex.model.classes;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Shows an Ok/Cancel dialog and blocks the calling thread until the user picks one. One instance
 * shares a single-slot queue across calls.
 */
public class DialogHandler {

    BlockingQueue<Boolean> blockingQueue;
    private Activity context;

    public DialogHandler(Activity context) {
        this.context = context;
        // Capacity 1: only one answer can wait at a time. If a second answer arrives before
        // take(), add() throws IllegalStateException.
        this.blockingQueue = new ArrayBlockingQueue<Boolean>(1);
    }

    /**
     * Must not run on the UI thread. take() would block the thread that has to show the dialog and
     * handle its clicks, so it would never return. The method returns only after an answer is
     * added. A dialog closed without a button press adds false, like Cancel.
     */
    public boolean confirm(final String title, final String message) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                blockingQueue.add(true);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                blockingQueue.add(false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                blockingQueue.add(false);
                            }
                        })
                        .show();
            }
        });

        try {
            // Waits here until a button or cancel callback adds true or false.
            return blockingQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt while waiting counts as Cancel.
            return false;
        }
    }
}
