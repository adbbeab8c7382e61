package br.com.talverel.appTotemBase.bloqTela;

/**
 * SlideToUnlockView calls these from touch handling as the dragged arrow enters or leaves the unlock zone.
 */
public interface UnlockListener {

    void onUnlockZoneReached();

    void onUnlockZoneLeft();
}

// ------------------------------------------------------------------------------------
