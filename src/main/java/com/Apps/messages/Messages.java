/*
 * Holds the fixed English text the app shows to users, grouped by screen under block comments.
 * Every field is public, static and not final, so any code can read a message or replace it at
 * runtime, and the new value is what every later reader sees. Nothing here formats, translates or
 * checks input; callers pick the string and decide when to show it.
 */
package com.Apps.messages;

public class Messages {
	
	/** General */
	public static String serverError = "Error response from server";
	/**
	 * connectFailed, networkError and connectionTimeout are separate strings, so changing the
	 * wording of one leaves the others as they are.
	 */
	public static String connectFailed = "Could not connect to server.Please try again later.";
	public static String noInternet = "Internet is not available.";
	public static String pressAgainToExit = "Press again to exit.";
	public static String noRecords = "No records found.";
	public static String networkError = "Network or server error";
	public static String connectionTimeout = "Connection timedout.Please try again later.";
	/**
	 * imagesNotUploaded and imagesUploaded are the failure and success texts of one outcome; keep
	 * their wording in step when editing either.
	 */
	public static String imagesNotUploaded = "Images are not uploaded.Please try again later.";
	public static String imagesUploaded = "Images are uploaded successfully.";
	/**
	 * invalidContract and contractRequired differ: one reports a rejected number, the other an
	 * empty field.
	 */
	public static String invalidContract = "Invalid contract number.";
	public static String contractRequired = "Please enter the contract number and try again.";
	
	/** LogIn Page */
	public static String loginFailed = "Login failed.Please make sure your username & password";
	/**
	 * loginFailed, credentialsRequired and invalidCredentials are three distinct login texts;
	 * which one appears depends entirely on the caller.
	 */
	public static String credentialsRequired = "User Name & Password Field Required";
	public static String invalidCredentials = "Please give correct user name and password";
	
	/** Inspection Page */
	public static String selectYear = "Please select year";
	public static String enterContractNo = "Please enter contract no";
	public static String enterEngineNo = "Please enter engine no";
	public static String enterChassisNo = "Please enter chassis no";
	public static String selectMake = "Please select the make";
	public static String selectModel = "Please select the model";
	public static String selectVariant = "Please select the variant";
	public static String selectLocation = "Please select the location";
	public static String selectOwner = "Please select the owner";
	public static String enterKilometer = "Please enter kilometer";
	/**
	 * The four seizure-letter prompts differ only in before or after seizure and in customer or
	 * police, followed by the repossession date prompt.
	 */
	public static String preSeizureCustomerDate = "Please Select Date of Pre-seizure Intimation letter to customer";
	public static String preSeizurePoliceDate = "Please Select Date of Pre-seizure Intimation Letter to police";
	public static String postSeizureCustomerDate = "Please Select Date of Post-Seizure intimation letter to customer";
	public static String postSeizurePoliceDate = "Please Select Date of Post-seizure intimation to police";
	public static String repossessionDate = "Please Select Date of Repossesion";
	
	/** Release Page */
	public static String selectMonth = "Please select the month";
	public static String selectColour = "Please select the colour";
	public static String selectYardCode = "Please select the yard code";
	public static String selectBranchCode = "Please select the branch code";
	public static String selectGarageCode = "Please select the garage code";
	public static String selectReleaseReason = "Please select Release for Reason";
	
	/** Vehicle Details Page */
	public static String enterRegistrationNo = "Please enter registration number";
	/**
	 * Each vehicle-detail prompt names one selection field; adding a field means adding its own
	 * string here.
	 */
	public static String selectVehicleCategory = "Please select the vehicle category";
	public static String selectVehicleEntry = "Please select the vehicle entry";
	public static String selectRepossession = "Please select the reposession";
	public static String selectVehicleType = "Please select the vehicle type";
	public static String selectVehicleBody = "Please select the vehicle body";
	public static String selectVehicleKey = "Please select the vehicle key";
	public static String selectExtraKey = "Please select the extra key";
	public static String selectStartCondition = "Please select the start condition";
	public static String selectAccidentStatus = "Please select the accident status";
	public static String selectEngine = "Please select the engine";
	public static String selectTyre = "Please select the tyre";
	public static String selectStepney = "Please select the stepney";
	public static String selectToolKit = "Please select the toolKit";
	public static String selectExtraAccessories = "Please select the extra accessories";
	public static String selectRcBook = "Please select the RC book";
	public static String selectBattery = "Please select the battery";
	public static String selectInterior = "Please select the interior";
	public static String selectExterior = "Please select the exterior";
	public static String selectOverall = "Please select overall";
	public static String selectCustomerAssets = "Please select customer assests";
	
	/** Images Page */
	public static String frontImageRequired = "First 5 images are mandatory.Please select vehicle front image";
	/**
	 * All five image prompts repeat the same leading sentence about five mandatory images, so
	 * changing that count means editing each of them.
	 */
	public static String rearImageRequired = "First 5 images are mandatory.Please select vehicle rear image";
	public static String leftImageRequired = "First 5 images are mandatory.Please select vehicle left side image";
	public static String rightImageRequired = "First 5 images are mandatory.Please select vehicle right side image";
	public static String interiorFrontImageRequired = "First 5 images are mandatory.Please select vehicle interior front image";
	
	/** Update Page */
	public static String dataUpdated = "Data are updated successfully.";
	/**
	 * dataUpdated and dataUpdateFailed form a success and failure pair for one update action.
	 */
	public static String dataUpdateFailed = "Data are not updated successfully.Please try again later.";
	
	/** Vehicle COmparison Page */
	public static String selectItemsToCompare = "Please select the items to compare.";
	
	/** Consultant Page */
	public static String consultantNameRequired = "Please enter the consultant name and try again.";
	public static String consultantMobileRequired = "Please enter the consultant mobile number and try again.";
	
	/** Consultant  additional Page */
	public static String loginCodeRequired = "Login code and password is required.Please verify and try again.";
	/**
	 * These two strings only describe the mobile-number rule (ten digits, first digit 9, 8 or 7);
	 * nothing here enforces it, so a change to the rule must also be made in this text.
	 */
	public static String mobileDigitsError = "Mobile number must be conatins 10 digits.";
	public static String mobileInvalid = "Mobile number is not valid.It should be start at 9 or 8 or 7.";
	public static String invalidLoginDetails = "Invalid login details.";
	
}
