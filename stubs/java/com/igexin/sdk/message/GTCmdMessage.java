package com.igexin.sdk.message;

/**
 * Stand-in for Getui's command-result message (library not served here): the code of the SDK
 * action whose result this reports.
 */
public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + "}";
    }
}
