/*
 * Runs at app start as the manifest's application: AppController's setup runs first, so
 * AppController.instance is already set before the AppOpenManager is created with this
 * application.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.application;

import com.cyneto.wedding.mehndiart.mehndidesigns.ads.AppOpenManager;

import common.AppController;

/** The manifest's application: the request queue of AppController and the app-open ads. */
public class LVApplication extends AppController {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
