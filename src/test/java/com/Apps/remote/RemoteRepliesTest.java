package com.Apps.remote;

import static com.Apps.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.Apps.manager.ManagerProvider;
import com.Apps.model.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Server replies read by the remote loaders, as a screen implementing their listeners gets them. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepliesTest {

	/** Stands in for a screen: records what the loaders call back. */
	public static class Host extends Activity implements ContractListener, ResultCallback {
		ArrayList contracts;
		boolean contractsCalled;
		final List<Boolean> results = new ArrayList<Boolean>();

		@Override
		public void onContractsLoaded(ArrayList contractList) {
			contracts = contractList;
			contractsCalled = true;
		}

		@Override
		public void onResult(Boolean success) {
			results.add(success);
		}
	}

	private Host host;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(Host.class).setup().get();
	}

	@Test
	public void contractLookupFillsStatusAndRegistrationNo() {
		new ContractLoader(host).fetchContract("U1000", "TN01P0001", "RA");
		until(() -> host.contractsCalled);

		assertEquals("success", ContractLoader.status);
		VehicleInfo contract = (VehicleInfo) host.contracts.get(0);
		assertEquals("TN01P0001", contract.contractNo);
		assertEquals("TN01AB1234", contract.registrationNo);
		assertNotNull(contract.status);
	}

	@Test
	public void firstContractsBranchCodeIsSaved() {
		new ContractLoader(host).parseContracts("<pros-checks>"
				+ "<pros-check><repstatus>0</repstatus><branchcode>BR01</branchcode></pros-check>"
				+ "<pros-check><repstatus>0</repstatus><branchcode>BR02</branchcode></pros-check>"
				+ "</pros-checks>");

		assertEquals(2, host.contracts.size());
		assertEquals("BR01", ManagerProvider.getInstance().getPreferencesManager().getString("selBranchCode"));
	}

	@Test
	public void imageUploadReplyCallsBackOnceWithTheStatus() {
		new UploadTask(new ApiClient(host)).handleResponse("<yms><status>yes</status></yms>");

		assertEquals(1, host.results.size());
		assertEquals(Boolean.TRUE, host.results.get(0));
	}
}
