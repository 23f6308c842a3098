/*
 * Groups seven vehicle aspects across the four stages as public Serializable string fields. Each
 * declaration line is one aspect, and its four fields hold that aspect's value at each stage,
 * always in the same stage order.
 */
package com.Apps.model;

import java.io.Serializable;

/**
 * The four-stage comparison of one vehicle: repo agent, vehicle entry, AutoInspekt and delivery.
 */
public class ComparisonReport implements Serializable {
	public String vehicleKeysRepoAgent, vehicleKeysVehicleEntry, vehicleKeysAutoInspekt, vehicleKeysDelivery;
	public String engineRepoAgent, engineVehicleEntry, engineAutoInspekt, engineDelivery;
	public String tyreRepoAgent, tyreVehicleEntry, tyreAutoInspekt, tyreDelivery;
	public String batteryRepoAgent, batteryVehicleEntry, batteryAutoInspekt, batteryDelivery;
	public String conditionRepoAgent, conditionVehicleEntry, conditionAutoInspekt, conditionDelivery;
	public String bodyRepoAgent, bodyVehicleEntry, bodyAutoInspekt, bodyDelivery;
	public String startRepoAgent, startVehicleEntry, startAutoInspekt, startDelivery;
}
