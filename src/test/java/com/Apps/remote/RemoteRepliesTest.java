/*
 * Check how the contract loader reads a canned XML reply: a plain Activity implementing
 * ContractListener receives the parsed list, and the first contract's branch code is stored as a
 * preference.
 */
package com.Apps.remote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.Apps.manager.ManagerProvider;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Server replies read by the remote loaders, as a screen implementing their listeners gets them. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepliesTest {

	/** Stands in for a screen: records what the loaders call back. */
	public static class Host extends Activity implements ContractListener {
		/**
		 * Stays null until the loader calls back.
		 */
		ArrayList contracts;

		@Override
		public void onContractsLoaded(ArrayList contractList) {
			contracts = contractList;
		}
	}

	private Host host;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(Host.class).setup().get();
	}

	@Test
	public void firstContractsBranchCodeIsSaved() {
		// The two entries have different branch codes, and only the first one, BR01, is expected
		// in selBranchCode.
		new ContractLoader(host).parseContracts("<pros-checks>"
				+ "<pros-check><repstatus>0</repstatus><branchcode>BR01</branchcode></pros-check>"
				+ "<pros-check><repstatus>0</repstatus><branchcode>BR02</branchcode></pros-check>"
				+ "</pros-checks>");

		assertEquals(2, host.contracts.size());
		assertEquals("BR01", ManagerProvider.getInstance().getPreferencesManager().getString("selBranchCode"));
	}
}
