/*
 * Statuses a menu fetch reports to its listener: success, failure, thread started.
 */
package br.com.talverel.wifi2;

public enum SyncListener { OK, NOK, START_THREAD }
