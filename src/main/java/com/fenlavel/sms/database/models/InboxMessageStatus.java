package com.fenlavel.sms.database.models;

/**
 * Send state of the message shown in an inbox preview.
 */
public enum InboxMessageStatus {
    PENDING,
    SUCCESS,
    FAILURE
}
