package com.igexin.sdk.message;

/**
 * Stand-in for Getui's pass-through message (library not served here): the raw payload the
 * server pushed.
 */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
