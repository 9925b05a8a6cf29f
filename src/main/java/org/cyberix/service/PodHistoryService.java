/*
 * Inserts one pod history row with a native PostgreSQL-style insert, reading each column from an
 * optional entity so that a null entity or missing field becomes null or a default, and returns
 * the number of rows written.
 */
package org.cyberix.service;

import java.util.Date;
import java.util.Optional;

import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TemporalType;
import javax.transaction.Transactional;

import org.cyberix.model.BaseEntity;
import org.cyberix.model.PodHistory;
import org.cyberix.model.PodHistoryStatusEnum;
import org.cyberix.service.base.PersistenceService;
import org.hibernate.jpa.TypedParameterValue;
import org.hibernate.type.LongType;

@Stateless
public class PodHistoryService extends PersistenceService<PodHistory> {

	@Transactional
	public int executeInsertQueryFor(PodHistory podHistory, String userName) {
		// The insert sets version to 1 and both timestamps to now(); "on conflict do nothing"
		// skips rows that clash with a constraint instead of failing.
		String queryStr = "INSERT INTO pod_history (version, created, updated, creator, updater, point_of_delivery_id, subscription_id, billing_account_id, valid_from, valid_to, status, status_date) VALUES (1, now(), now(), :user, :user, :pod_id, :subscription_id, :billing_account_id, :valid_from, :valid_to, :status , :status_date) on conflict do nothing";
		Query ql = getEntityManager().createNativeQuery(queryStr);
		Optional<PodHistory> optionalPodHistory = Optional.ofNullable(podHistory);
		// Each id is bound as a typed Long so that a null id is still sent as a bigint value.
		ql.setParameter("pod_id",
				new TypedParameterValue(LongType.INSTANCE, optionalPodHistory.map(PodHistory::getPointOfDelivery).map(BaseEntity::getId).orElse(null)));
		ql.setParameter("subscription_id",
				new TypedParameterValue(LongType.INSTANCE, optionalPodHistory.map(PodHistory::getSubscription).map(BaseEntity::getId).orElse(null)));
		ql.setParameter("billing_account_id",
				new TypedParameterValue(LongType.INSTANCE, optionalPodHistory.map(PodHistory::getBillingAccount).map(BaseEntity::getId).orElse(null)));
		ql.setParameter("valid_from", optionalPodHistory.map(PodHistory::getValidFrom).orElse(null), TemporalType.DATE);
		ql.setParameter("valid_to", optionalPodHistory.map(PodHistory::getValidTo).orElse(null), TemporalType.DATE);
		// A null entity or status stores ENABLED.
		ql.setParameter("status", optionalPodHistory.map(PodHistory::getStatus).map(Enum::name).orElse(PodHistoryStatusEnum.ENABLED.name()));
		// A missing status date falls back to the current time.
		ql.setParameter("status_date", optionalPodHistory.map(PodHistory::getStatusDate).orElse(new Date()),
				TemporalType.TIMESTAMP);
		// The same user fills both creator and updater.
		ql.setParameter("user", userName);
		// The result is 1 for an inserted row and 0 when the conflict clause skipped it.
		return ql.executeUpdate();
	}
}
