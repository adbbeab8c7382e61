/*
 * Empty interface with no methods, so implementing it only adds a type to a class.
 */
package br.com.talverel.appTotemBase.popup;

public interface Marker {
}
