/*
 * Carries only a Long id, with Lombok-generated accessors, for referencing records.
 */
package org.cyberix.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BaseEntity {

	private Long id;
}
