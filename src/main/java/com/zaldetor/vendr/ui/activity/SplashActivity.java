/*
 * Shows the splash screen and sets status bar icons for a dark background. It then fetches
 * Firebase Remote Config and, once that fetch finishes either way, starts a LongOperation whose
 * pre-execute step waits one second on the main thread and routes the user. Routing checks, in
 * order, whether a breaking-change screen is due, whether a session is logged in, and whether
 * onboarding was already viewed. It opens the break-change, start, login or onboarding screen
 * accordingly, and each target closes the splash with finish so back does not return to it.
 * onActivityResult starts the same routing again.
 */
package com.zaldetor.vendr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.data.breakchange.BreakChangeHelperImp;
import com.zaldetor.vendr.presenter.break_change.BreakChangeActivity;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity;
import com.zaldetor.vendr.ui.Utils.SessionManager;

public class SplashActivity extends AppCompatActivity {

   private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Kept so the nested LongOperation can pass the activity to SessionManager.
        context = SplashActivity.this;

        //altera a cor da barra do top da notificações e icones do celular
        Window window =  getWindow();
        View decorView =  window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat( window, decorView);
        // False requests light status bar icons, so they stay readable on a dark bar.
        windowInsetsController.setAppearanceLightStatusBars(false);


        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is served from cached values instead of the network.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The listener is not bound to this activity, so a fetch that completes while the app is in
        // the background still starts the routing.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {

                        // Both branches start the same routing, so a failed or offline fetch still
                        // moves the user on with whichever values are active at that point.
                        if (task.isSuccessful()) {
                            new LongOperation().execute("");
                        } else {
                            new LongOperation().execute("");
                        }

                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a launched activity restarts routing, whatever the request or result
        // code.
        new LongOperation().execute("");
    }


    /**
     * Routing runs from the one-second CountDownTimer started in onPreExecute on the main thread.
     * doInBackground only sleeps about five seconds on a worker thread, and its null result
     * reaches an empty onPostExecute, so the timer, not the sleep, decides when the next screen
     * opens.
     */
    public class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            for (int i = 0; i < 5; i++) {
                try {
                    // An interrupt ends this one-second sleep early and the loop goes on to the
                    // next one.
                    Thread.sleep(1000);
                } catch (InterruptedException e) { }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) { }
        @Override
        protected void onPreExecute() {
            new CountDownTimer(1000, 1) {
                public void onTick(long millisUntilFinished) { }
                public void onFinish() {
                    // The user left the splash with back: nothing is opened after it.
                    if (isFinishing()) return;

                    BreakChangeHelperImp breakChangeHelperImp = new BreakChangeHelperImp();

                    // The break-change check comes first, so that screen wins even over a
                    // logged-in session.
                    if(breakChangeHelperImp.shouldShowBreakChange()){
                        Intent intent = new Intent(SplashActivity.this, BreakChangeActivity.class);
                        startActivity(intent);
                        finish();
                    }else if(SessionManager.getInstance(SplashActivity.this.context).isLoggedIn()) {
                        gomain();
                    }else if(SessionManager.getInstance(SplashActivity.this.context).OnBoardingViewer()){
                        login();
                    }else{
                        goOnBoarding();
                    }
                }
            }.start();
        }
        public void cancel(String string){ }
        @Override
        protected void onProgressUpdate(Void... values) { }
    }


    private void goOnBoarding(){
        startActivity(new Intent(SplashActivity.this, OnBoardingActivity.class));
        finish();
    }

    private void gomain(){
        startActivity(new Intent(SplashActivity.this, CliqueParaComecarActivity.class));
        finish();
    }

    private void login() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

}
