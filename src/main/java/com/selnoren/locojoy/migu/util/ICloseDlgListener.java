/*
 * Single-method hook that a dialog calls when it is cancelled.
 */
package com.selnoren.locojoy.migu.util;

/**
 * Told when a dialog is closed without one of its buttons, as by the back key.
 */
public interface ICloseDlgListener {
    void onCloseDlg();
}
