/*
 * Re-exposes selected SoundPriority constants under shorter names. Each _ALT field holds the same
 * constant as its base, so SOUND_PRIORITY_9_MAX_ALT == SOUND_PRIORITY_9_MAX.
 */
package br.com.talverel.appTotemBase.n;

import br.com.talverel.sound.SoundPriority;

public class SoundPriorities {


    /**
     * These are enum references, not compile-time constants, so they are resolved when this class
     * initializes.
     */
    public static final SoundPriority SOUND_PRIORITY_5                = SoundPriority.CTE_SOM_PRIORIDADE_5;
    public static final SoundPriority SOUND_PRIORITY_6                = SoundPriority.CTE_SOM_PRIORIDADE_6;
    public static final SoundPriority SOUND_PRIORITY_7                = SoundPriority.CTE_SOM_PRIORIDADE_7;
    public static final SoundPriority SOUND_PRIORITY_9_MAX      = SoundPriority.CTE_SOM_PRIORIDADE_9_MAXIMA;
    public static final SoundPriority SOUND_PRIORITY_9_MAX_ALT  = SoundPriority.CTE_SOM_PRIORIDADE_9_MAXIMA;
    public static final SoundPriority SOUND_PRIORITY_7_ALT            = SoundPriority.CTE_SOM_PRIORIDADE_7;
}
