/*
 * Empty marker type that AferFactor receives in its constructor and stores.
 */
package br.com.talverel.appTotemBase.odometer;

public interface AferTag  { }
