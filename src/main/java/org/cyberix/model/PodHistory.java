/*
 * Records a point of delivery's linked subscription and billing account, validity window, and
 * status with its date.
 */
package org.cyberix.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PodHistory {

	private BaseEntity pointOfDelivery;
	private BaseEntity subscription;
	private BaseEntity billingAccount;
	private Date validFrom;
	private Date validTo;
	private PodHistoryStatusEnum status;
	private Date statusDate;
}
