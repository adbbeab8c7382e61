/*
 * Pair of public ints that start at 0; reset sets both to -1.
 */
package br.com.talverel.appTotemBase.layout;

public class IndexPair
{
    public int first, second;
    public void reset() { first = -1; second = -1; }
}
