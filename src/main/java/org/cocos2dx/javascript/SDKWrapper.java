/*
 * Receives the activity's lifecycle events for the SDKs joined to the game, and keeps the GL
 * surface view that AppActivity.onCreateView made. One instance, from getInstance.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * Each lifecycle method only writes a debug line under the tag SDKWrapper, and each line starts
 * with the event name, which is the prefix LaunchTest matches for every event. The surface view is
 * only stored.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * one glSurfaceView it holds.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    /**
     * Package-private, so LaunchTest reads it directly to check that it is the first child of the
     * content view. It is null until setGLSurfaceView runs.
     */
    GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        glSurfaceView = view;
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        // The intent's text follows the event name, so the line still starts with onNewIntent.
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged " + newConfig);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "onRestoreInstanceState");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }
}
