/*
 * Declares an empty class with no fields or methods of its own.
 */
package br.com.talverel.appTotemBase.calibration;

public class Marker {
}
