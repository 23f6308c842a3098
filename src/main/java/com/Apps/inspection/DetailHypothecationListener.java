package com.Apps.inspection;

import android.content.DialogInterface;

class DetailHypothecationListener implements DialogInterface.OnClickListener{


	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailHypothecationListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] availableItems) {
		v=vehicle_Entry_Vehicle_Document_Detail;
		t=availableItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		v.underHypothecationBtn .setText(t[which]);
		// Case-sensitive "NO" disables the hypothecation bank field and shows NA. Any other answer
		// enables it and empties the text.
		if(t[which].equals("NO"))
		{

			v.underHypothecationBankBtn .setText("NA");
			v.hypothecationEnabled=false;

		}else
		{

			v.underHypothecationBankBtn .setText("");
			v.hypothecationEnabled=true;

		}

	}

}
