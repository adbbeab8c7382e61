package br.com.talverel.display;

import br.com.talverel.widgets.ClickOrigin;

/**
 * What the numeric editor reports. NumericEditor calls onKey(key, origin), onEnter, onClose(action)
 * and onBack; each of these hands on to the other forms its users override, and every form does
 * nothing unless overridden.
 */
public abstract class EdicaoListener {

    public void onKey(KeyAction key, ClickOrigin origin) {
        onKey(key);
        onKeyAction(key, origin);
    }

    /** ENTER with a valid value. */
    public void onEnter(int value, ClickOrigin origin, Object tag) {
        onValue(value, origin, tag);
        onConfirm(value, origin, tag);
        onValueConfirmed(value, origin, tag);
    }

    public void onClose(CloseAction action) {
        onClose(action, ClickOrigin.CTE_ORIGEM_CLICK_NONE);
    }

    /** The back key closed the editor without a value. */
    public void onBack() {
        onAbort();
        onCancel();
    }

    public void onKey(KeyAction key) { }

    public void onKeyAction(KeyAction key, ClickOrigin origin) { }

    public void onValue(int value, ClickOrigin origin, Object tag) { }

    public void onConfirm(int value, ClickOrigin origin, Object tag) { }

    public void onValueConfirmed(int value, ClickOrigin origin, Object tag) { }

    public void onClose(CloseAction action, ClickOrigin origin) { }

    public void onAbort() { }

    public void onCancel() { }

    public void onShow() { }

    public void onClear() { }
}
