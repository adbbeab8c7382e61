/*
 * Two public booleans; dirty starts false and enabled takes the constructor argument.
 */
package br.com.talverel.bluetooth2;

public class Flags {
    public boolean enabled;
    public boolean dirty;
    public Flags(boolean enabled) {
        this.enabled  = enabled;
        this.dirty    = false  ;
    }
}
