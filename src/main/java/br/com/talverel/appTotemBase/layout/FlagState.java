/*
 * Holds three public boolean flags: clearFlags resets only flagA and flagB, while reset also
 * clears flagC.
 */
package br.com.talverel.appTotemBase.layout;

public class FlagState
{
    public boolean flagA, flagB, flagC;

    public void clearFlags()
    {
        flagA = false;
        flagB = false;
    }

    public void reset() { clearFlags(); flagC = false; }
}
