/*
 * Robolectric tests of VehicleConditionDao against the database bundled in assets. create() and
 * then open() must run before any query, and each getter returns a raw ArrayList whose items the
 * tests cast to record types. The first test follows codes from category to condition types to
 * bodies and then reopens the database. The second test covers lookups with an unknown or null
 * code and the fixed tyre and key lists.
 */
package com.Apps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Apps.m.VehicleKeyRecord;
import com.Apps.m.ConditionTypeRecord;
import com.Apps.m.ConditionBodyRecord;
import com.Apps.m.TyreRecord;
import com.Apps.m.VehicleCategoryRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lookup lists of the condition pickers, read from the bundled assets/13input.db. */
@RunWith(RobolectricTestRunner.class)
public class VehicleConditionDaoTest {

	private VehicleConditionDao openDao() {
		// create() must come before open(); the chained calls return the DAO for querying.
		return new VehicleConditionDao(RuntimeEnvironment.getApplication()).create().open();
	}

	@Test
	public void categoryCodeChainsToItsTypesAndBodies() {
		// As the inspection screen does: category code -> types of it -> the type's code -> bodies.
		VehicleConditionDao dao = openDao();
		ArrayList categories = dao.getVehicleCategories();
		List<String> codes = new ArrayList<String>();
		for (Object c : categories) {
			codes.add(((VehicleCategoryRecord) c).code);
		}
		// The bundled database holds nine categories; codes keeps list order, so indexOf finds
		// HCV's record at the same index.
		assertEquals(9, categories.size());
		assertTrue(codes.contains("HCV"));
		VehicleCategoryRecord hcv = (VehicleCategoryRecord) categories.get(codes.indexOf("HCV"));
		assertEquals("Heavy Commercial Vehicle", hcv.name);

		ArrayList types = dao.getConditionTypes(hcv.code);
		assertTrue(types.size() > 0);
		ConditionTypeRecord type = (ConditionTypeRecord) types.get(0);
		assertEquals("Truck", type.name);
		// A type's description equals its name, as checked here for Truck.
		assertEquals(type.name, type.description);

		ArrayList bodies = dao.getConditionBodies(type.typeCode);
		List<String> names = new ArrayList<String>();
		for (Object b : bodies) {
			names.add(((ConditionBodyRecord) b).name);
		}
		assertTrue(names.contains("Tanker"));
		// A second run finds the copied file in place and reads the same rows.
		dao.close();
		assertEquals(bodies.size(), openDao().getConditionBodies("HCV").size());
	}

	@Test
	public void unknownRefGivesNoRowsAndTyresShowAsPercent() {
		VehicleConditionDao dao = openDao();
		assertEquals(0, dao.getConditionTypes("BOAT").size());
		// A null code also yields an empty list rather than an exception.
		assertEquals(0, dao.getConditionBodies(null).size());
		// Index 1 of the tyre list is the one shown as 50%.
		TyreRecord tyre = (TyreRecord) dao.getVehicleTyres().get(1);
		assertEquals("50%", tyre.name);
		VehicleKeyRecord key = (VehicleKeyRecord) dao.getVehicleKeys().get(0);
		assertEquals("1", key.id);
		assertEquals("Available", key.name);
		assertTrue(dao.getVehicleEngines().size() > 0);
	}
}
