/*
 * Checks on a local PostgreSQL database that executeInsertQueryFor inserts a row, skips a clashing
 * repeat, and fills defaults for null, then rolls back.
 */
package org.cyberix.service;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import javax.persistence.Persistence;

import org.cyberix.model.BaseEntity;
import org.cyberix.model.PodHistory;
import org.cyberix.model.PodHistoryStatusEnum;
import org.junit.Test;

public class PodHistoryServiceTest {

	@Test
	public void insertsNewRowsAndSkipsClashes() {
		var em = Persistence.createEntityManagerFactory("cyberix", Map.of("javax.persistence.jdbc.url",
				"jdbc:postgresql://localhost:5432/postgres", "javax.persistence.jdbc.user", "postgres")).createEntityManager();
		// Anonymous subclass sets the protected entityManager directly, since no container injects
		// it here.
		PodHistoryService service = new PodHistoryService() {
			{
				entityManager = em;
			}
		};
		BaseEntity pod = new BaseEntity();
		pod.setId(7L);
		PodHistory history = new PodHistory();
		history.setPointOfDelivery(pod);
		history.setValidFrom(Timestamp.valueOf("2026-03-04 15:30:00"));
		history.setStatus(PodHistoryStatusEnum.DISABLED);
		em.getTransaction().begin();
		assertEquals(1, service.executeInsertQueryFor(history, "ann"));
		// Same entry again clashes with the first row, so nothing is inserted.
		assertEquals(0, service.executeInsertQueryFor(history, "ann"));
		assertEquals(1, service.executeInsertQueryFor(null, "ann"));
		List<?> rows = em.createNativeQuery("SELECT concat_ws(',', version, creator, updater, point_of_delivery_id, valid_from, status)"
				+ " FROM pod_history ORDER BY id").getResultList();
		em.getTransaction().rollback();
		// concat_ws skips nulls, so the second row, from null, has no point of delivery id and
		// defaults to ENABLED.
		assertEquals(List.of("1,ann,ann,7,2026-03-04,DISABLED", "1,ann,ann,ENABLED"), rows);
	}
}
