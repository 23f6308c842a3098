/*
 * Collects one media path per inspection slot and submits them together. takephoto or takevideo
 * remembers the tapped button in selectedButton and opens CameraHelper's chooser. onActivityResult
 * asks CameraHelper to resolve the returned path and writes it as that button's text, so the
 * buttons themselves hold the state. clicknext checks the required slots in a fixed order, copies
 * every button's text into a RepoRecord and hands it to ApiClient together with this activity.
 * That activity's onResult then either moves on to MyAccount or reports the failure, and
 * selectedButton's id survives recreation so a late result still reaches the right button.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.Apps.model.RepoRecord;
import com.Apps.remote.ApiClient;
import com.Apps.remote.ResultCallback;
import com.Apps.util.AppUtils;
import com.Apps.util.CameraHelper;

@SuppressLint("NewApi")
public class AutoInspektHomePage extends Activity implements ResultCallback{

    /**
     * Target for the next capture result: set by takephoto and takevideo before the chooser opens
     * and read in onActivityResult. It stays null until the user taps a slot, unless onCreate
     * restores it.
     */
    private Button selectedButton;
    /**
     * Last path returned by CameraHelper; submission reads the button text instead, so only
     * onActivityResult uses this copy.
     */
    private String imagePath;
    /**
     * Each button's text is the stored path for its slot and its hint is the slot's display name
     * used in warnings; empty text means the slot has not been captured yet.
     */
    private Button frontButton, rearButton,leftSideButton,rightSideButton,interiorFrontButton,interiorRearButton,speedometerButton,engineButton,chassisButton,chassisImpButton,tyre1Button,tyre2Button,tyre3Button,tyre4Button,videoButton;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; onCreate
     * calls it right after.
     */
    public void initViews(){

        frontButton = (Button) findViewById(R.id.autoinspektfrontbtn);
        rearButton = (Button) findViewById(R.id.autoinspektrearbtn);
        leftSideButton = (Button) findViewById(R.id.autoinspektlsidebtn);
        rightSideButton = (Button) findViewById(R.id.autoinspektrsidebtn);
        interiorFrontButton = (Button) findViewById(R.id.autoinspektinteriorfrontbtn);
        interiorRearButton = (Button) findViewById(R.id.autoinspektinteriorrearbtn);
        speedometerButton = (Button) findViewById(R.id.autoinspektspeedometerbtn);
        engineButton = (Button) findViewById(R.id.autoinspektenginebtn);
        chassisButton = (Button) findViewById(R.id.aichassisbtn);
        chassisImpButton = (Button) findViewById(R.id.aichassisimpbtn);
        tyre1Button = (Button) findViewById(R.id.autoinspekttyre1btn);
        tyre2Button = (Button) findViewById(R.id.autoinspekttyre2btn);
        tyre3Button = (Button) findViewById(R.id.autoinspekttyre3btn);
        tyre4Button = (Button) findViewById(R.id.autoinspekttyre4btn);
        videoButton = (Button) findViewById(R.id.autoinspektvideobtn);
    }
    /**
     * Receives the upload outcome. On true this screen is finished and MyAccount opens. On false,
     * or null when no reply came back, the user stays here with all paths intact, so they can tap Next again.
     */
    @Override
    public void onResult(Boolean result) {
        try {
            if (Boolean.TRUE.equals(result)) {
                finish();
                startActivity(new Intent(this, MyAccount.class));
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            } else {
                Toast.makeText(AutoInspektHomePage.this, "Sorry Image Not Upload", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates in order front, rear, left, right, interior front, interior rear, speedometer,
     * engine, chassis and chassis imp, and stops at the first empty one. Example: with front and
     * rear filled but left empty, the alert reads "Please Select " plus the left button's hint and
     * nothing is sent. The four tyre buttons and the video button are never checked, so they can
     * go out as empty strings.
     */
    public void clicknext(View v){
        try {
            if (frontButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + frontButton.getHint().toString().trim());
            }
            else if (rearButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + rearButton.getHint().toString().trim());
            }
            else if (leftSideButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + leftSideButton.getHint().toString().trim());
            }
            else if (rightSideButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + rightSideButton.getHint().toString().trim());
            }
            else if (interiorFrontButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + interiorFrontButton.getHint().toString().trim());
            }
            else if (interiorRearButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + interiorRearButton.getHint().toString().trim());
            }
            else if (speedometerButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + speedometerButton.getHint().toString().trim());
            }
            else if (engineButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + engineButton.getHint().toString().trim());
            }
            else if (chassisButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + chassisButton.getHint().toString().trim());
            }
            else if (chassisImpButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektHomePage.this, "warning", "Please Select " + chassisImpButton.getHint().toString().trim());
            }
            else {
                // Text is trimmed the same way as in the checks, so the value that passed
                // validation is the value that gets sent.
                RepoRecord record=new RepoRecord();
                record.frontImage = frontButton.getText().toString().trim();
                record.rearImage = rearButton.getText().toString().trim();
                record.leftSideImage = leftSideButton.getText().toString().trim();
                record.rightSideImage = rightSideButton.getText().toString().trim();
                record.interiorFrontImage = interiorFrontButton.getText().toString().trim();
                record.interiorRearImage = interiorRearButton.getText().toString().trim();
                record.speedometerImage = speedometerButton.getText().toString().trim();
                record.engineRoomImage = engineButton.getText().toString().trim();
                record.chassisImage = chassisButton.getText().toString().trim();
                record.cimpImage = chassisImpButton.getText().toString().trim();
                record.imageI = tyre1Button.getText().toString().trim();
                record.imageII = tyre2Button.getText().toString().trim();
                record.imageIII = tyre3Button.getText().toString().trim();
                record.imageIV = tyre4Button.getText().toString().trim();
                record.videoFile = videoButton.getText().toString().trim();
                // loginid comes from saved preferences and ymsId from the launching intent;
                // getStringExtra returns null when the extra was not supplied.
                record.loginId = AppUtils.getPreference(this, "loginid");
                record.ymsId = getIntent().getStringExtra("aiymsid");

                // This activity is passed in as the ResultCallback, so the outcome arrives in
                // onResult.
                new ApiClient(AutoInspektHomePage.this).sendRequest(record);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Unlike the back key, this leaves the current screen on the back stack beneath HomePage.
     */
    public void home(View v){
        try {
            startActivity(new Intent(this, HomePage.class));
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any exception here, including one from a null selectedButton, is caught and only
            // printed, leaving every button unchanged.
            imagePath = CameraHelper.resolveActivityResult(requestCode, resultCode, data, this);
            selectedButton.setText(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler on every creation, so uncaught exceptions on
        // any thread go to a CrashHandler tied to this instance.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so these calls must stay in this order.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_auto_inspekt_home_page);

        initViews();
        // A capture or pick that outlived this screen fills the button it was started from.
        if (savedInstanceState != null) {
            // getInt returns 0 when the key was never saved, which is the case when no slot had
            // been tapped before the restart.
            selectedButton = (Button) findViewById(savedInstanceState.getInt("selectedButton"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the view id is stored; the Button is looked up again in onCreate after the layout
        // is inflated anew.
        if (selectedButton != null) {
            outState.putInt("selectedButton", selectedButton.getId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.auto_inspekt_home_page, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = true;
        switch (keyCode) {
            // Back is consumed: the progress indicator is dismissed, this screen is finished and
            // the navigation manager opens the home page.
            case KeyEvent.KEYCODE_BACK:
                AppUtils.dismissProgress();
                finish();
                ManagerProvider.getInstance().getNavigationManager().openHomePage(AutoInspektHomePage.this, this);
                break;
            // The menu key is reported as handled without doing anything, which suppresses the
            // default menu behaviour.
            case KeyEvent.KEYCODE_MENU:
                break;

            default:
                isHandled = super.onKeyDown(keyCode, event);
                break;
        }
        return isHandled;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    public void takephoto(View v) {
        // The cast requires that only Button views call this from the layout; any other view would
        // throw.
        selectedButton = (Button) v;
        CameraHelper.showImageOptions(AutoInspektHomePage.this);
    }

    public void takevideo(View v) {
        // Same slot tracking as takephoto; the resulting path goes to whichever button invoked
        // this.
        selectedButton = (Button) v;
        CameraHelper.showVideoOptions(AutoInspektHomePage.this);
    }
}
