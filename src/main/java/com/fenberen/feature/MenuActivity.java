/*
 * Hosts the menu screen: two WebViews load the bundled menu and self pages, each with a
 * MenuBridge. When script picks an item, the matching feature activity opens, with an interstitial
 * ad shown first when the device is online. The picked name is kept in pendingTarget, and the
 * callback handed to AdManager in onCreate launches it once the ad closes or when no ad has
 * loaded, so selectItem depends on initAds having run. Instant apps also get an install button,
 * and back asks for confirmation.
 */
package com.fenberen.feature;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.instantapps.InstantApps;
import com.fenberen.infrastructure.ads.AdManager;
import com.fenberen.infrastructure.base.BaseActivity;
import com.fenberen.infrastructure.tracking.events.EventNames;
import com.fenberen.infrastructure.tracking.events.ParamNames;
import com.fenberen.infrastructure.ui.WebViewSetup;
import com.fenberen.infrastructure.util.AppUtils;
import com.fenberen.infrastructure.util.ConnectivityCheck;
import com.fenberen.infrastructure.util.LaunchCounter;
import com.fenberen.infrastructure.util.RatePrompt;
import com.fenberen.infrastructure.util.WindowStyle;

import java.util.concurrent.Callable;

public class MenuActivity extends BaseActivity {

    private Activity activity = null;
    public Context context = null;

    protected WebView menuWebView;
    protected String menuUrl = "file:///android_asset/menu.html";
    protected String selfUrl = "file:///android_asset/self.html";

    /**
     * The app id goes to MobileAds.initialize; adUnitId below is the interstitial unit handed to
     * AdManager.
     */
    private String appId = "ca-app-pub-0000000000000000~0000000000";
    private String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    private ProgressBar progressBar = null;

    LaunchCounter launchCounter = null;

    /**
     * Holds the last item picked; it stays set after launching, and the ad callback reads it each
     * time it runs.
     */
    private String pendingTarget = null;

    /**
     * Builds the class name from the package name, so with package com.fenberen and target
     * GameActivity it starts com.fenberen.feature.GameActivity; it relies on context having been
     * set in onCreate.
     */
    private void launchActivity(String target) {
        Activity activity = (Activity) context;
        Intent intent = new Intent();
        String packageName = activity.getPackageName();
        intent.setClassName(packageName, packageName + ".feature." + target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_and_self);

        WindowStyle.setWindowBackground(this);

        context = this;
        activity = this;

        MobileAds.initialize(this, appId);

        // pendingTarget is null until selectItem runs, so if the callback fires before any pick it
        // launches nothing; the null return only satisfies Callable<Void>.
        AdManager.initAds(this, new Callable<Void>() {
            public Void call() {
                if (pendingTarget != null) {
                    // open the item the user picked once the interstitial flow is done
                    launchActivity(pendingTarget);
                }
                return null;
            }
        }, adUnitId);

        initLaunchCounter();
        initMenuWebView();
        initSelfWebView();
        initRatingPrompt();

        // The install button is shown only when running as an instant app.
        if (InstantApps.isInstantApp(this)) {
            initInstallButton();
        }

        AppUtils.finishIfRepackaged(this);
    }

    private void initLaunchCounter() {
        launchCounter = new LaunchCounter(activity);
        launchCounter.recordLaunch();
    }

    private void initRatingPrompt() {
        RatePrompt ratePrompt = new RatePrompt(this);
        ratePrompt.maybePrompt(2);
    }

    private void initMenuWebView() {
        MenuBridge menuBridge = new MenuBridge(this);

        menuWebView = WebViewSetup.setupWebView(this, R.id.webview, Color.TRANSPARENT);
        menuWebView.addJavascriptInterface(menuBridge, "android");
        menuWebView.loadUrl(menuUrl);
    }


    /**
     * Shows the self container and loads the self page into the selfwebview view; from here on
     * menuWebView refers to that view rather than the menu one.
     */
    private void initSelfWebView() {
        FrameLayout selfContainer = (FrameLayout) findViewById(R.id.selfContainer);
        selfContainer.setVisibility(View.VISIBLE);

        // Looked up before the WebViewClient is set, because onPageFinished hides it.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        MenuBridge menuBridge = new MenuBridge(this);

        menuWebView = WebViewSetup.setupWebView(this, R.id.selfwebview, Color.TRANSPARENT);
        menuWebView.addJavascriptInterface(menuBridge, "android");
        menuWebView.loadUrl(selfUrl);
        menuWebView.setMinimumHeight(80);
        menuWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        });
    }

    private void initInstallButton() {
        FrameLayout installButtonContainer = (FrameLayout) findViewById(R.id.installButtonContainer);
        installButtonContainer.setVisibility(View.VISIBLE);

        Button installButton = (Button) findViewById(R.id.installButton);
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes no post-install intent, request code 7 and referrer "InstallApiActivity";
                // the event is logged only when this call returns true.
                if (InstantApps.showInstallPrompt(activity, /* postInstallIntent= */ null, 7, "InstallApiActivity")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ParamNames.installButtonClick, ParamNames.installButtonClick);
                    // analytics is set in BaseActivity.onCreate, which has already run by the time
                    // a click can arrive.
                    analytics.logEvent(EventNames.installButton, bundle);
                }
            }
        });
    }


    /**
     * Called on the UI thread from MenuBridge. When online, showAd either shows the ad, whose
     * close later launches pendingTarget, or, with no ad loaded, launches it at once through
     * AdManager.retry. When offline, the item launches directly with no ad.
     */
    public void selectItem(String target) {
        pendingTarget = target;
        if (ConnectivityCheck.isConnected(this)) {
            // the ad callback in AdManager launches pendingTarget afterwards
            AdManager.showAd();
        } else {
            launchActivity(pendingTarget);
        }
    }


    /**
     * Asks before leaving: Yes finishes this activity, and No lets the dialog dismiss itself and
     * stays on the menu.
     */
    @Override
    public  void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit)
                .setMessage(R.string.do_you_want_exit)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
    }

}
