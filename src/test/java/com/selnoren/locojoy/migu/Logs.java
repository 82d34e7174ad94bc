/*
 * Turns Robolectric's captured Log output into lists of plain strings, so tests compare SDK calls
 * and Unity messages exactly and in the order they were logged.
 */
package com.selnoren.locojoy.migu;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the stand-ins logged in this test: the messages Unity would get, and the calls the SDKs got.
 */
final class Logs {
    static List<String> of(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages Unity would get for one game object. */
    static List<String> unity(String gameObject) {
        List<String> messages = new ArrayList<>();
        for (String message : of("UnityPlayer")) {
            // The dot stops a longer object name from matching, e.g. unity("Login") skips
            // "LoginPanel.onX(...)".
            if (message.startsWith(gameObject + ".")) {
                messages.add(message);
            }
        }
        return messages;
    }
}
