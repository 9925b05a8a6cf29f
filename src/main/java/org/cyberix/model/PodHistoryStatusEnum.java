/*
 * Lists the two status values a history entry can hold.
 */
package org.cyberix.model;

public enum PodHistoryStatusEnum {
	ENABLED, DISABLED
}
