/*
 * Collects an inspector's answers about a vehicle's documents (RC book, insurance, hypothecation,
 * warranty, damage, repair and custom assets) through buttons that open choice dialogs or a date
 * picker. Most tap handlers first check that the previous field in a fixed chain has text, so the
 * fields fill in this order: RC availability, RC type, insurance, coverage, validity,
 * hypothecation, bank, warranty, structural damage, repaired. Each choice is handled by a separate
 * listener class built with this activity and the option array. clicknext checks every field,
 * copies the trimmed texts into the DetailedInspectionData passed in under "aiinfo", and forwards
 * it to the next screen.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.manager.ManagerProvider;
import com.Apps.model.DetailedInspectionData;
import com.Apps.util.AppUtils;

import java.util.Calendar;

@SuppressLint("NewApi")
public class AutoInspektDocumentAvailability extends Activity {

	/**
	 * Each button's text holds the current answer for one field. An empty trimmed text means the
	 * field is unanswered, and the button's hint names the field in the required-field alerts.
	 */
	public Button rcBookAvailabilityButton;
	public Button rcBookTypeButton;
	public Button insuranceButton;
	public Button insuranceCoverageButton;
	public Button insuranceValidityButton;
	public Button hypothecationButton;
	public Button hypothecationBankButton;
	public Button warrantyButton;
	public Button structuralDamageButton;
	public Button repairedButton;
	public Button customAssetsButton;

	public boolean enabled;
	/**
	 * While one of these flags is false, its tap handlers return without doing anything:
	 * rcBookTypeEnabled gates the RC type, insuranceEnabled gates coverage and validity, and
	 * hypothecationEnabled gates the bank. All three start true, and nothing in this class changes
	 * them.
	 */
	public boolean rcBookTypeEnabled = true;
	public boolean insuranceEnabled = true;
	public boolean hypothecationEnabled = true;

	/**
	 * Binds the fields to the layout's buttons, so it must run after setContentView; before that,
	 * findViewById returns null.
	 */
	public void initViews() {
		rcBookAvailabilityButton = (Button) findViewById(R.id.autoinspektrcbookavailability);
		rcBookTypeButton = (Button) findViewById(R.id.autoinspektvehiclercbooktype);
		insuranceButton = (Button) findViewById(R.id.autoinspektvehicleinsurancebtn);
		insuranceCoverageButton = (Button) findViewById(R.id.autoinspektvehicleinsurancecoveragebtn);
		insuranceValidityButton = (Button) findViewById(R.id.autoinspektvehicleinsurancevalidybtn);
		hypothecationButton = (Button) findViewById(R.id.autoinspektvehiclehypotheticationbtn);
		hypothecationBankButton = (Button) findViewById(R.id.autoinspektvehiclehypotheticationbankbtn);
		warrantyButton = (Button) findViewById(R.id.autoinspektvehiclewarrantybtn);
		structuralDamageButton = (Button) findViewById(R.id.autoinspektvehiclestructuraldamagebtn);
		repairedButton = (Button) findViewById(R.id.autoinspektvehiclerepairedbtn);
		customAssetsButton = (Button) findViewById(R.id.customAssests);

	}

	/**
	 * Opens a date picker set to today once an insurance coverage has been chosen.
	 */
	public void clickinsurancevalidity(View view) {
		if (insuranceEnabled) {
			if (insuranceCoverageButton.getText().toString().trim().length() == 0) {
				Toast.makeText(this, "Select Insurance Coverage", Toast.LENGTH_SHORT).show();
			} else {
				Calendar mcurrentDate = Calendar.getInstance();
				// The date listener gets the same Calendar the dialog starts from. The OK listener
				// gets both the dialog and this listener.
				DatePickedListener popValueListener = new DatePickedListener(this, mcurrentDate);
				final DatePickerDialog datePickerDialog = new DatePickerDialog(this, popValueListener,
						mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
						mcurrentDate.get(Calendar.DAY_OF_MONTH));

				datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DocumentCancelListener(this) 
						);
				datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
						new DatePickerConfirmListener(this, datePickerDialog, popValueListener));
				// The dialog cannot be cancelled, so Back and taps outside it do not dismiss it;
				// only Cancel or OK close it.
				datePickerDialog.setCancelable(false);
				datePickerDialog.show();

			}
		}
	}

	/**
	 * Checks the fields in the order below and alerts on the first empty one, naming it by its
	 * hint. For example, an empty warranty button gives "Please Select " followed by the warranty
	 * hint. Only when all eleven buttons have text does it save and move on.
	 */
	public void clicknext(View view) {
		try {
			if (rcBookAvailabilityButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + rcBookAvailabilityButton.getHint().toString().trim());
			} else if (rcBookTypeButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + rcBookTypeButton.getHint().toString().trim());
			} else if (insuranceButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field", "Please Select " + insuranceButton.getHint().toString().trim());
			} else if (insuranceCoverageButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + insuranceCoverageButton.getHint().toString().trim());
			}
			else if (customAssetsButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + customAssetsButton.getHint().toString().trim());

			}
			else if (insuranceValidityButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + insuranceValidityButton.getHint().toString().trim());

			} else if (hypothecationButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + hypothecationButton.getHint().toString().trim());
			} else if (hypothecationBankButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + hypothecationBankButton.getHint().toString().trim());

			} else if (warrantyButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field", "Please Select " + warrantyButton.getHint().toString().trim());
			} else if (structuralDamageButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field",
						"Please Select " + structuralDamageButton.getHint().toString().trim());
			} else if (repairedButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field", "Please Select " + repairedButton.getHint().toString().trim());
			} else {
				// The record comes from the intent that started this screen. If the extra is
				// missing, the first field write throws NullPointerException, the catch at the end
				// logs it, and the screen stays put.
				DetailedInspectionData info = (DetailedInspectionData) getIntent()
						.getSerializableExtra("aiinfo");
				info.rcBookStatus = rcBookAvailabilityButton.getText().toString().trim();
				info.rcBookType = rcBookTypeButton.getText().toString().trim();
				info.insuranceStatus = insuranceButton.getText().toString().trim();
				info.insuranceType = insuranceCoverageButton.getText().toString().trim();
				info.insuranceValidity = insuranceValidityButton.getText().toString().trim();
				info.hpa = hypothecationButton.getText().toString().trim();
				info.hpaBank = hypothecationBankButton.getText().toString().trim();
				info.warrantyStatus = warrantyButton.getText().toString().trim();
				info.structuralDamage = structuralDamageButton.getText().toString().trim();
				info.repair = repairedButton.getText().toString().trim();
				info.customerAssets = customAssetsButton.getText().toString().trim();
				Intent intent = new Intent(AutoInspektDocumentAvailability.this,
						AutoInspektRemainingDocumentAvailability.class);
				// The filled record goes out under the same "aiinfo" key it came in with.
				intent.putExtra("aiinfo", info);
				startActivity(intent);
				overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * RC availability is the first field in the chain, so it has no prerequisite. The choice goes
	 * to DocumentChoiceListener together with the options.
	 */
	public void clickrcavailability(View view) {
		final String items[] = { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("RC AVAILABILITY");
		builder.setItems(items, new DocumentChoiceListener(this, items));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void clickrcbooktype(View view) {
		// The RC type needs RC availability answered first.
		if (rcBookTypeEnabled) {
			if (rcBookAvailabilityButton.getText().toString().trim().length() == 0) {
				Toast.makeText(this, "Select RC Book Availability", Toast.LENGTH_SHORT).show();
				return;
			}
			final String items[] = { "ORIGINAL RC", "DUPLICATE RC", "FINANCIER RC", "PHOTO COPY" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("RC BOOK TYPE");
			builder.setItems(items, new RcBookTypeChoiceListener(this, items));
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Repaired comes after structural damage in the chain.
	 */
	public void clickrepaired(View view) {
		if (structuralDamageButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Structural Damage", Toast.LENGTH_SHORT).show();
			return;
		}
		final String items[] = { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("REPAIRED");
		builder.setItems(items, new RepairedChoiceListener(this, items));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void clickstructuraldamage(View view) {
		// Structural damage waits for the warranty answer.
		if (warrantyButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Warranty", Toast.LENGTH_SHORT).show();
			return;
		}
		final String items[] = { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("STRUCTURAL DAMAGE");
		builder.setItems(items, new StructuralDamageChoiceListener(this, items));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void clickvehcoverage(View view) {
		// Coverage needs the insurance answer first.
		if (insuranceEnabled) {
			if (insuranceButton.getText().toString().trim().length() == 0) {
				Toast.makeText(this, "Select Veh Insurance", Toast.LENGTH_SHORT).show();
				return;
			}
			final String items[] = { "COMPREHENSIVE", "THIRD PARTY" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("INSURANCE COVERAGE");
			builder.setItems(items, new InsuranceCoverageChoiceListener(this, items));
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	public void clickvehhypothecationfinancecmp(View view) {

		if (hypothecationEnabled) {
			if (hypothecationButton.getText().toString().trim().length() == 0) {
				Toast.makeText(this, "Select Vehicle under hyphothetication", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The list ends with OTHERS. The chosen entry is handled by
			// DocumentAvailabilityHypothecationChoice with this array.
			final String items[] = { "HDFC", "ICICI", "MMFSL", "TVS", "KOTAK", "INDUSIND", "L&T", "TMF", "TCL", "CHOLA",
					"MAGMA", "RELIANCE CAPITAL", "OTHERS" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("HYPOTHECATION BANK/FINANCE COMPANY");
			builder.setItems(items, new DocumentAvailabilityHypothecationChoice(this, items));
			AlertDialog alert = builder.create();
			alert.show();

		}

	}

	public void clickvehinsurance(View view) {

		// Insurance needs the RC book type, so an answered RC availability alone is not enough.
		if (rcBookTypeButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Veh RC book type", Toast.LENGTH_SHORT).show();
			return;
		}
		final String items[] = { "AVAILABLE", "NOT AVAILABLE" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("VEHICLE INSURANCE");
		builder.setItems(items, new AvailabilityChoiceListener(this, items));
		AlertDialog alert = builder.create();
		alert.show();

	}

	public void clickvehunderhypothecation(View view) {

		// Hypothecation waits until an insurance validity is set.
		if (insuranceValidityButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Veh insurance Validy", Toast.LENGTH_SHORT).show();
			return;
		}
		final String items[] = { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("UNDER HYPOTHECATION");
		builder.setItems(items, new AvailabilityYesNoListener(this, items));
		AlertDialog alert = builder.create();
		alert.show();

	}

	public void clickvehwarrantyavailability(View view) {

		// Warranty waits until the bank field has text.
		if (hypothecationBankButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Bank Name", Toast.LENGTH_SHORT).show();
			return;
		}
		final String items[] = { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("WARRANTY AVAILABILITY");
		builder.setItems(items, new DocumentAvailabilityWarrantyChoice(this, items));
		AlertDialog alert = builder.create();
		alert.show();

	}
	/**
	 * Custom assets has no prerequisite and offers mixed-case Yes/No, unlike the upper-case
	 * options of the other dialogs.
	 */
	public void customAssestsClciked(View view) {
		final String items[] = { "Yes","No" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Custom Assests");
		builder.setItems(items, new CustomAssetsChoiceListener(this, items));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Closes this screen without writing any answers to the record.
	 */
	public void home(View view) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Installed first so that a crash in any later step of setup also reaches CrashHandler. It
		// replaces the default handler for every thread in the process.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		// Android rejects window features requested after content has been added, so this must
		// come before setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_auto_inspekt_document_availability);
		// Clears the stored "videoname" preference each time this screen is created.
		ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
		// Must follow setContentView so that the buttons exist.
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.auto_inspekt_document_availability, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is reported as handled but does nothing.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as consumed, so the menu key does nothing.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back hides the AppUtils progress indicator and finishes the screen instead of using
			// the default back handling.
			AppUtils.dismissProgress();
			this.finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// the menu key is consumed
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
