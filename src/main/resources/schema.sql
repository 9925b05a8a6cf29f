CREATE TABLE pod_history (
	id bigserial PRIMARY KEY,
	version int,
	created timestamp,
	updated timestamp,
	creator text,
	updater text,
	point_of_delivery_id bigint,
	subscription_id bigint,
	billing_account_id bigint,
	valid_from date,
	valid_to date,
	status text,
	status_date timestamp,
	UNIQUE (point_of_delivery_id, valid_from)
);
