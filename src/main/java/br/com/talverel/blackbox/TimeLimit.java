/*
 * Holds a single limit that defaults to 8,640,000, computed as 86400 times 100.
 */
package br.com.talverel.blackbox;

public class TimeLimit {
    public int limit = 86400 * 100;
}
