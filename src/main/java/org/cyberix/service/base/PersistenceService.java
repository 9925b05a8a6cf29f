/*
 * Gives subclasses a container-injected EntityManager, also exposed via a Lombok getter.
 */
package org.cyberix.service.base;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import lombok.Getter;

public abstract class PersistenceService<E> {

	@Getter
	@PersistenceContext
	protected EntityManager entityManager;
}
