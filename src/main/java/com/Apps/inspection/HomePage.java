/*
 * Main screen after login. It picks its content from the stored "loginrole" preference and sends
 * each tile tap to a follow-on screen. onCreate reads the role and inflates one of four
 * single-role layouts into the "whole" container, or for role "4" the master layout into
 * "wholeMaster". It also resets the shared preferences "direct_account" and "masteridentity". The
 * Autoinspekt, repoAgent, vehicleentry and vehicleexist tiles each write a two-letter
 * "masteridentity" code before opening NewMainPage. The back key goes through onKeyDown to
 * showExitDialog, which owns the single exitDialog field.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

@SuppressLint("InflateParams")
public class HomePage extends Activity {

    /**
     * Holds at most one dialog at a time, because showExitDialog replaces it. The dialog built in
     * onCreate is never shown; it only keeps the field non-null until the first back press
     * dismisses it.
     */
    Dialog exitDialog = null;
    /**
     * True only for role "4"; it decides which of the two containers receives the inflated view.
     */
    private boolean masterMode = false;

    View.OnTouchListener exitTouchListener = new HomeExitTouchListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Installs a process-wide default handler. MasterPage installs its own as well, so the
        // activity created last supplies the handler's context.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
                HomePage.this));
        // Must run before setContentView, because window features cannot be requested once content
        // is set. Together with the fullscreen flag, it removes the title and status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_home_page);

        exitDialog = new Dialog(HomePage.this);

        ((ImageView) findViewById(R.id.exitBtn)).setOnTouchListener(exitTouchListener);

        ImageView logout=(ImageView)findViewById(R.id.logout);
        logout.setOnClickListener(new HomeLogoutClickListener(this));

        RelativeLayout wholeLayout = (RelativeLayout) findViewById(R.id.whole);
        RelativeLayout masterLayout = (RelativeLayout) findViewById(R.id.wholeMaster);

        // Written on every creation, so a later reader of "direct_account" sees "nopage" unless
        // something overwrites it after this point.
        ManagerProvider.getInstance().getPreferencesManager().putString("direct_account", "nopage");

        View subView = null;

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reset to "no" here. The tile handlers below overwrite it with "ai", "re", "ve" or "vd"
        // just before opening NewMainPage.
        ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "no");


        // Each branch reads the preference again. Any value other than "0" to "4" leaves subView
        // null, so nothing is inflated and both containers keep the visibility set in the layout.
        if (AppUtils.getPreference(this, "loginrole").equals("0")) {
            //repo agent

            masterMode = false;

            masterLayout.setVisibility(View.GONE);
            wholeLayout.setVisibility(View.VISIBLE);
            // Inflated with a null parent, so the root's own layout params are dropped; the params
            // built below take their place.
            subView = inflater.inflate(R.layout.repoagentview, null);

        } else if (AppUtils.getPreference(this, "loginrole").equals("1")) {
            //vehicle entry
            masterMode = false;

            masterLayout.setVisibility(View.GONE);
            wholeLayout.setVisibility(View.VISIBLE);
            subView = inflater.inflate(R.layout.vehicleentryview, null);

        } else if (AppUtils.getPreference(this, "loginrole").equals("2")) {
            //autoinspekt

            masterMode = false;

            masterLayout.setVisibility(View.GONE);
            wholeLayout.setVisibility(View.VISIBLE);
            subView = inflater.inflate(R.layout.autoinspektview, null);

        } else if (AppUtils.getPreference(this, "loginrole").equals("3")) {
            //vehicle delivery

            masterMode = false;

            masterLayout.setVisibility(View.GONE);
            wholeLayout.setVisibility(View.VISIBLE);
            subView = inflater.inflate(R.layout.vehideliveryview, null);

        } else if (AppUtils.getPreference(this, "loginrole").equals("4")) {
            //master login

            try {
                masterMode = true;

                masterLayout.setVisibility(View.VISIBLE);
                wholeLayout.setVisibility(View.GONE);
                // Only this branch is wrapped in a try. If inflating fails, the containers have
                // already been switched, so the master container stays visible but empty.
                subView = inflater.inflate(R.layout.fragment_master_page, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (subView != null) {

            // Sizes the view to its content and centres it in whichever container was made
            // visible.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (masterMode == true) {
                masterLayout.addView(subView, params);
            } else {
                wholeLayout.addView(subView, params);
            }

        }
    }

    /**
     * Any earlier dialog is dismissed first, so repeated back presses never stack dialogs.
     * message is shown as literal text, and typeofExit is handed to the confirm listener.
     */
    final void showExitDialog(String message, String typeofExit) {

        if (exitDialog != null)
            exitDialog.dismiss();

        exitDialog = new Dialog(HomePage.this);
        // Must come before setContentView on the dialog, for the same reason as on the activity
        // window.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the transparent background and pixel format, only the appexitdialog layout's own
        // drawing shows, without the default dialog window background.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setFormat(PixelFormat.TRANSPARENT);
        exitDialog.setContentView(R.layout.appexitdialog);
        // The back key cancels the dialog but taps outside it do not, so the user has to answer or
        // press back.
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(false);

        TextView dialogBody = (TextView) exitDialog
                .findViewById(R.id.dialogMessage2);
        dialogBody.setText(message);

        TextView yesDialogButton = (TextView) exitDialog
                .findViewById(R.id.yesDialog);



        TextView noDialogButton = (TextView) exitDialog
                .findViewById(R.id.noDialog);

        yesDialogButton.setOnTouchListener(new HomeDialogTouchListener(
                this, typeofExit));

        noDialogButton.setOnTouchListener(new HomeDismissTouchListener(this));

        exitDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is reported as handled but does nothing.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {

                // Clears any progress indicator first so it does not remain over the exit dialog.
                AppUtils.dismissProgress();
                showExitDialog("Do you want to exit from this app?",
                        "exit");

            }
            // Back is consumed by the return true below, so default back handling never finishes
            // the activity; leaving goes through the dialog instead.
            break;
            case KeyEvent.KEYCODE_MENU: {
                // The menu key is consumed and never opens the options menu.
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Tile handlers like this one have the public void (View) signature that an android:onClick
     * layout attribute needs, and nothing in this class calls them. The preference is written
     * before startActivity, so it is already set when NewMainPage starts.
     */
    public void Autoinspekt(View v) {

        try {
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ai");
            Intent i = new Intent(HomePage.this, NewMainPage.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void repoAgent(View v) {

        try {
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "re");
            Intent i = new Intent(HomePage.this, NewMainPage.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void vehicleentry(View v) {

        try {

            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
            Intent i = new Intent(HomePage.this, NewMainPage.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the three handlers above, with the code "vd".
     */
    public void vehicleexist(View v) {

        try {
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "vd");
            Intent i = new Intent(HomePage.this, NewMainPage.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MyAccount, ReportComparison, contractSearch and ValueAdded open their screens without
     * touching "masteridentity". It keeps whatever value onCreate or the last tile left.
     */
    public void MyAccount(View v) {

        try {

            Intent i = new Intent(HomePage.this, NewMyAccountMainPage.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ReportComparison(View v) {


        try {

            Intent i = new Intent(HomePage.this, CompareReportDetails.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Role 4's contract search tile (fragment_master_page): MasterPage, for one contract's report
     * list or its four-stage comparison.
     */
    public void contractSearch(View v) {
        startActivity(new Intent(HomePage.this, MasterPage.class));
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    public void ValueAdded(View v) {

        try {
            Intent i = new Intent(HomePage.this, ValueAddedService.class);
            startActivity(i);
            overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
